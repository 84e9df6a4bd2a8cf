/*
 * Wires an EndJobApplicationEarlyActivity to its layout. The constructor looks up six views by id
 * and stores them in the activity's fields. It also sends clicks on three views to the activity's
 * single onViewClicked handler through debouncing listeners. The clicked views are kept in private
 * fields so that unbind can detach their listeners later. unbind runs after the constructor and
 * only once; it nulls the activity's view fields and removes the listeners, which drops every
 * reference back to the activity.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class EndJobApplicationEarlyActivity_ViewBinding implements Unbinder {
  private EndJobApplicationEarlyActivity target;

  private View selectOfficeTimeView;

  private View linearAddView;

  private View sendTvView;

  public EndJobApplicationEarlyActivity_ViewBinding(EndJobApplicationEarlyActivity target) {
    // With no source given, the window's decor view is the search root, so every id below must
    // exist somewhere in the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  public EndJobApplicationEarlyActivity_ViewBinding(final EndJobApplicationEarlyActivity target,
      View source) {
    this.target = target;

    View view;
    // select_office_time is both a bound field and a click source, so it is found once and the
    // same view is used for the cast and for the listener.
    view = Utils.findRequiredView(source, R.id.select_office_time, "field 'select_office_time' and method 'onViewClicked'");
    target.select_office_time = Utils.castView(view, R.id.select_office_time, "field 'select_office_time'", TextView.class);
    selectOfficeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reason_edt = Utils.findRequiredViewAsType(source, R.id.reason_edt, "field 'reason_edt'", EditText.class);
    target.jiesuan_work_edt = Utils.findRequiredViewAsType(source, R.id.jiesuan_work_edt, "field 'jiesuan_work_edt'", EditText.class);
    target.head_img_recycler = Utils.findRequiredViewAsType(source, R.id.head_img_recycler, "field 'head_img_recycler'", RecyclerView.class);
    target.select_people_tv = Utils.findRequiredViewAsType(source, R.id.select_people_tv, "field 'select_people_tv'", TextView.class);
    target.easyTitleBar = Utils.findRequiredViewAsType(source, R.id.work_overtime_titleBar, "field 'easyTitleBar'", EasyTitleBar.class);
    // linear_add and send_tv have no field in the activity; they are looked up only to attach the
    // click handler, and the reference kept here is how unbind reaches them again.
    view = Utils.findRequiredView(source, R.id.linear_add, "method 'onViewClicked'");
    linearAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_tv, "method 'onViewClicked'");
    sendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EndJobApplicationEarlyActivity target = this.target;
    // A second unbind fails loudly here instead of calling setOnClickListener on the
    // already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select_office_time = null;
    target.reason_edt = null;
    target.jiesuan_work_edt = null;
    target.head_img_recycler = null;
    target.select_people_tv = null;
    target.easyTitleBar = null;

    // Each anonymous listener captures target, so removing the listeners is what releases the
    // activity from views that may outlive it.
    selectOfficeTimeView.setOnClickListener(null);
    selectOfficeTimeView = null;
    linearAddView.setOnClickListener(null);
    linearAddView = null;
    sendTvView.setOnClickListener(null);
    sendTvView = null;
  }
}
