/*
 * Connects QZMessageFragment's title bar and message view fields to their views when the fragment
 * binds, and clears them again when it unbinds.
 */
package com.raltelix.chengxin.ui.qiuzhi.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class QZMessageFragment_ViewBinding implements Unbinder {
  private QZMessageFragment target;

  public QZMessageFragment_ViewBinding(QZMessageFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or names a view of another type.
    target.message_titleBar = Utils.findRequiredViewAsType(source, R.id.message_titleBar, "field 'message_titleBar'", EasyTitleBar.class);
    target.message_view = Utils.findRequiredViewAsType(source, R.id.message_view, "field 'message_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QZMessageFragment target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message_titleBar = null;
    target.message_view = null;
  }
}
