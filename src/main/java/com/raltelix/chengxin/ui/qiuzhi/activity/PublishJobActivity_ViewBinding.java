/*
 * Connects PublishJobActivity's fields to the views in its layout and routes taps on the job sort,
 * city, date and publish views to onViewClicked. Each clickable view is kept in its own field so
 * unbind can remove its listener. unbind then nulls both the activity fields and those references.
 * Any lookup throws an exception when an id is missing or its view has the wrong type.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;

public class PublishJobActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second call is rejected.
   */
  private PublishJobActivity target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View officeIntentionView;
  private View intentionCityView;
  private View freeDateView;
  private View rightNowPublishView;

  public PublishJobActivity_ViewBinding(PublishJobActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PublishJobActivity_ViewBinding(PublishJobActivity target, View source) {
    this.target = target;

    target.published_job_titleBar = Utils.findRequiredViewAsType(source, R.id.published_job_titleBar, "field 'published_job_titleBar'", EasyTitleBar.class);
    target.mine_head = Utils.findRequiredViewAsType(source, R.id.mine_head, "field 'mine_head'", RoundedImageView.class);
    target.mine_nick = Utils.findRequiredViewAsType(source, R.id.mine_nick, "field 'mine_nick'", TextView.class);
    target.mine_age_sex = Utils.findRequiredViewAsType(source, R.id.mine_age_sex, "field 'mine_age_sex'", TextView.class);
    View view;
    // Views that also get a listener use findRequiredView and then castView, since the raw View is
    // needed to attach it; the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.office_intention, "field 'office_intention' and method 'onViewClicked'");
    target.office_intention = Utils.castView(view, R.id.office_intention, "field 'office_intention'", TextView.class);
    officeIntentionView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks before calling doClick. All four
    // clickable views forward to the same onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.intention_city, "field 'intention_city' and method 'onViewClicked'");
    target.intention_city = Utils.castView(view, R.id.intention_city, "field 'intention_city'", TextView.class);
    intentionCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.free_date, "field 'free_date' and method 'onViewClicked'");
    target.free_date = Utils.castView(view, R.id.free_date, "field 'free_date'", TextView.class);
    freeDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The two text inputs take no clicks, so they are looked up and cast in one step.
    target.intention_area = Utils.findRequiredViewAsType(source, R.id.intention_area, "field 'intention_area'", EditText.class);
    target.myself_introduction = Utils.findRequiredViewAsType(source, R.id.myself_introduction, "field 'myself_introduction'", EditText.class);
    view = Utils.findRequiredView(source, R.id.right_now_publish, "field 'right_now_publish' and method 'onViewClicked'");
    target.right_now_publish = Utils.castView(view, R.id.right_now_publish, "field 'right_now_publish'", TextView.class);
    rightNowPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PublishJobActivity target = this.target;
    // Throws on a second call instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.published_job_titleBar = null;
    target.mine_head = null;
    target.mine_nick = null;
    target.mine_age_sex = null;
    target.office_intention = null;
    target.intention_city = null;
    target.free_date = null;
    target.intention_area = null;
    target.myself_introduction = null;
    target.right_now_publish = null;

    // Removing the listeners drops their references to the activity, which each listener holds
    // through target.
    officeIntentionView.setOnClickListener(null);
    officeIntentionView = null;
    intentionCityView.setOnClickListener(null);
    intentionCityView = null;
    freeDateView.setOnClickListener(null);
    freeDateView = null;
    rightNowPublishView.setOnClickListener(null);
    rightNowPublishView = null;
  }
}
