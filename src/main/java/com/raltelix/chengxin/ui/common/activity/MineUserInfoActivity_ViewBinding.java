/*
 * Connects MineUserInfoActivity's fields and click handler to its layout. The constructor finds
 * four views by id and assigns them to the activity, and it routes taps on the nickname row,
 * avatar row and confirm button to onViewClicked. unbind undoes both the assignments and the
 * listeners.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class MineUserInfoActivity_ViewBinding implements Unbinder {
  private MineUserInfoActivity target;

  /**
   * These three views are kept only so that unbind can remove their click listeners.
   */
  private View nickTvView;

  private View headLlView;

  private View confirmView;

  /**
   * Looks views up in the whole window, starting from the activity's decor view.
   */
  public MineUserInfoActivity_ViewBinding(MineUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineUserInfoActivity_ViewBinding(final MineUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mine_info_titleBar = Utils.findRequiredViewAsType(source, R.id.mine_info_titleBar, "field 'mine_info_titleBar'", EasyTitleBar.class);
    target.head_iv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'head_iv'", RoundedImageView.class);
    // The nickname row is both a field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.nick_tv, "field 'nick_tv' and method 'onViewClicked'");
    target.nick_tv = Utils.castView(view, R.id.nick_tv, "field 'nick_tv'", TextView.class);
    nickTvView = view;
    // ButterKnife's debouncing listener lets one click through until the main thread's next loop,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.user_mobile = Utils.findRequiredViewAsType(source, R.id.user_mobile, "field 'user_mobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_ll, "method 'onViewClicked'");
    headLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MineUserInfoActivity target = this.target;
    // The target is cleared before anything else, so a second call throws instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mine_info_titleBar = null;
    target.head_iv = null;
    target.nick_tv = null;
    target.user_mobile = null;

    nickTvView.setOnClickListener(null);
    nickTvView = null;
    headLlView.setOnClickListener(null);
    headLlView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
