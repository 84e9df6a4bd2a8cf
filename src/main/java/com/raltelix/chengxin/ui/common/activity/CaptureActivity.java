package com.raltelix.chengxin.ui.common.activity;

/**
 * zxing scan screen that ScanResultsActivity's IntentIntegrator opens.
 */
public class CaptureActivity extends com.journeyapps.barcodescanner.CaptureActivity {
}
