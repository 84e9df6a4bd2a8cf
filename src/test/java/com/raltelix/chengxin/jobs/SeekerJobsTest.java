package com.raltelix.chengxin.jobs;

import static com.raltelix.chengxin.jobs.PublishJobsTest.ask;
import static com.raltelix.chengxin.jobs.PublishJobsTest.click;
import static com.raltelix.chengxin.jobs.PublishJobsTest.code;
import static com.raltelix.chengxin.jobs.PublishJobsTest.ctx;
import static com.raltelix.chengxin.jobs.PublishJobsTest.enc;
import static com.raltelix.chengxin.jobs.PublishJobsTest.fillDay;
import static com.raltelix.chengxin.jobs.PublishJobsTest.find;
import static com.raltelix.chengxin.jobs.PublishJobsTest.idle;
import static com.raltelix.chengxin.jobs.PublishJobsTest.pay;
import static com.raltelix.chengxin.jobs.PublishJobsTest.payDialog;
import static com.raltelix.chengxin.jobs.PublishJobsTest.publish;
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
        publishIn("13870000001", "大连传菜员", "180", "中山区", "12");
        publishIn("13870000001", "大连装卸工", "120", "西岗区", "32");
        StubServerRule.signIn("13870000101", 1, true);
        NewOfficeFragment feed = feed("大连市", "210200");
        RecyclerView list = feed.getView().findViewById(R.id.recommend_office_list);
        rows(list, "大连装卸工", "大连传菜员");
        press(feed, R.id.xinzi_tv);
        rows(list, "大连传菜员", "大连装卸工");

        press(feed, R.id.gangwei_classity_tv);
        View popup = popup().getContentView();
        find(popup, "物流仓储").performClick();
        idle();
        find(popup, "装卸工").performClick();
        rows(list, "大连装卸工");

        press(feed, R.id.shaixuan_classity_tv);
        find(popup().getContentView(), "重置").performClick();
        rows(list, "大连装卸工", "大连传菜员");
        press(feed, R.id.shaixuan_classity_tv);
        popup = popup().getContentView();
        find(popup, "中山区").performClick();
        find(popup, "100-200元").performClick();
        find(popup, "确定").performClick();
        rows(list, "大连传菜员");

        swipe(feed.getView().findViewById(R.id.recommend_office_refresh), -600);
        StubServerRule.until(() -> feed.page == 2);
        rows(list, "大连传菜员");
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
        main.onRequestPermissionsResult(4, location, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("权限不通过!", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        press(feed, R.id.select_city);
        SelectCityActivity select = Robolectric.buildActivity(SelectCityActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View cities = select.findViewById(R.id.city);
        StubServerRule.until(() -> find(cities, "大连市") != null);
        RecyclerView provinces = select.findViewById(R.id.rv_sort_left);
        provinces.findViewHolderForAdapterPosition(2).itemView.performClick();
        StubServerRule.until(() -> find(cities, "深圳市") != null);
        find(cities, "深圳市").performClick();
        assertTrue(select.isFinishing());
        assertEquals("440300", LocationUtil.cityCode);
        feed.onResume();
        assertEquals("深圳市", ((TextView) feed.getView().findViewById(R.id.select_city)).getText().toString());

        System.setProperty("amap.city", "沈阳市");
        System.setProperty("amap.adcode", "210102");
        try {
            press(feed, R.id.chongxindinwgei_tv);
        } finally {
            System.clearProperty("amap.city");
            System.clearProperty("amap.adcode");
        }
        assertEquals("沈阳市", ((TextView) feed.getView().findViewById(R.id.select_city)).getText().toString());
        assertEquals("210102", LocationUtil.cityCode);
    }

    @Test
    public void j12SearchByKeywordKeepsHistoryAndHotWords() {
        publish("13870000003", "搜索甲传菜", 1, "2", false);
        publish("13870000003", "搜索乙传菜", 1, "2", false);
        StubServerRule.signIn("13870000103", 1, true);
        LocationUtil.cityCode = "210600";
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        click(search, R.id.search_tv);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.search_et)).setText("搜索");
        click(search, R.id.search_tv);
        rows(search.findViewById(R.id.result_list), "搜索乙传菜", "搜索甲传菜");

        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView history = again.findViewById(R.id.history_list);
        assertEquals(Arrays.asList("搜索"), texts(history, R.id.alive_type_tv));
        View hot = again.findViewById(R.id.hot_labels);
        StubServerRule.until(() -> find(hot, "搜索") != null);
        find(hot, "搜索").performClick();
        rows(again.findViewById(R.id.result_list), "搜索乙传菜", "搜索甲传菜");
        click(again, R.id.delete_history);
        assertEquals(0, history.getAdapter().getItemCount());
    }

    @Test
    public void j13DetailHasATabPerDayAndNavigatesWithTheMapApps() {
        publish("13870000004", "详情两天传菜", 2, "2", false);
        StubServerRule.signIn("13870000104", 1, true);
        Intent intent = found("详情两天传菜");
        assertEquals(PartTimeDetailActivity.class.getName(), intent.getComponent().getClassName());
        PartTimeDetailActivity detail = detail(intent, "详情两天传菜");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.vt).getVisibility());
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) detail.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals("辽宁省丹东市振兴区站前广场", ((TextView) detail.findViewById(R.id.office_address)).getText().toString());

        navigate(detail, "高德地图");
        assertEquals("您还未安装高德地图！", ShadowToast.getTextOfLatestToast());
        for (String pkg : new String[]{"com.autonavi.minimap", "com.baidu.BaiduMap"}) {
            PackageInfo p = new PackageInfo();
            p.packageName = pkg;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
        }
        navigate(detail, "高德地图");
        Intent amap = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", amap.getPackage());
        assertTrue(amap.getDataString(), amap.getDataString().startsWith("amapuri://route/plan?") && amap.getDataString().contains("dname=站前广场"));
        navigate(detail, "百度地图");
        assertTrue(shadowOf(detail).getNextStartedActivity().getDataString().startsWith("baidumap://map/direction?"));
    }

    @Test
    public void j14ApplyFromTheListWithATimeAndFromTheDetailAfterRealName() {
        publish("13870000005", "报名两天传菜", 2, "2", false);
        StubServerRule.signIn("13870000105", 1, true);
        SearchActivity search = search("报名两天传菜");
        RecyclerView list = search.findViewById(R.id.result_list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.baoming_tv).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.baoming_tv).performClick();
        assertEquals("请选择报名时间", ShadowToast.getTextOfLatestToast());
        RecyclerView times = sheet.findViewById(R.id.recycler_time);
        idle();
        times.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.time_tv).performClick();
        sheet.findViewById(R.id.baoming_tv).performClick();
        StubServerRule.until(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));

        SharedPreferencesManager.setValue("chenxinuser_auth", 0);
        PartTimeDetailActivity detail = detail(found("报名两天传菜"), "报名两天传菜");
        click(detail, R.id.rightnow_apply);
        StubServerRule.until(() -> ShadowDialog.getLatestDialog() instanceof ApproveTipDialog);
        SharedPreferencesManager.setValue("chenxinuser_auth", 1);
        click(detail, R.id.rightnow_apply);
        TextView button = detail.findViewById(R.id.rightnow_apply);
        StubServerRule.until(() -> "已报名".contentEquals(button.getText()));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("已报名"), texts(search("报名两天传菜").findViewById(R.id.result_list), R.id.baoming_tv));
    }

    @Test
    public void j15CallOrChatWithTheRecruiter() {
        publish("13870000006", "联系招聘者", 1, "2", false);
        int boss = SharedPreferencesManager.getIntValue("chenxinuser_id");
        StubServerRule.signIn("13870000106", 1, false);
        PartTimeDetailActivity detail = detail(found("联系招聘者"), "联系招聘者");
        click(detail, R.id.phone_contact);
        StubServerRule.until(() -> ShadowDialog.getLatestDialog() instanceof CallPhoneTipDialog);
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("13890009999", ((TextView) call.findViewById(R.id.phone_number)).getText().toString());
        call.findViewById(R.id.confirm).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13890009999", dial.getDataString());

        click(detail, R.id.online_contact);
        StubServerRule.until(() -> ShadowDialog.getLatestDialog() instanceof ApproveTipDialog);
        SharedPreferencesManager.setValue("chenxinuser_auth", 1);
        click(detail, R.id.online_contact);
        Intent[] chat = new Intent[1];
        StubServerRule.until(() -> (chat[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals("zpz" + boss, chat[0].getData().getQueryParameter("targetId"));
    }

    @Test
    public void j16FollowPublishersAndSeeTheirJobs() {
        publish("13870000007", "关注甲的岗位", 1, "2", false);
        publish("13870000008", "关注乙的岗位", 1, "2", false);
        StubServerRule.signIn("13870000107", 1, true);
        for (String job : new String[]{"关注甲的岗位", "关注乙的岗位"}) {
            PartTimeDetailActivity detail = detail(found(job), job);
            click(detail, R.id.announcer_follow);
            TextView follow = detail.findViewById(R.id.announcer_follow);
            StubServerRule.until(() -> "已关注".contentEquals(follow.getText()));
            assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        }
        assertEquals("已关注", ((TextView) detail(found("关注甲的岗位"), "关注甲的岗位").findViewById(R.id.announcer_follow)).getText().toString());

        MyFollowActivity follows = Robolectric.buildActivity(MyFollowActivity.class).setup().get();
        RecyclerView list = follows.findViewById(R.id.my_follow_list);
        StubServerRule.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("138****0008", "138****0007"), texts(list, R.id.user_name));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        JobListActivity jobs = Robolectric.buildActivity(JobListActivity.class, shadowOf(follows).getNextStartedActivity()).setup().get();
        rows(jobs.findViewById(R.id.job_invite_list), "关注甲的岗位");
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cancel_follow).performClick();
        StubServerRule.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j17ReportAJobOnce() {
        publish("13870000009", "举报的岗位", 1, "2", false);
        StubServerRule.signIn("13870000109", 1, true);
        PartTimeDetailActivity detail = detail(found("举报的岗位"), "举报的岗位");
        for (String toast : new String[]{"举报成功，我们会尽快核实", "您已举报过该岗位"}) {
            ((EasyTitleBar) detail.findViewById(R.id.parttime_detail_titleBar)).getRightLayout(0).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv).performClick();
            StubServerRule.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void j18AnswerTheRecruitersInvitations() {
        String seeker = "13870000110";
        int id = seeker(seeker, true);
        int[] days = {publish("13870000010", "邀请甲", 1, "2", false).get(0).id, publish("13870000010", "邀请乙", 1, "2", false).get(0).id};
        for (int day : days) assertEquals("200", invite("13870000010", id, day));
        StubServerRule.signIn(seeker, 1, true);
        JobInviteActivity invites = Robolectric.buildActivity(JobInviteActivity.class).setup().get();
        RecyclerView list = invites.findViewById(R.id.job_invite_list);
        rows(list, "邀请乙", "邀请甲");

        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.agree).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消").performClick();
        idle();
        row.findViewById(R.id.agree).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        StubServerRule.until(() -> "已同意".contentEquals(((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.agree)).getText()));
        assertEquals("工作邀请已接受", ShadowToast.getTextOfLatestToast());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(invites).getNextStartedActivity();
        assertEquals(days[0], open.getIntExtra("id", 0));
        JobInviteDetailActivity detail = Robolectric.buildActivity(JobInviteDetailActivity.class, open).setup().get();
        StubServerRule.until(() -> "邀请甲".contentEquals(((TextView) detail.findViewById(R.id.parttime_title)).getText()));
        click(detail, R.id.disagree);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        StubServerRule.until(() -> "工作邀请已拒绝".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("邀请乙"), texts(delivery(1).findViewById(R.id.delivery_record_list), R.id.office_title));
    }

    @Test
    public void j19MyApplicationsAndTheirDetail() {
        int first = publish("13870000011", "投递甲", 1, "2", false).get(0).id;
        int second = publish("13870000011", "投递乙", 1, "2", false).get(0).id;
        assertEquals("200", PublishJobsTest.apply("13870000111", first));
        assertEquals("200", PublishJobsTest.apply("13870000111", second));
        DeliveryRecordActivity records = delivery(2);
        RecyclerView list = records.findViewById(R.id.delivery_record_list);
        assertEquals(Arrays.asList("投递乙", "投递甲"), texts(list, R.id.office_title));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(records).getNextStartedActivity();
        assertEquals(DeliveryDetailActivity.class.getName(), open.getComponent().getClassName());
        DeliveryDetailActivity detail = Robolectric.buildActivity(DeliveryDetailActivity.class, open).setup().get();
        StubServerRule.until(() -> "投递甲".contentEquals(((TextView) detail.findViewById(R.id.parttime_title)).getText()));
        assertEquals("100.00", ((TextView) detail.findViewById(R.id.office_money)).getText().toString());
    }

    // --- rules ---

    @Test
    public void aNoShowBarsApplyingForAWeek() {
        String boss = "13870000012", seeker = "13870000112";
        int day = publish(boss, "爽约的岗位", 1, "2", true).get(0).id;
        publish(boss, "爽约后的岗位", 1, "2", false);
        PublishJobsTest.apply(seeker, day);
        int order = PublishJobsTest.workers(boss, day, "2").get(0).order_id;
        assertEquals("200", code(ask(DYYView.class, v -> new DYYPresenter(v).bad_agree(ctx(), enc("{\"id\":\"" + order + "\"}")))));
        StubServerRule.signIn(seeker, 1, true);
        PartTimeDetailActivity detail = detail(found("爽约后的岗位"), "爽约后的岗位");
        click(detail, R.id.rightnow_apply);
        StubServerRule.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("您有爽约记录，"));
        assertEquals("立即报名", ((TextView) detail.findViewById(R.id.rightnow_apply)).getText().toString());
    }

    @Test
    public void invitationsAndFollowsAreChecked() {
        String boss = "13870000013", other = "13870000014", seeker = "13870000113";
        int id = seeker(seeker, false);
        int day = publish(boss, "规则邀请", 1, "2", false).get(0).id;
        assertEquals("200", invite(boss, id, day));
        assertEquals("已邀请过该求职者", invite(boss, id, day));
        publish(other, "别人的岗位", 1, "2", false);
        assertEquals("无权操作", invite(other, id, day));

        StubServerRule.signIn(seeker, 1, false);
        JobInviteActivity invites = Robolectric.buildActivity(JobInviteActivity.class).setup().get();
        RecyclerView list = invites.findViewById(R.id.job_invite_list);
        rows(list, "规则邀请");
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.agree).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        StubServerRule.until(() -> "请先实名认证".equals(ShadowToast.getTextOfLatestToast()));

        PartTimeDetailActivity detail = detail(found("规则邀请"), "规则邀请");
        click(detail, R.id.announcer_follow);
        StubServerRule.until(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        StubServerRule.signIn(boss, 2, true);
        PartTimeDetailActivity own = detail(found("规则邀请"), "规则邀请");
        click(own, R.id.announcer_follow);
        StubServerRule.until(() -> "不能关注自己".equals(ShadowToast.getTextOfLatestToast()));
    }

    // --- helpers ---

    /** As PublishJobsTest.publish: one day in 大连 at this wage, area and category, paid from the balance. */
    private static void publishIn(String boss, String title, String money, String area, String sort) {
        StubServerRule.signIn(boss, 2, true);
        StubServerRule.setBalance(boss, "1000.00");
        Bundle b = new Bundle();
        String[][] keys = {{"title", title}, {"phone", "13890009999"}, {"sortId", sort}, {"selectedProvince", "辽宁省"},
                {"selectedCity", "大连市"}, {"selectedArea", area}, {"work_address", "人民路"}, {"cityCode", "210200"},
                {"direct_admit", "0"}, {"selectedDates", "06.01"}, {"selectYearMonthDay", "2031年6月1"}, {"is_show", "2"}, {"time", ""}};
        for (String[] kv : keys) b.putString(kv[0], kv[1]);
        OfficeInfoActivity a = Robolectric.buildActivity(OfficeInfoActivity.class, new Intent().putExtra("key", b)).setup().get();
        fillDay(a.findViewById(R.id.office_info_list), 0, "2", money);
        click(a, R.id.submit_tv);
        pay(payDialog(), 2, "支付成功");
    }

    /** The feed tab of the seeker's main screen, in this city. */
    private static NewOfficeFragment feed(String city, String code) {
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

    private static PopupWindow popup() {
        StubServerRule.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A finger drag on a refresh layout: up (dy < 0) loads more, down refreshes. */
    private static void swipe(SmartRefreshLayout layout, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    /** Waits until the list shows exactly these job titles. */
    private static void rows(RecyclerView list, String... titles) {
        StubServerRule.until(() -> texts(list, R.id.office_title).equals(Arrays.asList(titles)));
    }

    private static List<String> texts(RecyclerView list, int id) {
        idle();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            out.add(h == null ? null : ((TextView) h.itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    private static SearchActivity search(String word) {
        LocationUtil.cityCode = "210600";
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.search_et)).setText(word);
        click(search, R.id.search_tv);
        StubServerRule.until(() -> ((RecyclerView) search.findViewById(R.id.result_list)).getAdapter().getItemCount() > 0);
        return search;
    }

    /** The detail intent of the first search result for this title. */
    private static Intent found(String title) {
        SearchActivity search = search(title);
        rows(search.findViewById(R.id.result_list), title);
        ((RecyclerView) search.findViewById(R.id.result_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        return shadowOf(search).getNextStartedActivity();
    }

    private static PartTimeDetailActivity detail(Intent intent, String title) {
        PartTimeDetailActivity d = Robolectric.buildActivity(PartTimeDetailActivity.class, intent).setup().get();
        StubServerRule.until(() -> title.contentEquals(((TextView) d.findViewById(R.id.parttime_title)).getText()));
        return d;
    }

    private static void navigate(Activity detail, String app) {
        click(detail, R.id.navigation);
        TextView item = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app);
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
        String json = "{\"user_id\":\"" + seeker + "\",\"positioninfo_id\":\"" + day + "\"}";
        return code(ask(UserJobInfoView.class, v -> new UserJobInfoPresenter(v).workInvite(ctx(), enc(json))));
    }

    /** The stand-in's user id of this seeker's account. */
    private static int seeker(String mobile, boolean auth) {
        StubServerRule.signIn(mobile, 1, auth);
        return SharedPreferencesManager.getIntValue("chenxinuser_id");
    }
}
