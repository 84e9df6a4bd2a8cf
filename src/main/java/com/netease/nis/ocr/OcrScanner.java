package com.netease.nis.ocr;

import android.content.Context;
import android.os.Environment;
import android.view.ViewGroup;

import com.netease.nis.ocr.c.AssetCopyThread;

import java.io.File;
import java.util.Timer;

public class OcrScanner {

    public final static String SDK_VERSION = "1.0.5";
    public final static int SCAN_TYPE_NATIONAL_EMBLEM = 0;
    public final static int SCAN_TYPE_AVATAR = 1;

    public final static String TAG = "OCR";

    public String businessKey;
    public String imageDir;
    public String modelPath;

    public Context appContext;
    public OcrScanView scanView;
    public OcrCropListener cropListener;

    /**
     * In milliseconds: 120 * 1000 = 120000, which is two minutes.
     */
    public long timeOut = 120 * 1000;
    public Timer timeoutTimer;
    public final BusinessVerifier verifier = new BusinessVerifier();

    public int scanType = SCAN_TYPE_AVATAR;

    public static OcrScanner instance;

    /**
     * Created lazily under the class lock, so all callers share one scanner.
     */
    public static OcrScanner getInstance() {
        if (instance == null) {
            synchronized (OcrScanner.class) {
                if (instance == null) {
                    instance = new OcrScanner();
                }
            }
        }
        return instance;
    }

    /**
     * The listener is told before scanning stops.
     */
    public void notifyError(int code, String message) {
        if (cropListener != null) {
            cropListener.onError(code, message);
        }
        stop();
    }

    /**
     * Detaches the view from its parent and drops the listener. The timeout timer is left
     * untouched.
     */
    public void destroy() {
        if (scanView != null) {
            ((ViewGroup)(scanView.getParent())).removeView(scanView);
            scanView = null;
        }
        if (cropListener != null) {
            cropListener = null;
        }
    }
    /**
     * The model path ends with a separator. Assets are copied on a background thread, so the
     * models may not exist yet when init returns.
     */
    public void init(Context context, OcrScanView preview, String businessKey) {
        this.appContext = context.getApplicationContext();
        this.scanView = preview;
        this.businessKey = businessKey;
        File file = appContext.getFileStreamPath("models");
        this.modelPath = file.getAbsolutePath() + File.separator;

        String path = appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                .getPath() + "/nis/images";
        file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        this.imageDir = path;

        AssetCopyThread copyThread = new AssetCopyThread(appContext, "models", modelPath);
        copyThread.start();
    }

    public void setCropListener(OcrCropListener listener) {
        this.cropListener = listener;
    }

    public void setScanType(int type) {
        scanType = type;
    }

    public void setTimeOut(long timeout) {
        timeOut = timeout;
    }

    /**
     * The business check replies asynchronously, so scanning starts before the result is known. A
     * failed check later calls notifyError, which stops scanning.
     */
    public void start() {
        try {
            verifier.checkBusinessStatus(businessKey);
        } catch (Exception ex) {
            ex.printStackTrace();
            notifyError(0, ex.toString());
        }
        if (scanView != null) {
            scanView.start();
            timeoutTimer = new Timer("timeout");
            // Each start creates a new timer. stop cancels it so the timeout cannot fire after
            // scanning ends.
            timeoutTimer.schedule(new TimeoutTask(this), timeOut);
        }
    }

    public void stop() {
        if (scanView != null) {
            scanView.stop();
        }
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer.purge();
        }
    }
}
