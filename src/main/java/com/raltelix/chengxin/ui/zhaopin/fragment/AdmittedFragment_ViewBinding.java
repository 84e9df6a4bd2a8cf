/*
 * Connects AdmittedFragment's two @BindView fields to the views in its layout and clears them
 * again. The constructor looks both views up by ID with a type check, and unbind sets both fields
 * back to null.
 */
package com.raltelix.chengxin.ui.zhaopin.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.chengxin.R;

public class AdmittedFragment_ViewBinding implements Unbinder {
  private AdmittedFragment target;

  public AdmittedFragment_ViewBinding(AdmittedFragment target, View source) {
    this.target = target;

    target.recruitment_situation_refresh = Utils.findRequiredViewAsType(source, R.id.recruitment_situation_refresh, "field 'recruitment_situation_refresh'", SmartRefreshLayout.class);
    target.recruitment_situation_list = Utils.findRequiredViewAsType(source, R.id.recruitment_situation_list, "field 'recruitment_situation_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdmittedFragment target = this.target;
    // unbind can run only once per binding: target is cleared first, so a second call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recruitment_situation_refresh = null;
    target.recruitment_situation_list = null;
  }
}
