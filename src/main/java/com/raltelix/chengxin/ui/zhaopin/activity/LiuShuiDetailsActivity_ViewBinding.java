/*
 * Connects the liushui detail screen's views to fields on its activity and sends taps on the two
 * tab labels to onViewClicked. The constructor looks up each required view and checks its type.
 * The two tab labels are also kept in fields so that their listeners can be detached later. unbind
 * clears every bound field and both listeners, and it can run only once.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class LiuShuiDetailsActivity_ViewBinding implements Unbinder {
  private LiuShuiDetailsActivity target;

  private View view7f0902c3;

  private View view7f090559;

  @UiThread
  public LiuShuiDetailsActivity_ViewBinding(LiuShuiDetailsActivity target) {
    // Uses the window's decor view, so the activity must have set its content view before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiuShuiDetailsActivity_ViewBinding(final LiuShuiDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.liushui_detail_titleBar = Utils.findRequiredViewAsType(source, R.id.liushui_detail_titleBar, "field 'liushui_detail_titleBar'", EasyTitleBar.class);
    target.recyclerView_liushui = Utils.findRequiredViewAsType(source, R.id.recyclerView_liushui, "field 'recyclerView_liushui'", RecyclerView.class);
    target.recyclerView_renyuan = Utils.findRequiredViewAsType(source, R.id.recyclerView_renyuan, "field 'recyclerView_renyuan'", RecyclerView.class);
    // One lookup serves as both the field and the click source. The message names both uses, so a
    // missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.liushui_text, "field 'liushui_text' and method 'onViewClicked'");
    // castView throws if the view is not a TextView.
    target.liushui_text = Utils.castView(view, R.id.liushui_text, "field 'liushui_text'", TextView.class);
    view7f0902c3 = view;
    // Repeat taps are debounced before they reach onViewClicked, which starts a request on every
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.renyuan_text, "field 'renyuan_text' and method 'onViewClicked'");
    target.renyuan_text = Utils.castView(view, R.id.renyuan_text, "field 'renyuan_text'", TextView.class);
    view7f090559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup below throws if its view is absent or of another type; for example, the line for
    // nested_scollview fails if that view is not a NestedScrollView.
    target.liushui_detail_nestedscroll = Utils.findRequiredViewAsType(source, R.id.liushui_detail_nestedscroll, "field 'liushui_detail_nestedscroll'", LinearLayout.class);
    target.yuanren_detail_nestedscroll = Utils.findRequiredViewAsType(source, R.id.yuanren_detail_nestedscroll, "field 'yuanren_detail_nestedscroll'", LinearLayout.class);
    target.zhanwushuju = Utils.findRequiredViewAsType(source, R.id.zhanwushuju, "field 'zhanwushuju'", ImageView.class);
    target.work_word = Utils.findRequiredViewAsType(source, R.id.work_word, "field 'work_word'", TextView.class);
    target.type_word = Utils.findRequiredViewAsType(source, R.id.type_word, "field 'type_word'", TextView.class);
    target.create_time = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'create_time'", TextView.class);
    target.yzf_money = Utils.findRequiredViewAsType(source, R.id.yzf_money, "field 'yzf_money'", TextView.class);
    target.fw_money = Utils.findRequiredViewAsType(source, R.id.fw_money, "field 'fw_money'", TextView.class);
    target.jbgz_money = Utils.findRequiredViewAsType(source, R.id.jbgz_money, "field 'jbgz_money'", TextView.class);
    target.jbfw_money = Utils.findRequiredViewAsType(source, R.id.jbfw_money, "field 'jbfw_money'", TextView.class);
    target.sjyr_money = Utils.findRequiredViewAsType(source, R.id.sjyr_money, "field 'sjyr_money'", TextView.class);
    target.gz_money = Utils.findRequiredViewAsType(source, R.id.gz_money, "field 'gz_money'", TextView.class);
    target.nested_scollview = Utils.findRequiredViewAsType(source, R.id.nested_scollview, "field 'nested_scollview'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiuShuiDetailsActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liushui_detail_titleBar = null;
    target.recyclerView_liushui = null;
    target.recyclerView_renyuan = null;
    target.liushui_text = null;
    target.renyuan_text = null;
    target.liushui_detail_nestedscroll = null;
    target.yuanren_detail_nestedscroll = null;
    target.zhanwushuju = null;
    target.work_word = null;
    target.type_word = null;
    target.create_time = null;
    target.yzf_money = null;
    target.fw_money = null;
    target.jbgz_money = null;
    target.jbfw_money = null;
    target.sjyr_money = null;
    target.gz_money = null;
    target.nested_scollview = null;

    // Detaching the listeners means the two labels no longer refer back to the activity after
    // unbind.
    view7f0902c3.setOnClickListener(null);
    view7f0902c3 = null;
    view7f090559.setOnClickListener(null);
    view7f090559 = null;
  }
}
