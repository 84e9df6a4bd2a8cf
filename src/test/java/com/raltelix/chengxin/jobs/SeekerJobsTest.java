/*
 * Tests how the seeker finds, views, applies to and follows jobs under Robolectric. Jobs are first
 * published and paid for through the recruiter's OfficeInfoActivity by the local publish(). Then a
 * seeker account is signed in, and the feed, search, detail, follow, invitation and application
 * screens are driven by taps. The results are checked through list titles, toasts and started
 * intents. Most tests reach a job by searching its title through found() and detail(), so each
 * test gives its jobs titles of its own. The last StubServerRule.signIn decides who each step runs
 * as, and LocationUtil's static city fields decide the city that the feed and search use.
 */
package com.raltelix.chengxin.jobs;

import static com.raltelix.chengxin.jobs.PublishJobsTest.ask;
import static com.raltelix.chengxin.jobs.PublishJobsTest.click;
import static com.raltelix.chengxin.jobs.PublishJobsTest.code;
import static com.raltelix.chengxin.jobs.PublishJobsTest.ctx;
import static com.raltelix.chengxin.jobs.PublishJobsTest.enc;
import static com.raltelix.chengxin.jobs.PublishJobsTest.fillDay;
import static com.raltelix.chengxin.jobs.PublishJobsTest.find;
import static com.raltelix.chengxin.jobs.PublishJobsTest.idle;
import static com.raltelix.chengxin.jobs.PublishJobsTest.mine;
import static com.raltelix.chengxin.jobs.PublishJobsTest.pay;
import static com.raltelix.chengxin.jobs.PublishJobsTest.payDialog;
import static com.raltelix.chengxin.jobs.PublishJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.StubServerRule;
import com.raltelix.chengxin.customview.ApproveTipDialog;
import com.raltelix.chengxin.customview.CallPhoneTipDialog;
import com.raltelix.chengxin.presenter.DYYPresenter;
import com.raltelix.chengxin.presenter.UserJobInfoPresenter;
import com.raltelix.chengxin.ui.common.activity.SearchActivity;
import com.raltelix.chengxin.ui.common.activity.SelectCityActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.DeliveryDetailActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.DeliveryRecordActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.JobInviteActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.JobInviteDetailActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.JobListActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.MyFollowActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.PartTimeDetailActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.QZMainActivity;
import com.raltelix.chengxin.ui.qiuzhi.fragment.NewOfficeFragment;
import com.raltelix.chengxin.ui.zhaopin.activity.OfficeInfoActivity;
import com.raltelix.chengxin.util.LocationUtil;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.DYYView;
import com.raltelix.chengxin.view.UserJobInfoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J10–J19: the seeker finds, views, applies to and follows jobs that recruiters publish through their screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SeekerJobsTest {

    @Test
    public void j10FeedOfTheCityByCategoryFilterSortAndPage() {
        // Key and value pairs that move publish()'s default job into Dalian.
        String[] dalian = {"selectedCity", "大连市", "cityCode", "210200"};
        // The two jobs differ in wage, 180 and 120, in area and in category, so that each filter
        // below leaves only one of them.
        publish("13870000001", "大连传菜员", 1, false, concat(dalian, "money", "180", "selectedArea", "中山区", "sortId", "12"));
        publish("13870000001", "大连装卸工", 1, false, concat(dalian, "money", "120", "selectedArea", "西岗区", "sortId", "32"));
        StubServerRule.signIn("13870000101", 1, true);
        NewOfficeFragment feed = feed("大连市", "210200");
        RecyclerView list = feed.getView().findViewById(R.id.recommend_office_list);
        // The default order puts the later-published job first.
        rows(list, "大连装卸工", "大连传菜员");
        // the feed asks for page 1 several times at start: all of those replies come before the sort
        StubServerRule.quiet();
        // Exactly one showing dialog holds lingqu_img.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.lingqu_img) != null).count());
        // Sorting by wage puts the 180 job first.
        press(feed, R.id.xinzi_tv);
        rows(list, "大连传菜员", "大连装卸工");

        press(feed, R.id.gangwei_classity_tv);
        View popup = popup();
        find(popup, "物流仓储").performClick();
        idle();
        find(popup, "装卸工").performClick();
        // Choosing the 装卸工 sub-category under 物流仓储 leaves only that job.
        rows(list, "大连装卸工");

        press(feed, R.id.shaixuan_classity_tv);
        // Resetting the filter brings both jobs back.
        find(popup(), "重置").performClick();
        rows(list, "大连装卸工", "大连传菜员");
        press(feed, R.id.shaixuan_classity_tv);
        popup = popup();
        find(popup, "中山区").performClick();
        find(popup, "100-200元").performClick();
        find(popup, "确定").performClick();
        // 中山区 with 100-200元 keeps only 传菜员, which is in 中山区 at 180; 装卸工 is in 西岗区.
        rows(list, "大连传菜员");

        // Dragging up loads page 2, which adds no rows to the filtered list.
        swipe(feed.getView().findViewById(R.id.recommend_office_refresh), -600);
        StubServerRule.until(() -> feed.page == 2);
        rows(list, "大连传菜员");
        // Dragging down refreshes and brings the page back to 1.
        swipe(feed.getView().findViewById(R.id.recommend_office_refresh), 600);
        StubServerRule.until(() -> feed.page == 1);
        rows(list, "大连传菜员");
    }

    @Test
    public void j11ChooseACityOrLocateAgain() {
        StubServerRule.signIn("13870000102", 1, true);
        NewOfficeFragment feed = feed("丹东市", "210600");
        QZMainActivity main = (QZMainActivity) feed.getActivity();
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION};
        press(feed, R.id.select_city);
        // The permission answer is fed to the activity by hand as a denial, which must give the
        // failure toast.
        main.onRequestPermissionsResult(4, location, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("权限不通过!", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        press(feed, R.id.select_city);
        // The chooser is built from the intent the feed started, as the system would start it.
        SelectCityActivity select = Robolectric.buildActivity(SelectCityActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View cities = select.findViewById(R.id.city);
        StubServerRule.until(() -> find(cities, "大连市") != null);
        RecyclerView provinces = select.findViewById(R.id.rv_sort_left);
        // The province at position 2 lists 深圳市 among its cities.
        provinces.findViewHolderForAdapterPosition(2).itemView.performClick();
        StubServerRule.until(() -> find(cities, "深圳市") != null);
        find(cities, "深圳市").performClick();
        assertTrue(select.isFinishing());
        // Picking a city finishes the chooser and stores that city's code in LocationUtil.
        assertEquals("440300", LocationUtil.cityCode);
        // onResume is called by hand so the feed shows the stored city.
        feed.onResume();
        assertEquals("深圳市", text(feed.getView(), R.id.select_city));

        // These properties set the city and code that locating again reports; press() idles, so
        // they can be cleared right after.
        System.setProperty("amap.city", "沈阳市");
        System.setProperty("amap.adcode", "210102");
        press(feed, R.id.chongxindinwgei_tv);
        System.clearProperty("amap.city");
        System.clearProperty("amap.adcode");
        assertEquals("沈阳市", text(feed.getView(), R.id.select_city));
        assertEquals("210102", LocationUtil.cityCode);
    }

    @Test
    public void j12SearchByKeywordKeepsHistoryAndHotWords() {
        publish("13870000003", "搜索甲传菜", 1, false);
        publish("13870000003", "搜索乙传菜", 1, false);
        StubServerRule.signIn("13870000103", 1, true);
        LocationUtil.cityCode = "210600";
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        click(search, R.id.search_tv);
        // An empty keyword is refused with a prompt.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.search_et)).setText("搜索");
        click(search, R.id.search_tv);
        // Both titles contain the keyword, newest first.
        rows(search.findViewById(R.id.result_list), "搜索乙传菜", "搜索甲传菜");

        // A new search screen shows the kept history and loads hot words that include the keyword.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView history = again.findViewById(R.id.history_list);
        assertEquals(Arrays.asList("搜索"), texts(history, R.id.alive_type_tv));
        View hot = again.findViewById(R.id.hot_labels);
        StubServerRule.until(() -> find(hot, "搜索") != null);
        find(hot, "搜索").performClick();
        rows(again.findViewById(R.id.result_list), "搜索乙传菜", "搜索甲传菜");
        click(again, R.id.delete_history);
        // Deleting the history empties its list.
        assertEquals(0, history.getAdapter().getItemCount());
    }

    @Test
    public void j13DetailHasATabPerDayAndNavigatesWithTheMapApps() {
        publish("13870000004", "详情两天传菜", 2, false);
        StubServerRule.signIn("13870000104", 1, true);
        PartTimeDetailActivity detail = detail(found("详情两天传菜"), "详情两天传菜");
        // Two work days give a visible tab strip with one page per day.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.vt).getVisibility());
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) detail.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals("辽宁省丹东市振兴区站前广场", text(detail, R.id.office_address));

        // Without the map app installed, the choice only shows a toast.
        navigate(detail, "高德地图");
        assertEquals("您还未安装高德地图！", ShadowToast.getTextOfLatestToast());
        // Adds a package with the map app's name to Robolectric's package manager, so the next
        // choice starts a route intent.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        navigate(detail, "高德地图");
        Intent route = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        // The route carries the seeded coordinates 40.12 and 124.38 and the work address as dname.
        assertTrue(route.getDataString(), route.getDataString().startsWith("amapuri://route/plan?") && route.getDataString().contains("dlat=40.12&dlon=124.38&dname=站前广场"));

        publish("13870000004", "详情和号传菜", 1, false, "work_address", "A&B广场");
        StubServerRule.signIn("13870000104", 1, true);
        detail = detail(found("详情和号传菜"), "详情和号传菜");
        navigate(detail, "高德地图");
        // An address containing & comes back whole from getQueryParameter, so it was encoded in
        // the URI.
        assertEquals("A&B广场", shadowOf(detail).getNextStartedActivity().getData().getQueryParameter("dname"));
    }

    @Test
    public void j14ApplyFromTheListWithATimeAndFromTheDetailAfterRealName() {
        publish("13870000005", "报名两天传菜", 2, false);
        StubServerRule.signIn("13870000105", 1, true);
        SearchActivity search = search("报名两天传菜");
        RecyclerView list = search.findViewById(R.id.result_list);
        // Applying from a list row opens a sheet for choosing the day.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.baoming_tv).performClick();
        Dialog sheet = StubServerRule.dialog();
        sheet.findViewById(R.id.baoming_tv).performClick();
        // Without a time chosen the sheet refuses.
        assertEquals("请选择报名时间", ShadowToast.getTextOfLatestToast());
        RecyclerView times = sheet.findViewById(R.id.recycler_time);
        idle();
        // Picks the second time, the job's second day.
        times.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.time_tv).performClick();
        sheet.findViewById(R.id.baoming_tv).performClick();
        StubServerRule.until(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));

        // With chenxinuser_auth at 0, applying shows ApproveTipDialog instead of applying.
        SharedPreferencesManager.setValue("chenxinuser_auth", 0);
        PartTimeDetailActivity detail = detail(found("报名两天传菜"), "报名两天传菜");
        click(detail, R.id.rightnow_apply);
        StubServerRule.until(() -> StubServerRule.dialog() instanceof ApproveTipDialog);
        // With chenxinuser_auth at 1, the same tap applies, and the button turns to 已报名.
        SharedPreferencesManager.setValue("chenxinuser_auth", 1);
        click(detail, R.id.rightnow_apply);
        StubServerRule.until(() -> "已报名".equals(text(detail, R.id.rightnow_apply)));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        // The search list then shows the job as already applied.
        assertEquals(Arrays.asList("已报名"), texts(search("报名两天传菜").findViewById(R.id.result_list), R.id.baoming_tv));
    }

    @Test
    public void j15CallOrChatWithTheRecruiter() {
        publish("13870000006", "联系招聘者", 1, false);
        // publish() leaves the boss signed in, so the stored id is the boss's.
        int boss = SharedPreferencesManager.getIntValue("chenxinuser_id");
        // The seeker is signed in unverified, which is what the chat check below relies on.
        StubServerRule.signIn("13870000106", 1, false);
        PartTimeDetailActivity detail = detail(found("联系招聘者"), "联系招聘者");
        click(detail, R.id.phone_contact);
        StubServerRule.until(() -> StubServerRule.dialog() instanceof CallPhoneTipDialog);
        Dialog call = StubServerRule.dialog();
        // The dialog shows the contact phone given as the job's phone in publish()'s defaults.
        assertEquals("13890009999", text(call.getWindow().getDecorView(), R.id.phone_number));
        call.findViewById(R.id.confirm).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13890009999", dial.getDataString());

        // Chat needs verification, so the first tap only shows ApproveTipDialog.
        click(detail, R.id.online_contact);
        StubServerRule.until(() -> StubServerRule.dialog() instanceof ApproveTipDialog);
        SharedPreferencesManager.setValue("chenxinuser_auth", 1);
        click(detail, R.id.online_contact);
        Intent[] chat = new Intent[1];
        // The intent is kept through a one-element array because the lambda cannot assign a local.
        StubServerRule.until(() -> (chat[0] = shadowOf(detail).getNextStartedActivity()) != null);
        // The chat target is "zpz" followed by the boss's user id.
        assertEquals("zpz" + boss, chat[0].getData().getQueryParameter("targetId"));
    }

    @Test
    public void j16FollowPublishersAndSeeTheirJobs() {
        publish("13870000007", "关注甲的岗位", 1, false);
        publish("13870000008", "关注乙的岗位", 1, false);
        StubServerRule.signIn("13870000107", 1, true);
        for (String job : new String[]{"关注甲的岗位", "关注乙的岗位"}) {
            PartTimeDetailActivity detail = detail(found(job), job);
            click(detail, R.id.announcer_follow);
            StubServerRule.until(() -> "已关注".equals(text(detail, R.id.announcer_follow)));
            assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        }
        // Reopening the first job shows the follow was stored.
        assertEquals("已关注", text(detail(found("关注甲的岗位"), "关注甲的岗位"), R.id.announcer_follow));

        MyFollowActivity follows = Robolectric.buildActivity(MyFollowActivity.class).setup().get();
        RecyclerView list = follows.findViewById(R.id.my_follow_list);
        StubServerRule.until(() -> list.getAdapter().getItemCount() == 2);
        // Publishers are listed with masked mobiles, newest follow first.
        assertEquals(Arrays.asList("138****0008", "138****0007"), texts(list, R.id.user_name));
        // Row 1 is the first publisher, whose list holds only that publisher's job.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        JobListActivity jobs = Robolectric.buildActivity(JobListActivity.class, shadowOf(follows).getNextStartedActivity()).setup().get();
        rows(jobs.findViewById(R.id.job_invite_list), "关注甲的岗位");
        // Unfollowing row 0 leaves one followed publisher.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cancel_follow).performClick();
        StubServerRule.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j17ReportAJobOnce() {
        publish("13870000009", "举报的岗位", 1, false);
        StubServerRule.signIn("13870000109", 1, true);
        PartTimeDetailActivity detail = detail(found("举报的岗位"), "举报的岗位");
        // The first report is accepted; the second on the same job is refused.
        for (String toast : new String[]{"举报成功，我们会尽快核实", "您已举报过该岗位"}) {
            ((EasyTitleBar) detail.findViewById(R.id.parttime_detail_titleBar)).getRightLayout(0).performClick();
            StubServerRule.dialog().findViewById(R.id.tv).performClick();
            StubServerRule.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void j18AnswerTheRecruitersInvitations() {
        String seeker = "13870000110";
        // The recruiter invites by user id, so the seeker's id is read after signing in.
        int id = seeker(seeker, true);
        int[] days = {publish("13870000010", "邀请甲", 1, false), publish("13870000010", "邀请乙", 1, false)};
        for (int day : days) assertEquals("200", invite("13870000010", id, day));
        StubServerRule.signIn(seeker, 1, true);
        JobInviteActivity invites = Robolectric.buildActivity(JobInviteActivity.class).setup().get();
        RecyclerView list = invites.findViewById(R.id.job_invite_list);
        // Invitations are listed newest first.
        rows(list, "邀请乙", "邀请甲");

        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("拒绝", text(row, R.id.disagree));
        row.findViewById(R.id.agree).performClick();
        // Cancelling the confirmation leaves the invitation unanswered.
        button("取消");
        idle();
        row.findViewById(R.id.agree).performClick();
        button("确定");
        StubServerRule.until(() -> "已同意".equals(text(list.findViewHolderForAdapterPosition(0).itemView, R.id.agree)));
        assertEquals("工作邀请已接受", ShadowToast.getTextOfLatestToast());

        // Row 1 is 邀请甲, and its intent carries that job day's id as an int extra.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(invites).getNextStartedActivity();
        assertEquals(days[0], open.getIntExtra("id", 0));
        JobInviteDetailActivity detail = Robolectric.buildActivity(JobInviteDetailActivity.class, open).setup().get();
        StubServerRule.until(() -> "邀请甲".equals(text(detail, R.id.parttime_title)));
        click(detail, R.id.disagree);
        button("确定");
        StubServerRule.until(() -> "工作邀请已拒绝".equals(ShadowToast.getTextOfLatestToast()));
        // After 甲 is declined, only the accepted 乙 shows in the seeker's applications.
        assertEquals(Arrays.asList("邀请乙"), texts(delivery(1).findViewById(R.id.delivery_record_list), R.id.office_title));
        assertEquals("200", invite("13870000010", id, publish("13870000010", "邀请丙", 1, false)));
        StubServerRule.signIn(seeker, 1, true);
        ((SmartRefreshLayout) invites.findViewById(R.id.job_invite_refresh)).autoRefresh();
        rows(list, "邀请丙", "邀请乙", "邀请甲");
        // A new invitation starts unanswered and shows 同意.
        assertEquals("同意", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.agree));
    }

    @Test
    public void j19MyApplicationsAndTheirDetail() {
        int first = publish("13870000011", "投递甲", 1, false);
        int second = publish("13870000011", "投递乙", 1, false);
        assertEquals("200", PublishJobsTest.apply("13870000111", first));
        assertEquals("200", PublishJobsTest.apply("13870000111", second));
        // Waits for both applications; the newest is listed first.
        DeliveryRecordActivity records = delivery(2);
        RecyclerView list = records.findViewById(R.id.delivery_record_list);
        assertEquals(Arrays.asList("投递乙", "投递甲"), texts(list, R.id.office_title));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        DeliveryDetailActivity detail = Robolectric.buildActivity(DeliveryDetailActivity.class, shadowOf(records).getNextStartedActivity()).setup().get();
        StubServerRule.until(() -> "投递甲".equals(text(detail, R.id.parttime_title)));
        // The detail shows the wage of 100 with two decimals.
        assertEquals("100.00", text(detail, R.id.office_money));
    }

    // --- rules ---

    @Test
    public void aNoShowBarsApplyingForAWeek() {
        String boss = "13870000012", seeker = "13870000112";
        // The job is a direct admit, so the seeker is admitted at once and the recruiter can mark
        // the no-show.
        int day = publish(boss, "爽约的岗位", 1, true);
        publish(boss, "爽约后的岗位", 1, false);
        PublishJobsTest.apply(seeker, day);
        int order = PublishJobsTest.workers(boss, day, "2").get(0).order_id;
        // bad_agree records the seeker's no-show on that order.
        assertEquals("200", code(ask(DYYView.class, v -> new DYYPresenter(v).bad_agree(ctx(), enc("{\"id\":\"" + order + "\"}")))));
        StubServerRule.signIn(seeker, 1, true);
        PartTimeDetailActivity detail = detail(found("爽约后的岗位"), "爽约后的岗位");
        click(detail, R.id.rightnow_apply);
        // String.valueOf turns a missing toast into "null", so startsWith never fails on null.
        StubServerRule.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("您有爽约记录，"));
        // The refused application leaves the button text unchanged.
        assertEquals("立即报名", text(detail, R.id.rightnow_apply));
    }

    @Test
    public void invitationsAndFollowsAreChecked() {
        String boss = "13870000013", other = "13870000014", seeker = "13870000113";
        int id = seeker(seeker, false);
        int day = publish(boss, "规则邀请", 1, false);
        assertEquals("200", invite(boss, id, day));
        // Inviting the same seeker to the same day twice is refused.
        assertEquals("已邀请过该求职者", invite(boss, id, day));
        // A recruiter who did not publish the job cannot invite to it.
        assertEquals("无权操作", invite(other, id, day));

        StubServerRule.signIn(seeker, 1, false);
        JobInviteActivity invites = Robolectric.buildActivity(JobInviteActivity.class).setup().get();
        RecyclerView list = invites.findViewById(R.id.job_invite_list);
        rows(list, "规则邀请");
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.agree).performClick();
        button("确定");
        // An unverified seeker cannot accept an invitation.
        StubServerRule.until(() -> "请先实名认证".equals(ShadowToast.getTextOfLatestToast()));

        PartTimeDetailActivity detail = detail(found("规则邀请"), "规则邀请");
        click(detail, R.id.announcer_follow);
        // Following needs no verification.
        StubServerRule.until(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        StubServerRule.signIn(boss, 2, true);
        PartTimeDetailActivity own = detail(found("规则邀请"), "规则邀请");
        click(own, R.id.announcer_follow);
        // A recruiter opening their own job cannot follow themselves.
        StubServerRule.until(() -> "不能关注自己".equals(ShadowToast.getTextOfLatestToast()));
    }

    // --- helpers ---

    /** As PublishJobsTest.publish, with the address picker's coordinates; `extra` (key, value, ...) replaces Bundle entries or the wage "money". */
    private static int publish(String boss, String title, int days, boolean direct, String... extra) {
        StubServerRule.signIn(boss, 2, true);
        // The balance of 1000.00 lets the payment below go through from the balance.
        StubServerRule.setBalance(boss, "1000.00");
        Bundle b = new Bundle();
        // Defaults for OfficeInfoActivity's Bundle; days of 1 gives one date, and any other value
        // gives two.
        String[][] keys = {{"title", title}, {"phone", "13890009999"}, {"sortId", "11"}, {"selectedProvince", "辽宁省"},
                {"selectedCity", "丹东市"}, {"selectedArea", "振兴区"}, {"work_address", "站前广场"}, {"cityCode", "210600"},
                {"lat", "40.12"}, {"lng", "124.38"}, {"direct_admit", direct ? "1" : "0"}, {"selectedDates", days == 1 ? "06.01" : "06.01,06.02"},
                {"selectYearMonthDay", days == 1 ? "2031年6月1" : "2031年6月1,2031年6月2"}, {"is_show", "2"}, {"time", ""}, {"money", "100"}};
        for (String[] kv : keys) b.putString(kv[0], kv[1]);
        // Extra pairs are written after the defaults, so they win; an odd-length extra throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < extra.length; i += 2) b.putString(extra[i], extra[i + 1]);
        OfficeInfoActivity a = Robolectric.buildActivity(OfficeInfoActivity.class, new Intent().putExtra("key", b)).setup().get();
        // Each day's row gets the Bundle's wage, so a "money" extra also reaches the rows.
        for (int i = 0; i < days; i++) fillDay(a.findViewById(R.id.office_info_list), i, "2", b.getString("money"));
        click(a, R.id.submit_tv);
        pay(payDialog(), 2, "支付成功");
        // Takes the id of the first job in the boss's list as the one just published.
        return mine(boss, "1").get(0).id;
    }

    private static void button(String text) {
        find(StubServerRule.dialog().getWindow().getDecorView(), text).performClick();
    }

    private static String[] concat(String[] a, String... b) {
        // Copies a into a longer array and appends b after it.
        String[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    /** The feed tab of the seeker's main screen, in this city. */
    private static NewOfficeFragment feed(String city, String code) {
        // The static city is set before the main screen is built, so the feed loads that city.
        LocationUtil.city = city;
        LocationUtil.cityCode = code;
        QZMainActivity main = Robolectric.buildActivity(QZMainActivity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewOfficeFragment) return (NewOfficeFragment) f;
        }
        throw new AssertionError("no feed");
    }

    private static void press(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        idle();
    }

    private static View popup() {
        PopupWindow[] p = new PopupWindow[1];
        // Waits for the latest popup window to show, then returns its content for find().
        StubServerRule.until(() -> (p[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null && p[0].isShowing());
        return p[0].getContentView();
    }

    /** A finger drag on a refresh layout: up (dy < 0) loads more, down refreshes. */
    static void swipe(SmartRefreshLayout layout, float dy) {
        // A press at the layout's centre, a move of dy and a release, 20 ms apart; idle lets the
        // load run.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    /** Waits until the list shows exactly these job titles. */
    private static void rows(RecyclerView list, String... titles) {
        try {
            StubServerRule.until(() -> texts(list, R.id.office_title).equals(Arrays.asList(titles)));
        } catch (AssertionError e) {
            // The failure names the titles actually shown and the current city code.
            throw new AssertionError("rows " + texts(list, R.id.office_title) + " city " + LocationUtil.cityCode, e);
        }
    }

    private static List<String> texts(RecyclerView list, int id) {
        idle();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            // Rows without a bound view give null; the tall h2000dp screen keeps the short lists
            // fully laid out.
            out.add(h == null ? null : text(h.itemView, id));
        }
        return out;
    }

    private static SearchActivity search(String word) {
        // Searches run in 210600, the city that publish()'s defaults use.
        LocationUtil.cityCode = "210600";
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.search_et)).setText(word);
        click(search, R.id.search_tv);
        // The wait needs exactly this one title, so each searched title must be unique.
        rows(search.findViewById(R.id.result_list), word);
        return search;
    }

    /** The detail intent of the first search result for this title. */
    private static Intent found(String title) {
        SearchActivity search = search(title);
        ((RecyclerView) search.findViewById(R.id.result_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tap starts the detail, and its intent is returned, not the screen.
        return shadowOf(search).getNextStartedActivity();
    }

    private static PartTimeDetailActivity detail(Intent intent, String title) {
        PartTimeDetailActivity d = Robolectric.buildActivity(PartTimeDetailActivity.class, intent).setup().get();
        // The detail loads asynchronously, so the wait ends once the title shows.
        StubServerRule.until(() -> title.equals(text(d, R.id.parttime_title)));
        return d;
    }

    private static void navigate(Activity detail, String app) {
        click(detail, R.id.navigation);
        TextView item = find(StubServerRule.dialog().getWindow().getDecorView(), app);
        // The map choices are items of a ListView, so the choice is made with performItemClick at
        // the item's index.
        ListView menu = (ListView) item.getParent();
        menu.performItemClick(item, menu.indexOfChild(item), 0);
        idle();
    }

    private static DeliveryRecordActivity delivery(int rows) {
        DeliveryRecordActivity records = Robolectric.buildActivity(DeliveryRecordActivity.class).setup().get();
        StubServerRule.until(() -> ((RecyclerView) records.findViewById(R.id.delivery_record_list)).getAdapter().getItemCount() == rows);
        return records;
    }

    /** The recruiter invites the seeker to a job day, as ChooseWorkDateDialog sends it; returns "200" or the message. */
    private static String invite(String boss, int seeker, int day) {
        StubServerRule.signIn(boss, 2, true);
        // The same fields as the invite dialog sends, both as strings.
        String json = "{\"user_id\":\"" + seeker + "\",\"positioninfo_id\":\"" + day + "\"}";
        return code(ask(UserJobInfoView.class, v -> new UserJobInfoPresenter(v).workInvite(ctx(), enc(json))));
    }

    /** The stand-in's user id of this seeker's account. */
    private static int seeker(String mobile, boolean auth) {
        StubServerRule.signIn(mobile, 1, auth);
        // signIn stores the account's id under chenxinuser_id, and it is read from there.
        return SharedPreferencesManager.getIntValue("chenxinuser_id");
    }
}
