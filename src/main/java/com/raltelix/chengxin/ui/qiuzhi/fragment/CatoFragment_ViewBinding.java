/*
 * Binds CatoFragment.cato_list to the RecyclerView with id cato_list inside the given view,
 * failing if it is absent, and unbind clears the field again; a second unbind throws because
 * target is nulled on the first.
 */
package com.raltelix.chengxin.ui.qiuzhi.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltelix.chengxin.R;

public class CatoFragment_ViewBinding implements Unbinder {
  private CatoFragment target;

  public CatoFragment_ViewBinding(CatoFragment target, View source) {
    this.target = target;

    target.cato_list = Utils.findRequiredViewAsType(source, R.id.cato_list, "field 'cato_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CatoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cato_list = null;
  }
}
