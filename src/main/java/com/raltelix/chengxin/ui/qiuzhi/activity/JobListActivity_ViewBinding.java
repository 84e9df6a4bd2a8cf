/*
 * Finds the title bar, refresh layout and list of a JobListActivity in its view tree and stores
 * them in the activity's fields. Every lookup is required, so a missing id or a wrong view class
 * throws during construction. unbind nulls the fields again and may run only once.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.raltelix.chengxin.R;

public class JobListActivity_ViewBinding implements Unbinder {
	private JobListActivity target;

	public JobListActivity_ViewBinding(JobListActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public JobListActivity_ViewBinding(JobListActivity target, View source) {
		this.target = target;

		target.job_invite_titleBar = Utils.findRequiredViewAsType(source, R.id.job_invite_titleBar, "field 'job_invite_titleBar'", EasyTitleBar.class);
		target.job_invite_refresh = Utils.findRequiredViewAsType(source, R.id.job_invite_refresh, "field 'job_invite_refresh'", SmartRefreshLayout.class);
		target.job_invite_list = Utils.findRequiredViewAsType(source, R.id.job_invite_list, "field 'job_invite_list'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		JobListActivity target = this.target;
		// this.target is cleared before the fields so that a second unbind hits this check and
		// throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.job_invite_titleBar = null;
		target.job_invite_refresh = null;
		target.job_invite_list = null;
	}
}
