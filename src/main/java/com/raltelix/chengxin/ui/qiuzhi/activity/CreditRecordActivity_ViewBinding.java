/*
 * Binds the seven views of CreditRecordActivity to its fields by id: title bar, avatar, nickname,
 * age/sex text, missed-count text, refresh layout and list. It clears them again on unbind.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.chengxin.R;

public class CreditRecordActivity_ViewBinding implements Unbinder {
  private CreditRecordActivity target;

  public CreditRecordActivity_ViewBinding(CreditRecordActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CreditRecordActivity_ViewBinding(CreditRecordActivity target, View source) {
    this.target = target;

    // Each lookup is required: a view absent from the layout, or of another type, fails here, and
    // the description string names the field in that error.
    target.credit_record_titleBar = Utils.findRequiredViewAsType(source, R.id.credit_record_titleBar, "field 'credit_record_titleBar'", EasyTitleBar.class);
    target.mine_head = Utils.findRequiredViewAsType(source, R.id.mine_head, "field 'mine_head'", RoundedImageView.class);
    target.mine_nick = Utils.findRequiredViewAsType(source, R.id.mine_nick, "field 'mine_nick'", TextView.class);
    target.mine_age_sex = Utils.findRequiredViewAsType(source, R.id.mine_age_sex, "field 'mine_age_sex'", TextView.class);
    target.break_appointment_frequency = Utils.findRequiredViewAsType(source, R.id.break_appointment_frequency, "field 'break_appointment_frequency'", TextView.class);
    target.break_appointment_refresh = Utils.findRequiredViewAsType(source, R.id.break_appointment_refresh, "field 'break_appointment_refresh'", SmartRefreshLayout.class);
    target.break_appointment_list = Utils.findRequiredViewAsType(source, R.id.break_appointment_list, "field 'break_appointment_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CreditRecordActivity target = this.target;
    // Bindings can be cleared only once; target is nulled first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the layout while the activity object
    // itself lives on.
    target.credit_record_titleBar = null;
    target.mine_head = null;
    target.mine_nick = null;
    target.mine_age_sex = null;
    target.break_appointment_frequency = null;
    target.break_appointment_refresh = null;
    target.break_appointment_list = null;
  }
}
