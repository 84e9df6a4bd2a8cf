/*
 * Finds the time label, the reason field and the title bar of a LeaveEarlyQiuZhiActivity and
 * stores them in its fields. It also sends clicks on linear_time and sure_tv to the activity's
 * onViewClicked, which tells them apart by id. The constructor needs the content view to be set
 * already, because every lookup is required. unbind nulls the fields, detaches both listeners and
 * throws if it is called twice.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class LeaveEarlyQiuZhiActivity_ViewBinding implements Unbinder {
	private LeaveEarlyQiuZhiActivity target;

	/**
	 * Kept only so unbind can remove the click listener from this view, since the activity has no
	 * field for it.
	 */
	private View view7f0902b0;

	private View view7f090608;

	public LeaveEarlyQiuZhiActivity_ViewBinding(LeaveEarlyQiuZhiActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public LeaveEarlyQiuZhiActivity_ViewBinding(final LeaveEarlyQiuZhiActivity target, View source) {
		this.target = target;

		View view;
		target.select_tv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'select_tv'", TextView.class);
		target.zaotui_content = Utils.findRequiredViewAsType(source, R.id.zaotui_content, "field 'zaotui_content'", EditText.class);
		target.all_office_titleBar = Utils.findRequiredViewAsType(source, R.id.all_office_titleBar, "field 'all_office_titleBar'", EasyTitleBar.class);
		// This view is bound only for its click and has no field on the activity.
		view = Utils.findRequiredView(source, R.id.linear_time, "method 'onViewClicked'");
		view7f0902b0 = view;
		// The debouncing listener drops a repeat click that arrives before the first has been
		// dispatched, so a double tap on submit sends one request.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.sure_tv, "method 'onViewClicked'");
		view7f090608 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		// this.target is cleared first, so a repeated unbind throws at the null check.
		LeaveEarlyQiuZhiActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.select_tv = null;
		target.zaotui_content = null;
		target.all_office_titleBar = null;

		// The listeners capture the activity, so they are removed along with the fields.
		view7f0902b0.setOnClickListener(null);
		view7f0902b0 = null;
		view7f090608.setOnClickListener(null);
		view7f090608 = null;
	}
}
