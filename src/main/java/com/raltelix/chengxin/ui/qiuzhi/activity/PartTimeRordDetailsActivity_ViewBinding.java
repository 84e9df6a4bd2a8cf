/*
 * Binds PartTimeRordDetailsActivity's title bar, record list and text views by id under a source
 * view. Clicks on nine views all go to the single method target.onViewClicked, which receives the
 * clicked view and so must tell them apart by id. Each clickable view is also kept in a field of
 * this class, because unbind nulls the activity's fields and still needs the views to remove their
 * listeners. unbind may run only once, and after it the activity holds none of these views.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class PartTimeRordDetailsActivity_ViewBinding implements Unbinder {
  private PartTimeRordDetailsActivity target;

  /**
   * There is one field per clickable view, and unbind is its only user, to detach the listener.
   * chakanTvView has no matching activity field.
   */
  private View quxiaoTvView;

  private View signTvView;

  private View zaotuishenqiangTvView;

  private View workFinishTvView;

  private View seeAddGongziTvView;

  private View seeZaotuiGongziTvView;

  private View seeZaotuiYuanyinTvView;

  private View tiqianJiesuTvView;

  private View chakanTvView;

  public PartTimeRordDetailsActivity_ViewBinding(PartTimeRordDetailsActivity target) {
    // Searches from the window's decor view, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PartTimeRordDetailsActivity_ViewBinding(final PartTimeRordDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The activity field named EasyTitleBar is filled from the view with id name_titleBar.
    target.EasyTitleBar = Utils.findRequiredViewAsType(source, R.id.name_titleBar, "field 'EasyTitleBar'", EasyTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.city_tv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'city_tv'", TextView.class);
    // The view is fetched once for two uses: it is cast into the quxiao_tv field and also given
    // the listener.
    view = Utils.findRequiredView(source, R.id.quxiao_tv, "field 'quxiao_tv' and method 'onViewClicked'");
    target.quxiao_tv = Utils.castView(view, R.id.quxiao_tv, "field 'quxiao_tv'", TextView.class);
    quxiaoTvView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier one is
    // still being handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sign_tv follows the same pattern of field, saved view and shared click handler.
    view = Utils.findRequiredView(source, R.id.sign_tv, "field 'sign_tv' and method 'onViewClicked'");
    target.sign_tv = Utils.castView(view, R.id.sign_tv, "field 'sign_tv'", TextView.class);
    signTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // zaotuishenqiang_tv through tiqian_jiesu_tv each repeat the same steps: find, cast, save and
    // add the listener.
    view = Utils.findRequiredView(source, R.id.zaotuishenqiang_tv, "field 'zaotuishenqiang_tv' and method 'onViewClicked'");
    target.zaotuishenqiang_tv = Utils.castView(view, R.id.zaotuishenqiang_tv, "field 'zaotuishenqiang_tv'", TextView.class);
    zaotuishenqiangTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_finish_tv, "field 'work_finish_tv' and method 'onViewClicked'");
    target.work_finish_tv = Utils.castView(view, R.id.work_finish_tv, "field 'work_finish_tv'", TextView.class);
    workFinishTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_add_gongzi_tv, "field 'see_add_gongzi_tv' and method 'onViewClicked'");
    target.see_add_gongzi_tv = Utils.castView(view, R.id.see_add_gongzi_tv, "field 'see_add_gongzi_tv'", TextView.class);
    seeAddGongziTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_zaotuigongzi_tv, "field 'see_zaotuigongzi_tv' and method 'onViewClicked'");
    target.see_zaotuigongzi_tv = Utils.castView(view, R.id.see_zaotuigongzi_tv, "field 'see_zaotuigongzi_tv'", TextView.class);
    seeZaotuiGongziTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_zaotuiyuanyin_tv, "field 'see_zaotuiyuanyin_tv' and method 'onViewClicked'");
    target.see_zaotuiyuanyin_tv = Utils.castView(view, R.id.see_zaotuiyuanyin_tv, "field 'see_zaotuiyuanyin_tv'", TextView.class);
    seeZaotuiYuanyinTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tiqian_jiesu_tv, "field 'tiqian_jiesu_tv' and method 'onViewClicked'");
    target.tiqian_jiesu_tv = Utils.castView(view, R.id.tiqian_jiesu_tv, "field 'tiqian_jiesu_tv'", TextView.class);
    tiqianJiesuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // name_tv is display only, so it gets no listener and no saved view.
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    // chakan_tv is bound only for its click, so no activity field is set and the error text names
    // just the method.
    view = Utils.findRequiredView(source, R.id.chakan_tv, "method 'onViewClicked'");
    chakanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PartTimeRordDetailsActivity target = this.target;
    // Throws on a repeat unbind, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field set in the constructor, twelve in all. chakan_tv has no field
    // here.
    target.EasyTitleBar = null;
    target.recyclerView = null;
    target.city_tv = null;
    target.quxiao_tv = null;
    target.sign_tv = null;
    target.zaotuishenqiang_tv = null;
    target.work_finish_tv = null;
    target.see_add_gongzi_tv = null;
    target.see_zaotuigongzi_tv = null;
    target.see_zaotuiyuanyin_tv = null;
    target.tiqian_jiesu_tv = null;
    target.name_tv = null;

    // Removing each listener drops the anonymous listener that holds the activity, and then the
    // nine saved views are nulled.
    quxiaoTvView.setOnClickListener(null);
    quxiaoTvView = null;
    signTvView.setOnClickListener(null);
    signTvView = null;
    zaotuishenqiangTvView.setOnClickListener(null);
    zaotuishenqiangTvView = null;
    workFinishTvView.setOnClickListener(null);
    workFinishTvView = null;
    seeAddGongziTvView.setOnClickListener(null);
    seeAddGongziTvView = null;
    seeZaotuiGongziTvView.setOnClickListener(null);
    seeZaotuiGongziTvView = null;
    seeZaotuiYuanyinTvView.setOnClickListener(null);
    seeZaotuiYuanyinTvView = null;
    tiqianJiesuTvView.setOnClickListener(null);
    tiqianJiesuTvView = null;
    chakanTvView.setOnClickListener(null);
    chakanTvView = null;
  }
}
