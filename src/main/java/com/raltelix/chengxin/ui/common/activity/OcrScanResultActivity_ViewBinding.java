/*
 * Connects OcrScanResultActivity's view fields and its click handler to the views under a given
 * root. The constructor looks up each required id, casts it and stores it in the matching target
 * field. It then gives the three buttons debouncing listeners that all forward to onViewClicked,
 * and keeps those buttons so their listeners can be removed later. unbind clears the target's
 * fields and the listeners and may run once; because the target has been cleared, a second call
 * throws.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class OcrScanResultActivity_ViewBinding implements Unbinder {
  private OcrScanResultActivity target;

  private View view7f09007f;

  private View view7f09019a;

  private View view7f0902df;

  public OcrScanResultActivity_ViewBinding(OcrScanResultActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be found
    // by id.
    this(target, target.getWindow().getDecorView());
  }

  public OcrScanResultActivity_ViewBinding(final OcrScanResultActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception raised when the id is missing or the view
    // has another type.
    target.ocr_scan_result_titleBar = Utils.findRequiredViewAsType(source, R.id.ocr_scan_result_titleBar, "field 'ocr_scan_result_titleBar'", EasyTitleBar.class);
    target.tv_result_name = Utils.findRequiredViewAsType(source, R.id.tv_result_name, "field 'tv_result_name'", EditText.class);
    target.tv_result_idcard = Utils.findRequiredViewAsType(source, R.id.tv_result_idcard, "field 'tv_result_idcard'", TextView.class);
    target.tv_result_nation = Utils.findRequiredViewAsType(source, R.id.tv_result_nation, "field 'tv_result_nation'", TextView.class);
    target.tv_result_birthday = Utils.findRequiredViewAsType(source, R.id.tv_result_birthday, "field 'tv_result_birthday'", TextView.class);
    target.tv_result_address = Utils.findRequiredViewAsType(source, R.id.tv_result_address, "field 'tv_result_address'", TextView.class);
    target.tv_result_sex = Utils.findRequiredViewAsType(source, R.id.tv_result_sex, "field 'tv_result_sex'", TextView.class);
    target.tv_result_startDate = Utils.findRequiredViewAsType(source, R.id.tv_result_startDate, "field 'tv_result_startDate'", EditText.class);
    target.tv_result_endDate = Utils.findRequiredViewAsType(source, R.id.tv_result_endDate, "field 'tv_result_endDate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.again, "method 'onViewClicked'");
    // Kept in a field so unbind can detach this listener.
    view7f09007f = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread has reset
    // it after the first, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.face_scan, "method 'onViewClicked'");
    view7f09019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.long_time, "method 'onViewClicked'");
    view7f0902df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OcrScanResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated unbind hits the check above instead of touching
    // the views again.
    this.target = null;

    target.ocr_scan_result_titleBar = null;
    target.tv_result_name = null;
    target.tv_result_idcard = null;
    target.tv_result_nation = null;
    target.tv_result_birthday = null;
    target.tv_result_address = null;
    target.tv_result_sex = null;
    target.tv_result_startDate = null;
    target.tv_result_endDate = null;

    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
    view7f0902df.setOnClickListener(null);
    view7f0902df = null;
  }
}
