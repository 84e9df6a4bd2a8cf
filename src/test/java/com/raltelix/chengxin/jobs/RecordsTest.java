/*
 * Drives the seeker's records screens under Robolectric against StubServerRule. Each test signs
 * accounts in with StubServerRule.signIn. It seeds jobs, applications and orders through helpers
 * shared with PublishJobsTest, or by calling presenters directly. It then opens activities and
 * checks lists, dialogs, toasts and started intents. Presenter calls and screen loads run as
 * whichever account was signed in last, so tests switch accounts right before each step, sometimes
 * inside a presenter callback. Record lists come from the PartTimeRecordFragment pages that tab()
 * finds and refreshes, and waits go through until() because replies arrive asynchronously.
 */
package com.raltelix.chengxin.jobs;

import static com.raltelix.chengxin.jobs.PublishJobsTest.*;
import static com.raltelix.chengxin.StubServerRule.signIn;
import static com.raltelix.chengxin.StubServerRule.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.client.android.Intents;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.StubServerRule;
import com.raltelix.chengxin.adapter.PublishedJobInfoAdapter;
import com.raltelix.chengxin.bean.MyPublishedJobBean;
import com.raltelix.chengxin.bean.WorkQrcodeBean;
import com.raltelix.chengxin.presenter.DYYPresenter;
import com.raltelix.chengxin.presenter.EAEPresenter;
import com.raltelix.chengxin.presenter.EAEView;
import com.raltelix.chengxin.presenter.EDAPresenter;
import com.raltelix.chengxin.presenter.JurisdictionPresenter;
import com.raltelix.chengxin.presenter.MyPublishedJobPresenter;
import com.raltelix.chengxin.presenter.PartTimeRecordPresenter;
import com.raltelix.chengxin.presenter.PublishJobPresenter;
import com.raltelix.chengxin.presenter.RecruitmentPresenter;
import com.raltelix.chengxin.presenter.ScanResultsPresenter;
import com.raltelix.chengxin.ui.common.activity.ScanResultsActivity;
import com.raltelix.chengxin.ui.common.activity.SelectCityActivity;
import com.raltelix.chengxin.ui.common.activity.SelectDateActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.ApplyDetailActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.CreditRecordActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.LeaveEarlyQiuZhiActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.PartTimeRecordActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.PartTimeRordDetailsActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.PublishJobActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.QZMainActivity;
import com.raltelix.chengxin.ui.qiuzhi.fragment.PartTimeRecordFragment;
import com.raltelix.chengxin.ui.qiuzhi.fragment.RecruitmentFragment;
import com.raltelix.chengxin.ui.zhaopin.activity.DYYDetailsActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.SelectJobSortActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.ZPMainActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.WorkOvertimeActivity;
import com.raltelix.chengxin.view.DYYView;
import com.raltelix.chengxin.view.EDAView;
import com.raltelix.chengxin.view.JurisdictionView;
import com.raltelix.chengxin.view.MyPublishedJobView;
import com.raltelix.chengxin.view.PartTimeRecordView;
import com.raltelix.chengxin.view.PublishJobView;
import com.raltelix.chengxin.view.RecruitmentView;
import com.raltelix.chengxin.view.ScanResultsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J20–J28: the seeker's "job wanted" posts, work records, sign-in and pay changes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RecordsTest {
    /**
     * Workplace coordinates given to today()'s jobs; popup(LAT, LNG) asks from that workplace,
     * while popup("0", "0") asks from far away.
     */
    private static final String LAT = "40.1200", LNG = "124.3800";

    @Test
    public void j20PublishAndEditAJobWantedPost() {
        // The account is signed in before mine() opens the profile, so that screen loads this
        // seeker.
        signIn("13880000001", 1, true);
        QZMainActivity main = (QZMainActivity) ProfileTest.mine("13880000001", 1); // learns the user is verified
        View tab = wanted(main);
        // A fresh account has no posts, so the tab must show its empty page before the first
        // publish.
        until(() -> tab.findViewById(R.id.empty_page).getVisibility() == View.VISIBLE);
        tab.findViewById(R.id.want_job).performClick();
        // The click may start the editor only after a load, so the test waits for a started
        // activity before taking it.
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        PublishJobActivity p = next(main);
        // With nothing chosen the form is refused locally with the intended-city prompt, and
        // nothing is sent.
        click(p, R.id.right_now_publish);
        assertEquals("请选择意向城市", ShadowToast.getTextOfLatestToast());
        // picker() only starts the chooser; its result reaches the editor when back() hands it
        // over.
        SelectJobSortActivity sort = picker(p, R.id.office_intention);
        RecyclerView right = sort.findViewById(R.id.rv_sort_right);
        // The right-hand list holds two sub-categories; position 1 is the one the published row
        // later shows as 传菜员.
        until(() -> count(right) == 2);
        right.findViewHolderForAdapterPosition(1).itemView.performClick();
        click(sort, R.id.next_step);
        back(p, sort);
        // Location permission is granted before the city chooser opens, so that screen runs with
        // location allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SelectCityActivity city = picker(p, R.id.intention_city);
        LabelsView labels = city.findViewById(R.id.city);
        // Waits for the three city labels; index 1 is the city the published row later shows as
        // 大连市.
        until(() -> labels.getChildCount() == 3);
        labels.getChildAt(1).performClick();
        back(p, city);
        SelectDateActivity date = picker(p, R.id.free_date);
        // Taps the next-month arrow, days 6 and 7, then done; the two days become the two
        // comma-separated entries checked below.
        for (String t : new String[]{">", "6", "7", "完成"}) find(date.getWindow().getDecorView(), t).performClick();
        back(p, date);
        assertEquals(2, text(p, R.id.free_date).split(",").length);
        ((EditText) p.findViewById(R.id.intention_area)).setText("甘井子区");
        ((EditText) p.findViewById(R.id.myself_introduction)).setText("周末有空");
        click(p, R.id.right_now_publish);
        // The editor finishes only after the success toast, which is why isFinishing is checked
        // after the wait.
        toast("发布成功");
        assertTrue(p.isFinishing());

        // The same tab view is reused; its list reloads after the editor closes.
        RecyclerView list = tab.findViewById(R.id.published_job_list);
        until(() -> count(list) == 1);
        assertEquals("传菜员", text(row(list, 0), R.id.job_intention));
        assertEquals("大连市", text(row(list, 0), R.id.intention_city));
        // Edit opens the same PublishJobActivity, filled from the saved post.
        row(list, 0).findViewById(R.id.edit).performClick();
        PublishJobActivity edit = next(main);
        assertEquals("周末有空", text(edit, R.id.myself_introduction));
        ((EditText) edit.findViewById(R.id.myself_introduction)).setText("工作日晚上有空");
        click(edit, R.id.right_now_publish);
        toast("发布成功");
        // The adapter's data is polled rather than the row text, so the check passes only once the
        // edited remark has been reloaded from the server.
        until(() -> "工作日晚上有空".equals(((PublishedJobInfoAdapter) list.getAdapter()).getData().get(0).getRemark()));
        // Reopening the editor shows that the stored post changed, not just the form.
        row(list, 0).findViewById(R.id.edit).performClick();
        assertEquals("工作日晚上有空", text(next(main), R.id.myself_introduction));
    }

    @Test
    public void j21ViewAndDeleteMyPosts() {
        signIn("13881000001", 1, true);
        // post() publishes directly through PublishJobPresenter with classify values "11" and
        // "21"; "200" is the success reply code.
        assertEquals("200", post("11", ""));
        assertEquals("200", post("21", ""));
        // The seeker is still signed in from signIn, so the main screen is built without another
        // sign-in.
        QZMainActivity main = Robolectric.buildActivity(QZMainActivity.class).setup().get();
        View tab = wanted(main);
        RecyclerView list = tab.findViewById(R.id.published_job_list);
        until(() -> count(list) == 2);
        row(list, 0).findViewById(R.id.delete).performClick();
        // Cancelling the confirmation leaves both rows in place.
        find(dialog(), "取消").performClick();
        // Deletes the second row; the row left must be the other post, 促销员.
        act(row(list, 1), R.id.delete, "确定", "删除成功");
        until(() -> count(list) == 1);
        assertEquals("促销员", text(row(list, 0), R.id.job_intention));
        act(row(list, 0), R.id.delete, "确定", "删除成功");
        // Removing the last post brings back the empty page.
        until(() -> tab.findViewById(R.id.empty_page).getVisibility() == View.VISIBLE);
    }

    @Test
    public void j22RecordsByStatusWithDetailAndTimeline() {
        String boss = "13882000001", me = "13882000002";
        // Two days of one job that is not directly admitted, so the seeker's applications stay in
        // the applied tab.
        List<MyPublishedJobBean> fair = publish(boss, "展会发单员", 2, "1", false);
        // The seeker is put on a second job through working(); hired[0] is the job day id that the
        // detail screen later passes on.
        int[] hired = working(boss, "超市理货", "2", me);
        for (MyPublishedJobBean j : fair) apply(me, j.id);
        PartTimeRecordActivity a = open(me);
        // Tab 1 is read as the applied list and tab 2 as the admitted list.
        RecyclerView applied = tab(a, 1), admitted = tab(a, 2);
        until(() -> count(applied) == 2 && count(admitted) == 1);
        assertEquals("展会发单员", text(row(applied, 0), R.id.class_name_tv));
        // A still-applied row offers the cancel link.
        assertEquals(View.VISIBLE, row(applied, 1).findViewById(R.id.quxiao_tv).getVisibility());
        // The row text joins city, date with hours, and wage with bars, the wage having two
        // decimals.
        assertEquals("丹东市 | 06-01 08:00~12:00 | 100.00元", text(row(admitted, 0), R.id.city_tv));
        assertEquals(View.VISIBLE, row(admitted, 0).findViewById(R.id.fangqi_linear).getVisibility());
        row(admitted, 0).performClick();
        PartTimeRordDetailsActivity d = next(a);
        RecyclerView log = d.findViewById(R.id.recyclerView);
        // A direct admit leaves two log entries, and the newest is shown first.
        until(() -> count(log) == 2);
        assertEquals("已录取", ((EasyTitleBar) d.findViewById(R.id.name_titleBar)).getTitleView().getText().toString());
        assertEquals("已被直接录取", text(row(log, 0), R.id.content_tv));
        // The detail's sign-in button stays hidden for this record.
        assertEquals(View.GONE, d.findViewById(R.id.sign_tv).getVisibility());
        // chakan_tv opens ApplyDetailActivity with the job day id as a String extra.
        click(d, R.id.chakan_tv);
        Intent job = shadowOf(d).getNextStartedActivity();
        assertEquals(ApplyDetailActivity.class.getName(), job.getComponent().getClassName());
        assertEquals(String.valueOf(hired[0]), job.getStringExtra("id"));
    }

    @Test
    public void j23CancelDeleteAndGiveUp() {
        String boss = "13883000001", me = "13883000002";
        int day = publish(boss, "展会发单员", 1, "1", false).get(0).id;
        int[] hired = working(boss, "仓库分拣", "2", me);
        apply(me, day);
        PartTimeRecordActivity a = open(me);
        RecyclerView applied = tab(a, 1), admitted = tab(a, 2);
        until(() -> count(applied) == 1 && count(admitted) == 1);
        row(applied, 0).findViewById(R.id.quxiao_tv).performClick();
        // Dismissing the confirmation with tv_cancel keeps the application.
        dialog().findViewById(R.id.tv_cancel).performClick();
        // This time the cancellation goes through, and the row leaves the applied tab.
        act(row(applied, 0), R.id.quxiao_tv, null, "取消报名成功");
        until(() -> count(applied) == 0);
        act(row(admitted, 0), R.id.fangqi_tv, null, "已放弃工作");
        until(() -> count(admitted) == 0);
        // Tab 5 then collects both withdrawn records: the cancelled one at row 0 and the given-up
        // one at row 1.
        RecyclerView other = tab(a, 5);
        until(() -> count(other) == 2);
        assertEquals("已取消", text(row(other, 0), R.id.status_word_main_tv));
        assertEquals("已放弃", text(row(other, 1), R.id.status_word_main_tv));
        // Only the cancelled record is deleted, so one record remains.
        act(row(other, 0), R.id.delete_tv, null, "删除成功");
        until(() -> count(other) == 1);
        // Both withdrawals also remove the seeker from the recruiter's worker lists of states "1"
        // and "2".
        assertTrue(workers(boss, day, "1").isEmpty());
        assertTrue(workers(boss, hired[0], "2").isEmpty());
    }

    @Test
    public void j24SignInFromARecordAndFromThePopup() {
        String boss = "13884000001", me = "13884000002";
        // Two jobs today at LAT, LNG, both with this seeker admitted; today() leaves the seeker
        // signed in.
        today(boss, "商场促销", me);
        today(boss, "展会引导", me);
        PartTimeRecordActivity a = open(me);
        RecyclerView admitted = tab(a, 2);
        until(() -> count(admitted) == 2);
        row(admitted, 0).findViewById(R.id.sign_tv).performClick();
        // The first tap only opens a confirmation, which is dismissed.
        dialog().findViewById(R.id.tv_cancel).performClick();
        // The confirmed sign-in moves that record out of the admitted tab, leaving one.
        act(row(admitted, 0), R.id.sign_tv, null, "签到成功");
        until(() -> count(admitted) == 1);

        // These properties set the reported position 0.0001 degrees from LAT and LNG, near enough
        // for the popup to offer the job still not signed in.
        System.setProperty("amap.lat", "40.1201");
        System.setProperty("amap.lon", "124.3801");
        // The finally block clears the properties even if a wait fails, so later tests see the
        // default position.
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            QZMainActivity main = Robolectric.buildActivity(QZMainActivity.class).setup().get();
            // idle lets start-up work settle; the reset then makes toast() below match only the
            // popup's sign-in.
            idle();
            ShadowToast.reset();
            // Locating again makes the main screen ask for the sign-in popup at the new position.
            main.findViewById(R.id.chongxindinwgei_tv).performClick();
            until(() -> find(dialog(), "您已到达商场促销的工作地点，是否签到？") != null);
            dialog().findViewById(R.id.tv_commit).performClick();
            toast("签到成功");
        } finally {
            System.clearProperty("amap.lat");
            System.clearProperty("amap.lon");
        }
        // Both signed-in records are now in tab 3; the popup's one is second and waits for the
        // recruiter's confirmation.
        RecyclerView work = tab(a, 3);
        until(() -> count(work) == 2);
        assertEquals("待确认签到", text(row(work, 1), R.id.status_word_main_tv));
    }

    @Test
    public void j24SignInByScanningTheJobQr() {
        String boss = "13884100001", me = "13884100002";
        // later is a working() day in state "2", and now is today's job; only the second is at its
        // sign-in time.
        int later = working(boss, "周末搬家", "2", me)[0], now = today(boss, "超市理货", me)[0];
        // Scanning the QR of a job not yet due reports 未到签到时间 instead of offering a sign-in.
        ScanResultsActivity early = scan(qr(boss, later), me);
        assertEquals("未到签到时间", text(early, R.id.qiandao_type));
        ScanResultsActivity s = scan(qr(boss, now), me);
        assertEquals("打卡签到", text(s, R.id.qiandao_type));
        assertEquals("工作岗位：超市理货", text(s, R.id.work_name_tv));
        // Tapping the sign-in area asks for confirmation before anything is sent.
        click(s, R.id.linear);
        assertEquals("是否确认签到？", text(dialog(), R.id.text_tv));
        dialog().findViewById(R.id.tv_commit).performClick();
        // After confirming, the status text turns to 已签到.
        until(() -> text(s, R.id.qiandao_type).equals("已签到"));
        // A second tap opens no new confirmation, so find() returns null.
        click(s, R.id.linear);
        assertEquals(null, find(dialog(), "是否确认签到？"));
    }

    @Test
    public void openDetailsReloadWhenTheOtherSideChangesTheRecord() {
        String boss = "13884200001", me = "13884200002";
        int[] ids = today(boss, "商场促销", me);
        // the recruiter's phone, RongCloud connected by its main screen, shows the day's workers
        signIn(boss, 2, true);
        Robolectric.buildActivity(ZPMainActivity.class).setup();
        // dyy() opens the recruiter's DYYDetailsActivity for this job day, and its list holds the
        // day's single worker.
        RecyclerView workers = dyy(ids[0]).findViewById(R.id.recyclerView);
        until(() -> count(workers) == 1);
        signIn(me, 1, true);
        // The sign-in is sent as the seeker; the boss is signed in again inside the callback so
        // the recruiter's open screen keeps running as the recruiter.
        ask(PartTimeRecordView.class, v -> {
            new PartTimeRecordPresenter(v).signIn(ctx(), enc("{\"id\":\"" + ids[1] + "\",\"state\":\"5\"}"), 0);
            signIn(boss, 2, true); // the seeker signed in on their own phone
        });
        // The recruiter's row changes to 确认签到 with no manual refresh, which is the reload this
        // test checks.
        until(() -> text(row(workers, 0), R.id.status_tv).equals("确认签到"));
        // the seeker's phone shows the record when the recruiter confirms the sign-in
        signIn(me, 1, true);
        Robolectric.buildActivity(QZMainActivity.class).setup();
        // The record detail is opened for the order id, given as a String extra.
        PartTimeRordDetailsActivity d = Robolectric.buildActivity(PartTimeRordDetailsActivity.class, new Intent().putExtra("id", "" + ids[1])).setup().get();
        EasyTitleBar title = d.findViewById(R.id.name_titleBar);
        until(() -> title.getTitleView().getText().toString().equals("待确认签到"));
        signIn(boss, 2, true);
        ask(DYYView.class, v -> {
            // The recruiter sets the order to state "6"; the seeker is signed in again so the open
            // detail reloads as its owner and shows 工作中.
            new DYYPresenter(v).updateWorkState(ctx(), enc("{\"id\":\"" + ids[1] + "\",\"state\":\"6\"}"));
            signIn(me, 1, true);
        });
        until(() -> title.getTitleView().getText().toString().equals("工作中"));
    }

    @Test
    public void j25ReportWorkCompleted() {
        String boss = "13885000001", me = "13885000002";
        // The seeker's order starts in state "6" and so is listed in tab 3.
        int[] ids = working(boss, "餐厅帮厨", "6", me);
        PartTimeRecordActivity a = open(me);
        RecyclerView work = tab(a, 3);
        until(() -> count(work) == 1);
        row(work, 0).performClick();
        PartTimeRordDetailsActivity d = next(a);
        // The test waits for the four log entries so the detail has loaded before the finish
        // button is used.
        until(() -> count(d.findViewById(R.id.recyclerView)) == 4);
        click(d, R.id.work_finish_tv);
        dialog().findViewById(R.id.tv_cancel).performClick();
        // The button is on the activity itself, so act() is given the window's decor view instead
        // of a list row.
        act(d.getWindow().getDecorView(), R.id.work_finish_tv, null, "已申请工作完成");
        // After the request the finish button hides, so it cannot be sent twice.
        until(() -> d.findViewById(R.id.work_finish_tv).getVisibility() == View.GONE);
        // The newest log entry is first and records the request.
        assertEquals("已申请工作完成", text(row(d.findViewById(R.id.recyclerView), 0), R.id.content_tv));
        signIn(boss, 2, true);
        // On the recruiter's side the worker row then offers 确认完成.
        RecyclerView rv = dyy(ids[0]).findViewById(R.id.recyclerView);
        until(() -> count(rv) == 1);
        assertEquals("确认完成", text(row(rv, 0), R.id.status_tv));
    }

    @Test
    public void j26ApplyToLeaveEarly() {
        String boss = "13886000001", me = "13886000002";
        working(boss, "仓库分拣", "6", me);
        PartTimeRecordActivity a = open(me);
        RecyclerView work = tab(a, 3);
        until(() -> count(work) == 1);
        row(work, 0).findViewById(R.id.zaotuishenqiang_tv).performClick();
        LeaveEarlyQiuZhiActivity l = next(a);
        // An empty reason is refused before the time is checked.
        click(l, R.id.sure_tv);
        assertEquals("请输入早退原因", ShadowToast.getTextOfLatestToast());
        ((EditText) l.findViewById(R.id.zaotui_content)).setText("家里有事");
        click(l, R.id.sure_tv);
        assertEquals("请请选择早退时间", ShadowToast.getTextOfLatestToast());
        click(l, R.id.linear_time);
        // Picks the first entry of the time picker; the shown value is kept to compare with the
        // dialog later.
        pick(0, 0);
        String time = text(l, R.id.select_tv);
        click(l, R.id.sure_tv);
        toast("早退申请已提交");
        assertTrue(l.isFinishing());
        // tab() is called again only to refresh the same list.
        tab(a, 3);
        until(() -> text(row(work, 0), R.id.status_word_main_tv).equals("申请早退"));
        // opens() waits for a new dialog, not one left over from before.
        opens(row(work, 0).findViewById(R.id.see_zaotuiyuanyin_tv));
        assertEquals("家里有事", text(dialog(), R.id.reason_tv));
        assertEquals(time, text(dialog(), R.id.time_tv));
    }

    @Test
    public void j27ReviewOvertimeEarlyLeaveAndEarlyEndPay() {
        String boss = "13887000001", me = "13887000002";
        int[] ot = working(boss, "夜市帮厨", "6", me);
        // Adds 50 of overtime to the ot job's day through the recruiter's screens.
        overtime(ot[0]);
        int[] lv = working(boss, "夜市理货", "6", me);
        signIn(me, 1, true);
        // The seeker asks to leave early: state "10" with time 15:00 and a reason.
        record(o -> o.signIn(ctx(), enc("{\"id\":\"" + lv[1] + "\",\"state\":\"10\",\"remark_time\":\"15:00\",\"remark\":\"家里有事\"}"), 0));
        signIn(boss, 2, true);
        // The recruiter agrees to the early leave and sets its pay at 60.
        ask(EDAView.class, v -> new EDAPresenter(v).agreeLeaveEarly(ctx(), enc("{\"id\":\"" + lv[1] + "\",\"money\":\"60\"}")));
        int[] end = working(boss, "夜市搬运", "6", me);
        // The early-end call names its workers by user id, so the seeker's id is read from the
        // recruiter's list.
        String uid = String.valueOf(workers(boss, end[0], "2").get(0).getUser_id());
        ask(EAEView.class, v -> new EAEPresenter(v).earlyEndWork(ctx(), enc("{\"pinfo_id\":\"" + end[0]
                + "\",\"tqjs_content\":\"客流少\",\"tqjs_time\":\"10:00\",\"money\":\"50\",\"user_str\":\"" + uid + "\"}")));

        // Three working orders now sit in tab 3: early end at row 0, early leave at row 1 and
        // overtime at row 2.
        PartTimeRecordActivity a = open(me);
        RecyclerView work = tab(a, 3);
        until(() -> count(work) == 3);
        opens(row(work, 2).findViewById(R.id.see_add_gongzi_tv));
        // The overtime dialog shows the wage plus overtime: 100 + 50 = 150.00.
        assertEquals("150.00", text(dialog(), R.id.true_get_money));
        answer(R.id.lianxi_tv, "已同意");
        until(() -> text(row(work, 2), R.id.status_word_vice_tv).equals("已同意加班"));
        opens(row(work, 2).findViewById(R.id.see_add_gongzi_tv));
        // Once the overtime is agreed, its answer buttons are hidden.
        assertEquals(View.GONE, dialog().findViewById(R.id.linear).getVisibility());

        opens(row(work, 1).findViewById(R.id.see_zaotuigongzi_tv));
        assertEquals("60.00元", text(dialog(), R.id.true_get_money));
        // Disputing the early-leave pay moves that order out of tab 3 and into tab 5.
        answer(R.id.quxiao_tv, "已提交异议");
        until(() -> count(work) == 2);
        opens(row(work, 0).findViewById(R.id.tiqian_jiesu_tv));
        assertEquals("客流少", text(dialog(), R.id.reason));
        // Agreeing to the early end settles that order, and it moves to tab 4.
        answer(R.id.tongyi_tv, "已同意");
        until(() -> count(work) == 1);
        RecyclerView settled = tab(a, 4), disputed = tab(a, 5);
        until(() -> count(settled) == 1 && count(disputed) == 1);
        assertEquals("提前结束", text(row(settled, 0), R.id.status_word_main_tv));
        assertEquals("有异议", text(row(disputed, 0), R.id.status_word_main_tv));
        // the agreed overtime is paid with the wage
        signIn(boss, 2, true);
        // Confirming the overtime order's work pays 150.00 into the money log: the wage together
        // with the agreed overtime.
        ask(DYYView.class, v -> new DYYPresenter(v).work_ok(ctx(), enc("{\"id\":\"" + ot[1] + "\",\"state\":\"6\"}")));
        assertTrue(StubServerRule.rows("money_log").contains("\"title\":\"兼职工资：夜市帮厨\",\"money\":\"150.00\""));
    }

    @Test
    public void j28CreditRecordListsNoShows() {
        String boss = "13888000001", me = "13888000002";
        int[] a = working(boss, "展会发单员", "2", me), b = working(boss, "快递分拣", "2", me);
        // Each order is marked as a no-show by the recruiter; the copy into order keeps it
        // effectively final for the lambda.
        for (int order : new int[]{a[1], b[1]}) {
            ask(DYYView.class, v -> new DYYPresenter(v).bad_agree(ctx(), enc("{\"id\":\"" + order + "\"}")));
        }
        signIn(me, 1, true);
        CreditRecordActivity c = Robolectric.buildActivity(CreditRecordActivity.class).setup().get();
        RecyclerView rv = c.findViewById(R.id.break_appointment_list);
        until(() -> count(rv) == 2);
        // Two no-shows give the count 爽约2次.
        assertEquals("爽约2次", text(c, R.id.break_appointment_frequency));
        // The newest no-show, 快递分拣, is listed first.
        assertEquals("快递分拣", text(row(rv, 0), R.id.office_title));
        // The older row shows the wage of 100 with a currency sign and two decimals.
        assertEquals("￥100.00", text(row(rv, 1), R.id.office_money));
    }

    @Test
    public void postAndRecordRules() {
        String boss = "13889000001", me = "13889000002", other = "13889000003";
        signIn(boss, 2, true);
        // An account signed in with role 2 cannot post.
        assertEquals("请切换为求职者身份", post("11", ""));
        signIn(me, 1, true);
        // A post with classify "1" is refused with the choose-category message.
        assertEquals("请选择求职意向", post("1", ""));
        assertEquals("200", post("11", ""));
        // The post's id is read from the first item of the seeker's own post list.
        String id = JsonParser.parseString(data(ask(RecruitmentView.class, v -> new RecruitmentPresenter(v).getPublishedJob(ctx(),
                enc("{\"page\":\"1\",\"limit\":\"10\"}"))))).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        signIn(other, 1, true);
        // A different seeker who sends that id to edit it is refused.
        assertEquals("无权操作", post("12", id));

        int[] ids = working(boss, "临时搬运", "6", me);
        signIn(me, 1, true);
        // An order in state "6" can be neither deleted nor given up early, and with no overtime
        // request there is nothing to answer.
        assertEquals("当前状态不能删除", record(o -> o.DelOrderToQzz(ctx(), enc("{\"id\":\"" + ids[1] + "\"}"), 0)));
        assertEquals("当前状态不能进行此操作", record(o -> o.Tiqian_giveOpWork(ctx(), enc("{\"id\":\"" + ids[1] + "\"}"), 0)));
        assertEquals("暂无相关申请", record(o -> o.Overtime_ok(ctx(), enc("{\"id\":\"" + ids[1] + "\",\"state\":\"1\"}"))));
        // the popup offers today's admitted job only near its workplace
        int order = today(boss, "临时促销", me)[1];
        // From "0","0" the popup flag is "2"; at the workplace the reply names today's order.
        assertEquals("2", popup("0", "0").get("is_show").getAsString());
        assertEquals(String.valueOf(order), popup(LAT, LNG).get("id").getAsString());
        signIn(other, 1, true);
        // Signing in by scan is refused for a seeker who was not admitted to that job.
        assertEquals("您未被录取该岗位", code(ask(ScanResultsView.class, v -> new ScanResultsPresenter(v).Home_actionSignin(ctx(),
                enc("{\"pinfo_id\":\"" + ids[0] + "\"}")))));
        // Another seeker cannot view the early end of this seeker's order.
        assertEquals("无权操作", record(o -> o.showAdvanceOver(ctx(), enc("{\"id\":\"" + ids[1] + "\"}"), "")));
    }

    // --- helpers ---

    private static JsonObject popup(String lat, String lng) {
        // The coordinates go into the JSON unquoted, as numbers, and the reply's data object is
        // returned.
        return new Gson().fromJson(data(ask(JurisdictionView.class, v -> new JurisdictionPresenter(v).Thirdpartylogin_getIsSignInPopUp(ctx(),
                enc("{\"longitude\":" + lng + ",\"latitude\":" + lat + "}")))), JsonObject.class);
    }

    /** Taps a button that loads and shows a dialog, and waits for that dialog. */
    private static void opens(View button) {
        // The dialog that is current before the tap is kept, so the wait passes only for a
        // different dialog that is showing.
        Dialog before = StubServerRule.dialog();
        button.performClick();
        until(() -> StubServerRule.dialog() != before && StubServerRule.dialog().isShowing());
    }

    /** Taps an answer button of the latest pay dialog and waits for the toast. */
    private static void answer(int button, String text) {
        // The toast is reset first, so the wait matches only a toast caused by this tap.
        ShadowToast.reset();
        dialog().findViewById(button).performClick();
        toast(text);
    }

    /** A one-day direct-admit job today at (LAT, LNG), this seeker admitted and signed in; returns {day, order}. */
    private static int[] today(String boss, String title, String seeker) {
        // The job is dated today in the two formats that publish's date keys use, with LAT and LNG
        // as its place.
        Date now = new Date();
        int day = publish(boss, title, 1, "1", true, "100", "selectYearMonthDay", new SimpleDateFormat("yyyy年M月d").format(now),
                "selectedDates", new SimpleDateFormat("MM.dd").format(now), "lat", LAT, "lng", LNG).get(0).id;
        apply(seeker, day);
        // The job is a direct admit, so the seeker is in the state "2" worker list at once.
        int order = workers(boss, day, "2").get(0).order_id;
        // The seeker is left signed in for the caller.
        signIn(seeker, 1, true);
        return new int[]{day, order};
    }

    /** The recruiter's overtime (50 yuan) for the day's workers, paid from the balance; returns the sum it showed. */
    static String overtime(int day) {
        DYYDetailsActivity a = dyy(day);
        // The worker list must load before overtime can be added for it.
        until(() -> count(a.findViewById(R.id.recyclerView)) > 0);
        click(a, R.id.add_work_tv);
        WorkOvertimeActivity w = next(a);
        ((EditText) w.findViewById(R.id.work_overtime_salary)).setText("50");
        click(w, R.id.select_office_time);
        // Two time picks set the overtime hours before the workers are chosen.
        pick(0, 0);
        pick(13, 30);
        pickWorkers(w, -1);
        click(w, R.id.next);
        // The amount to pay is filled in asynchronously, so it is read only once it is non-empty.
        until(() -> !text(w, R.id.pay_money).isEmpty());
        String money = text(w, R.id.pay_money);
        click(w, R.id.confirm);
        // Option 2 pays from the balance, and the payment is done when the success toast shows.
        pay(payDialog(), 2, "支付成功");
        return money;
    }

    /** A "job wanted" post in 丹东市 of this category (editing post id when given); returns the reply code. */
    static String post(String classify, String id) {
        // ad_code 210600 goes with 丹东市, and an empty id makes a new post.
        return code(ask(PublishJobView.class, v -> new PublishJobPresenter(v).publishJob(ctx(), enc("{\"ad_code\":\"210600\",\"province\":\"辽宁省\","
                + "\"city\":\"丹东市\",\"want_city\":\"\",\"classify\":\"" + classify + "\",\"remark\":\"\",\"id\":\"" + id + "\"}"))));
    }

    private static String record(Consumer<PartTimeRecordPresenter> call) {
        // Runs one PartTimeRecordPresenter call as the signed-in account and returns its reply
        // code or message.
        return code(ask(PartTimeRecordView.class, v -> call.accept(new PartTimeRecordPresenter(v))));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T picker(Activity from, int button) {
        click(from, button);
        return (T) next(from);
    }

    private static void back(Activity from, Activity picker) {
        // Robolectric finds the request code from the picker's starting intent, and the opener
        // then receives the picker's result code and data as from a real return.
        shadowOf(from).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The 招我吧 tab of the seeker's main screen. */
    private static View wanted(QZMainActivity main) {
        ((View) find(main.getWindow().getDecorView(), "招我吧").getParent()).performClick();
        idle();
        // After idle the tab's fragment is attached, so its view can be returned.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecruitmentFragment) return f.getView();
        }
        throw new AssertionError("no RecruitmentFragment");
    }

    private static PartTimeRecordActivity open(String seeker) {
        signIn(seeker, 1, true);
        return Robolectric.buildActivity(PartTimeRecordActivity.class).setup().get();
    }

    /** The list of a record tab (1..5), reloaded. */
    private static RecyclerView tab(PartTimeRecordActivity a, int state) {
        // If the page for this state is not created yet, the first pass switches the pager to
        // index state-1 and the second finds it; autoRefresh makes the list reload.
        for (int pass = 0; pass < 2; pass++) {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f instanceof PartTimeRecordFragment && f.getArguments().getInt("state") == state && f.getView() != null) {
                    ((SmartRefreshLayout) f.getView().findViewById(R.id.recommend_office_refresh)).autoRefresh();
                    return f.getView().findViewById(R.id.recommend_office_list);
                }
            }
            ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(state - 1);
            idle();
        }
        throw new AssertionError("no tab " + state);
    }

    /** The work QR of a job day as the recruiter's app gets it. */
    private static String qr(String boss, int day) {
        // Only the recruiter can fetch the QR, so the boss stays signed in and scan() signs the
        // seeker back in.
        signIn(boss, 2, true);
        return new Gson().fromJson(data(ask(MyPublishedJobView.class, v -> new MyPublishedJobPresenter(v).Home_getWorkQrcode(ctx(),
                enc("{\"id\":\"" + day + "\"}")))), WorkQrcodeBean.class).work_qrcode;
    }

    /** The seeker scans this text: the scanner hands it back to ScanResultsActivity as zxing does. */
    private static ScanResultsActivity scan(String text, String seeker) {
        signIn(seeker, 1, true);
        ScanResultsActivity a = Robolectric.buildActivity(ScanResultsActivity.class, new Intent()).setup().get();
        // On start the scan screen launches a capture activity for a result; the test answers it
        // with zxing's result and format extras.
        Intent capture = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, text).putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE"));
        // The status text fills in once the scanned code has been checked with the server.
        until(() -> !text(a, R.id.qiandao_type).isEmpty());
        return a;
    }
}
