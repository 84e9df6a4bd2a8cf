/*
 * Finds the views of a JobInviteDetailActivity layout, stores them in the activity's fields and
 * sends the clicks of seven views to the activity's single onViewClicked handler, which tells them
 * apart by view id. The two-argument constructor does all the lookups, so the activity's content
 * view must already be set when the binding is built, or the required-view lookups throw. unbind
 * undoes the work: it nulls the view fields and removes every click listener. It can run only
 * once, because a second call throws IllegalStateException.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.customview.MoneyTTFTextView;

public class JobInviteDetailActivity_ViewBinding implements Unbinder {
	private JobInviteDetailActivity target;

	/**
	 * Each view held here has a click listener, and it is kept only so unbind can detach that
	 * listener later; none of them is used after binding.
	 */
	private View view7f090093;

	private View view7f090083;

	private View view7f09016d;

	private View view7f0903a9;

	private View view7f090330;

	private View view7f090701;

	private View view7f090371;

	public JobInviteDetailActivity_ViewBinding(JobInviteDetailActivity target) {
		// The window's decor view is the search root, so a lookup reaches any id in the activity's
		// whole view tree.
		this(target, target.getWindow().getDecorView());
	}

	public JobInviteDetailActivity_ViewBinding(final JobInviteDetailActivity target, View source) {
		this.target = target;

		View view;
		// A required lookup throws if the id is missing from the layout or the view is not of the
		// requested class, so the layout and these field types must stay in step.
		target.delivery_detail_titleBar = Utils.findRequiredViewAsType(source, R.id.delivery_detail_titleBar, "field 'delivery_detail_titleBar'", EasyTitleBar.class);
		target.parttime_title = Utils.findRequiredViewAsType(source, R.id.parttime_title, "field 'parttime_title'", TextView.class);
		target.office_type = Utils.findRequiredViewAsType(source, R.id.office_type, "field 'office_type'", TextView.class);
		target.office_people_num = Utils.findRequiredViewAsType(source, R.id.office_people_num, "field 'office_people_num'", TextView.class);
		target.office_money = Utils.findRequiredViewAsType(source, R.id.office_money, "field 'office_money'", TextView.class);
		target.office_date = Utils.findRequiredViewAsType(source, R.id.office_date, "field 'office_date'", MoneyTTFTextView.class);
		target.office_time = Utils.findRequiredViewAsType(source, R.id.office_time, "field 'office_time'", RecyclerView.class);
		target.office_address = Utils.findRequiredViewAsType(source, R.id.office_address, "field 'office_address'", TextView.class);
		target.office_introduction = Utils.findRequiredViewAsType(source, R.id.office_introduction, "field 'office_introduction'", TextView.class);
		target.announcer_avatar = Utils.findRequiredViewAsType(source, R.id.announcer_avatar, "field 'announcer_avatar'", RoundedImageView.class);
		target.announcer_name = Utils.findRequiredViewAsType(source, R.id.announcer_name, "field 'announcer_name'", TextView.class);
		// The description names both the field and the method, so a missing-view error says which
		// binding needed the view. The same view is then cast for the field and given the click
		// listener.
		view = Utils.findRequiredView(source, R.id.announcer_follow, "field 'announcer_follow' and method 'onViewClicked'");
		target.announcer_follow = Utils.castView(view, R.id.announcer_follow, "field 'announcer_follow'", TextView.class);
		view7f090093 = view;
		// ButterKnife's debouncing listener drops a second click that arrives before the first has
		// been dispatched, so a quick double tap calls onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onViewClicked'");
		target.agree = Utils.castView(view, R.id.agree, "field 'agree'", TextView.class);
		view7f090083 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.disagree, "field 'disagree' and method 'onViewClicked'");
		target.disagree = Utils.castView(view, R.id.disagree, "field 'disagree'", TextView.class);
		view7f09016d = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.phone_contact, "field 'phone_contact' and method 'onViewClicked'");
		target.phone_contact = Utils.castView(view, R.id.phone_contact, "field 'phone_contact'", TextView.class);
		view7f0903a9 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// From here on the views are bound only for their clicks: the activity has no field for
		// them, and unbind only detaches their listeners.
		view = Utils.findRequiredView(source, R.id.navigation, "method 'onViewClicked'");
		view7f090330 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.work_time_qaq, "method 'onViewClicked'");
		view7f090701 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.online_contact, "method 'onViewClicked'");
		view7f090371 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		// this.target is copied and cleared before any field is touched, so a repeated unbind
		// fails at the null check instead of clearing a second time.
		JobInviteDetailActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.delivery_detail_titleBar = null;
		target.parttime_title = null;
		target.office_type = null;
		target.office_people_num = null;
		target.office_money = null;
		target.office_date = null;
		target.office_time = null;
		target.office_address = null;
		target.office_introduction = null;
		target.announcer_avatar = null;
		target.announcer_name = null;
		target.announcer_follow = null;
		target.agree = null;
		target.disagree = null;
		target.phone_contact = null;

		// The anonymous listeners capture the activity, so while they stay on the views those
		// views keep the finished activity reachable.
		view7f090093.setOnClickListener(null);
		view7f090093 = null;
		view7f090083.setOnClickListener(null);
		view7f090083 = null;
		view7f09016d.setOnClickListener(null);
		view7f09016d = null;
		view7f0903a9.setOnClickListener(null);
		view7f0903a9 = null;
		view7f090330.setOnClickListener(null);
		view7f090330 = null;
		view7f090701.setOnClickListener(null);
		view7f090701 = null;
		view7f090371.setOnClickListener(null);
		view7f090371 = null;
	}
}
