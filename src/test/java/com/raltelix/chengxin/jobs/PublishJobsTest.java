/*
 * Drives the recruiter side of the app under Robolectric, from publishing and paying for a job
 * through managing applicants, workers, overtime, early finishes and taking a job offline. Each
 * test clicks real screens and waits on toasts, while job and order state is set up by calling
 * presenters directly through proxy views. `ask` turns a presenter call into its raw reply, `code`
 * and `data` unpack that reply, and `apply`, `seekerStep`, `publish` and `working` chain these to
 * bring a job to a given state before a screen opens. `signIn` switches the acting user for every
 * later call, so after a seeker helper a test signs the recruiter in again before recruiter
 * screens or calls.
 */
package com.raltelix.chengxin.jobs;

import static com.raltelix.chengxin.StubServerRule.signIn;
import static com.raltelix.chengxin.StubServerRule.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.StubServerRule;
import com.raltelix.chengxin.bean.ApplyedListBean;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.MyPublishedJobBean;
import com.raltelix.chengxin.customview.ChoosePaywayDialog;
import com.raltelix.chengxin.presenter.*;
import com.raltelix.chengxin.ui.common.activity.SelectAddressActivity;
import com.raltelix.chengxin.ui.common.activity.SelectDateActivity;
import com.raltelix.chengxin.ui.qiuzhi.fragment.PersonalOfficeListFragment;
import com.raltelix.chengxin.ui.zhaopin.activity.*;
import com.raltelix.chengxin.ui.zhaopin.fragment.*;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.view.*;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** J29–J37: the recruiter publishes, pays for and manages jobs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PublishJobsTest {
    /**
     * Shared parser for `CommonBean` replies and decrypted lists; it keeps no per-test state, so
     * every test can use it.
     */
    private static final Gson GSON = new Gson();
    /**
     * Row positions in the pay dialog's list, passed to `tap`; the tests expect BALANCE to pay,
     * ALIPAY to fail and WECHAT to close the dialog.
     */
    private static final int WECHAT = 0, ALIPAY = 1, BALANCE = 2;

    /**
     * Two day rows at 2 people and 120 each make a total of 2 × 2 × 120 = 480, which the pay
     * dialog must show.
     */
    @Test
    public void j29PublishAJobThroughItsScreensAndPayFromTheBalance() {
        String boss = "13890000001";
        signIn(boss, 2, true);
        StubServerRule.setBalance(boss, "500.00");
        ZPMainActivity main = (ZPMainActivity) ProfileTest.mine(boss, 2); // learns the recruiter is verified
        ((View) find(main.getWindow().getDecorView(), "人才市场").getParent()).performClick();
        TalentMarketAcitivity market = next(main);
        click(market, R.id.to_publish);
        CompleteOfficeActivity step1 = next(market);
        click(step1, R.id.work_class_tv);
        SelectJobSortActivity sort = next(step1);
        RecyclerView right = sort.findViewById(R.id.rv_sort_right);
        // The sort list loads asynchronously, so the test waits for both rows before pressing next
        // with nothing chosen.
        until(() -> count(right) == 2);
        click(sort, R.id.next_step);
        assertEquals("请选择职位分类", ShadowToast.getTextOfLatestToast());
        row(right, 1).performClick();
        click(sort, R.id.next_step);
        // Hands the sort screen's result back to step 1, which is how `work_class_tv` gets the
        // chosen sort's name.
        back(step1, sort);
        assertEquals("传菜员", text(step1, R.id.work_class_tv));

        // Granted before the address screen opens, so no permission request is left for the test
        // to answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        click(step1, R.id.work_address);
        SelectAddressActivity address = next(step1);
        type(address, R.id.search_et, "站前广场");
        click(address, R.id.search_tv);
        click(address, R.id.sure_tv);
        back(step1, address);

        click(step1, R.id.work_date);
        SelectDateActivity date = next(step1);
        View root = date.getWindow().getDecorView();
        // Taps the `>` control, then day cells 10 and 11, then 完成; these are matched by their
        // text, not by id.
        find(root, ">").performClick();
        find(root, "10").performClick();
        find(root, "11").performClick();
        find(root, "完成").performClick();
        back(step1, date);

        type(step1, R.id.contact_phone, "13890009999");
        // Phone and dates are set but the title is still empty, so step 1 refuses with the title
        // toast and opens nothing.
        click(step1, R.id.next_step);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        type(step1, R.id.office_title, "周末传菜员");
        click(step1, R.id.next_step);
        OfficeInfoActivity step2 = next(step1);
        RecyclerView rows = step2.findViewById(R.id.office_info_list);
        // One row per chosen date, so two dates give two rows.
        assertEquals(2, count(rows));
        fillDay(rows, 0, "2", "120");
        // Row 1 copies row 0's hours, head count and wage; the idle lets that copy reach the views
        // before submit.
        row(rows, 1).findViewById(R.id.same_as_above).performClick();
        idle();
        click(step2, R.id.submit_tv);

        ChoosePaywayDialog pay = payDialog();
        assertEquals("480.00", text(dialog(), R.id.total_money));
        pay(pay, BALANCE, "支付成功");
        // Paying closes both publishing steps.
        assertTrue(step2.isFinishing() && step1.isFinishing());
        List<MyPublishedJobBean> mine = mine(boss, "1");
        assertEquals(2, mine.size());
        assertEquals("周末传菜员", mine.get(0).name);
        assertEquals("120.00元/人", mine.get(1).money);
        // A different user's application to the first day returns "200", so the paid job is open
        // for sign-up.
        assertEquals("200", apply("13890000002", mine.get(0).id));
    }

    @Test
    public void j30MyJobsByStatusAndASignInQr() {
        String boss = "13891000001";
        // A two-day job with one place per day fills the recruiting tab with two rows.
        publish(boss, "周末传菜员", 2, "1", false);
        // Steps "5" leave one seeker signed in, so the job sits in the working tab with one row.
        working(boss, "仓库分拣", "5", "13891000002");
        ZPMainActivity main = Robolectric.buildActivity(ZPMainActivity.class).setup().get();
        // `get()` fails the test if the main screen has no `JobFragment`.
        Fragment jobs = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof JobFragment).findFirst().get();
        RecyclerView hiring = page(jobs, MyPublishJobFragment.class, 1), work = page(jobs, MyPublishJobFragment.class, 2);
        until(() -> count(hiring) == 2 && count(work) == 1);
        // through the tabs: a page three tabs away loses its view, and 招聘中 comes back
        for (String tab : new String[]{"已下架", "招聘中"}) find(jobs.getView(), tab).performClick();
        idle();
        assertEquals("待确认签到 1人", text(row(work, 0), R.id.dqr_num));
        row(work, 0).findViewById(R.id.erweima_tv).performClick();
        // The QR dialog fills in after its data arrives, so the test waits for `work_name`.
        until(() -> dialog().findViewById(R.id.work_name) != null);
        assertEquals("仓库分拣", text(dialog(), R.id.work_name));
        // saving needs storage: it asks for it first, then writes the picture
        dialog().findViewById(R.id.save_tv).performClick();
        // Index 0 of the last request must be the read-storage permission.
        assertEquals(android.Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        allow(main);
        toast("保存成功");
        // Exactly one file must be in the public Pictures directory after saving.
        assertEquals(1, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list().length);
        row(work, 0).findViewById(R.id.linear).performClick();
        // Only the intent is checked here; the details screen is not built.
        assertEquals(DYYDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j31AdmitRejectReleaseAndViewAnApplicant() {
        String boss = "13892000001";
        // One day and one place, not direct-admit, so all three applications stay in the applied
        // list until acted on.
        int day = publish(boss, "展会发单员", 1, "1", false).get(0).id;
        for (String s : new String[]{"13892000002", "13892000003", "13892000004"}) apply(s, day);
        // `apply` left the last seeker signed in, so the recruiter signs in again before opening
        // the screen.
        signIn(boss, 2, true);
        RecruitmentSituationActivity a = Robolectric.buildActivity(RecruitmentSituationActivity.class,
                new Intent().putExtra("id", day).putExtra("position", 0)).setup().get();
        // Type 0 takes the first `ApplyedFragment` on the pager, whatever its arguments.
        RecyclerView applied = page(a, ApplyedFragment.class, 0);
        until(() -> count(applied) == 3);
        act(row(applied, 0), R.id.admit, "确定", "录取成功");
        // the day takes one worker: a second admission is refused
        act(row(applied, 1), R.id.admit, "确定", "录取人数已满");
        act(row(applied, 1), R.id.give_up, "确定", "放弃成功");
        until(() -> text(row(applied, 1), R.id.give_up).equals("已放弃"));
        assertEquals("已录取", text(row(applied, 0), R.id.give_up));
        row(applied, 0).findViewById(R.id.user_head).performClick();
        Activity home = next(a);
        // The profile shows the second applicant's number with its middle digits masked.
        assertEquals("138****0002", text(home, R.id.mine_nick));
        RecyclerView jobs = page(home, PersonalOfficeListFragment.class, 0);
        until(() -> count(jobs) == 1);
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView admitted = page(a, AdmittedFragment.class, 0);
        until(() -> count(admitted) == 1);
        // A null confirm makes `act` press the commit button of the second dialog.
        act(row(admitted, 0), R.id.give_up_work, null, "放弃成功");
        until(() -> count(admitted) == 0);
        for (String s : new String[]{"13892000005", "13892000006"}) apply(s, day);
        // Row 2 of the applicants, in the server's order, belongs to 13892000004, whose order id
        // is kept for the seeker step below.
        int cancelled = workers(boss, day, "1").get(2).order_id;
        ((SmartRefreshLayout) applied.getParent()).autoRefresh();
        until(() -> count(applied) == 5);
        act(row(applied, 3), R.id.give_up, "确定", "放弃成功");
        until(() -> text(row(applied, 3), R.id.give_up).equals("已放弃"));
        // After the seeker sends state 14 on that order, the refreshed list drops from 5 to 4
        // rows.
        seekerStep("13892000004", cancelled, "\"state\":\"14\"");
        // `seekerStep` left the seeker signed in.
        signIn(boss, 2, true);
        ((SmartRefreshLayout) applied.getParent()).autoRefresh();
        until(() -> count(applied) == 4);
        assertEquals("放弃", text(row(applied, 3), R.id.give_up));
    }

    @Test
    public void j32ConfirmSignInMarkANoShowConfirmDoneAndReadTheLog() {
        String boss = "13893000001", s1 = "13893000002";
        // Steps "552": seekers 0 and 1 are signed in, seeker 2 is only admitted, which makes row 2
        // the one to mark as a no-show.
        int[] ids = working(boss, "超市理货", "552", s1, "13893000003", "13893000004");
        DYYDetailsActivity a = dyy(ids[0]);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        until(() -> count(rv) == 3);
        // a slip: the no-show is cancelled in its confirm dialog
        row(rv, 2).findViewById(R.id.status_tv).performClick();
        // Cancelling the confirm dialog must leave row 2 unchanged, so the later act on it still
        // works.
        dialog().findViewById(R.id.tv_cancel).performClick();
        act(row(rv, 0), R.id.status_tv, null, "确认签到成功");
        act(row(rv, 2), R.id.status_tv, null, "已标记爽约");
        until(() -> text(row(rv, 2), R.id.status_wenzi_tv).equals("爽约"));
        // Seeker 0 reports state 7 on its own order; after a refresh the recruiter's button for
        // row 0 changes to 确认完成.
        seekerStep(s1, ids[1], "\"state\":\"7\"");
        signIn(boss, 2, true);
        refresh(a);
        until(() -> text(row(rv, 0), R.id.status_tv).equals("确认完成"));
        act(row(rv, 0), R.id.status_tv, null, "确认完成成功");
        row(rv, 0).findViewById(R.id.jianzhi_dontai_tv).performClick();
        until(() -> dialog().findViewById(R.id.recyclerView_jianzhi) != null);
        RecyclerView log = dialog().findViewById(R.id.recyclerView_jianzhi);
        // Six log entries are expected, with the newest, the recruiter's completion, in row 0.
        assertEquals(6, count(log));
        assertEquals("招聘者确认工作完成", text(row(log, 0), R.id.content_tv));
    }

    @Test
    public void j33OneKeySignInCompletionAndReserve() {
        String boss = "13894000001", s1 = "13894000002", s2 = "13894000003";
        // Steps "55": both seekers are signed in but not yet confirmed.
        int[] ids = working(boss, "快递分拣", "55", s1, s2);
        DYYDetailsActivity a = dyy(ids[0]);
        TypeListActivity t = oneKey(a, R.id.yjqr_tv, 2);
        click(t, R.id.confirm);
        // Confirming with nothing selected is refused with 请选择人员.
        assertEquals("请选择人员", ShadowToast.getTextOfLatestToast());
        selectAll(t);
        click(t, R.id.confirm);
        toast("确认签到成功");
        assertTrue(t.isFinishing());
        seekerStep(s1, ids[1], "\"state\":\"7\"");
        seekerStep(s2, ids[2], "\"state\":\"7\"");
        signIn(boss, 2, true);
        t = oneKey(a, R.id.yjwc_tv, 2);
        // Only row 1 is selected, so one worker stays uncompleted.
        row(t.findViewById(R.id.recyclerView), 1).findViewById(R.id.linear_xuanzhe).performClick();
        click(t, R.id.confirm);
        toast("确认完成成功");
        // The reserve list offers just one row here, after one worker was completed.
        t = oneKey(a, R.id.cbrc_tv, 1);
        selectAll(t);
        click(t, R.id.confirm);
        toast("人才储备成功");
        // The remaining uncompleted worker still shows in the one-key completion list.
        oneKey(a, R.id.yjwc_tv, 1);
    }

    @Test
    public void j34RequestOvertimeAndPayForIt() {
        String boss = "13895000001";
        // Steps "66": both workers are confirmed, which the overtime screen needs to list them.
        int[] ids = working(boss, "餐厅帮厨", "66", "13895000002", "13895000003");
        DYYDetailsActivity a = dyy(ids[0]);
        until(() -> count(a.findViewById(R.id.recyclerView)) == 2);
        click(a, R.id.add_work_tv);
        WorkOvertimeActivity w = next(a);
        click(w, R.id.next);
        assertEquals("请输入加班工资", ShadowToast.getTextOfLatestToast());
        type(w, R.id.work_overtime_salary, "50");
        click(w, R.id.select_office_time);
        // The first pick confirms the start wheel, the second the end wheel; the range text is
        // read back below.
        pick(0, 0);
        pick(13, 30);
        assertEquals("12:00 ~ 14:30", text(w, R.id.select_office_time));
        click(w, R.id.select_office_time);
        // The second time, the start is confirmed and the end picker is cancelled, so the range
        // set before must stay.
        pick(1, 0);
        find(dialog(), "取消").performClick();
        assertEquals("12:00 ~ 14:30", text(w, R.id.select_office_time));
        // -1 selects every worker, 2 here.
        pickWorkers(w, -1);
        assertEquals("已选2人", text(w, R.id.select_people_tv));
        click(w, R.id.next);
        // The amount to pay comes from the server, so the test waits until the field shows it.
        until(() -> text(w, R.id.pay_money).equals("102.00"));
        click(w, R.id.confirm);
        pay(payDialog(), BALANCE, "支付成功");
        assertTrue(w.isFinishing());
        // The row's button changes after the refresh, and its dialog shows the overtime wage and
        // time.
        assertEquals("50.00", payView(a, 0, "查看加班申请", R.id.new_money));
        assertEquals("12:00~14:30", text(dialog(), R.id.time));
    }

    @Test
    public void j35EndAJobEarlyForOneWorker() {
        String boss = "13896000001";
        int[] ids = working(boss, "搬家小工", "66", "13896000002", "13896000003");
        DYYDetailsActivity a = dyy(ids[0]);
        click(a, R.id.tiqian_jiesu_tv_tv);
        EndJobApplicationEarlyActivity e = next(a);
        // Sending with no reason is refused with the reason toast.
        click(e, R.id.send_tv);
        assertEquals("请描述提前结束工作原因", ShadowToast.getTextOfLatestToast());
        type(e, R.id.reason_edt, "货物提前搬完");
        click(e, R.id.select_office_time);
        pick(11, 0);
        pickWorkers(e, -1);
        assertEquals("已选2人", text(e, R.id.select_people_tv));
        // Tapping the first chosen avatar reopens the list; picking row 0 alone cuts the selection
        // from 2 to 1.
        pickWorkers(e, row(e.findViewById(R.id.head_img_recycler), 0).findViewById(R.id.avatar), 0);
        assertEquals("已选1人", text(e, R.id.select_people_tv));
        type(e, R.id.jiesuan_work_edt, "60");
        click(e, R.id.send_tv);
        toast("提前结束工作申请已发送");
        assertTrue(e.isFinishing());
        assertEquals("60.00", payView(a, 0, "查看提前结束申请", R.id.new_money));
        // Only one worker was chosen, so row 1 stays 工作中.
        assertEquals("工作中", text(row(a.findViewById(R.id.recyclerView), 1), R.id.status_wenzi_tv));
    }

    @Test
    public void j36AgreeToOneEarlyLeaveAndRefuseAnother() {
        String boss = "13897000001";
        int[] ids = working(boss, "礼仪接待", "66", "13897000002", "13897000003");
        // State 10 with a time and a remark is an early-leave request; the remark is what the
        // request screen shows.
        seekerStep("13897000002", ids[1], "\"state\":\"10\",\"remark_time\":\"10:30\",\"remark\":\"家中有事\"");
        seekerStep("13897000003", ids[2], "\"state\":\"10\",\"remark_time\":\"11:00\",\"remark\":\"身体不适\"");
        // The recruiter signs in again after the two seeker calls.
        signIn(boss, 2, true);
        DYYDetailsActivity a = dyy(ids[0]);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        until(() -> count(rv) == 2);
        row(rv, 0).findViewById(R.id.status_tv).performClick();
        EarlyDepartureApplicationActivity e = next(a);
        until(() -> text(e, R.id.content_tv).equals("家中有事"));
        click(e, R.id.agree_tv);
        View d = dialog();
        // The dialog states the job's wage of 100.00 before any settlement is typed.
        assertEquals("岗位工资100.00元，剩余工资退回到钱包余额", text(d, R.id.salary_info));
        d.findViewById(R.id.confirm).performClick();
        // Confirming with no settlement amount is refused.
        assertEquals("请输入结算工资", ShadowToast.getTextOfLatestToast());
        type(d, R.id.settlement_salary, "30");
        d.findViewById(R.id.confirm).performClick();
        toast("已同意早退");
        assertTrue(e.isFinishing());
        row(rv, 1).findViewById(R.id.status_tv).performClick();
        EarlyDepartureApplicationActivity l = next(a);
        until(() -> text(l, R.id.content_tv).equals("身体不适"));
        act(l, R.id.jujue_tv, "确定", "已拒绝早退");
        // The agreed settlement, 30.00, is read back from row 0's dialog.
        assertEquals("30.00", payView(a, 0, "查看早退工资", R.id.true_get_money));
        // The refused worker stays 工作中.
        assertEquals("工作中", text(row(rv, 1), R.id.status_wenzi_tv));
    }

    @Test
    public void j37TakeAJobOfflineAndReadItsSummary() {
        String boss = "13898000001";
        // `get(0)` is the first of the two day rows on the recruiting tab.
        int day = publish(boss, "商场促销", 2, "2", false).get(0).id;
        apply("13898000002", day);
        signIn(boss, 2, true);
        XiaJiaDetailsActivity x = Robolectric.buildActivity(XiaJiaDetailsActivity.class,
                new Intent().putExtra("id", "" + day).putExtra("type", 1)).setup().get();
        until(() -> text(x, R.id.ybm_num_tv).equals("1"));
        RecyclerView log = x.findViewById(R.id.recyclerView);
        // Three log entries, with the application as the newest in row 0.
        assertEquals(3, count(log));
        assertEquals("138****0002报名了该岗位", text(row(log, 0), R.id.content_tv));
        // a change of mind: cancel keeps it online
        click(x, R.id.xiajia_gangwei_tv);
        dialog().findViewById(R.id.tv_cancel).performClick();
        // A null confirm presses the second dialog's commit.
        act(x, R.id.xiajia_gangwei_tv, null, "下架成功");
        // Once offline, the take-offline button is gone and the applicant is counted in
        // `yfq_num_tv`.
        until(() -> x.findViewById(R.id.xiajia_gangwei_tv).getVisibility() == View.GONE);
        assertEquals("1", text(x, R.id.yfq_num_tv));
        // Tab "4" lists one job after taking it offline.
        assertEquals(1, mine(boss, "4").size());
    }

    @Test
    public void weChatAndAlipayLeaveTheJobUnpaidAndAShortBalanceIsRefused() {
        String boss = "13899000001";
        // One day, one place, the default wage of 100 against a balance of 50.00, so the balance
        // payment below is refused.
        OfficeInfoActivity a = offer(boss, "50.00", "夜班保安", 1, "1", false);
        pay(payDialog(), BALANCE, "余额不足");
        // 提交 again opens payment for the job already posted
        click(a, R.id.submit_tv);
        ChoosePaywayDialog d = payDialog();
        // WeChat's reply closes the dialog (WeChat itself isn't here)
        tap(d.findViewById(R.id.recyclerView), WECHAT);
        d.findViewById(R.id.right_now_pay).performClick();
        // Re-shown so that the wait below sees WeChat's reply close it.
        d.show();
        until(() -> !d.isShowing());
        d.show();
        pay(d, ALIPAY, "支付失败");
        d.show();
        // Closing the pay dialog brings up a confirm dialog; cancelling it ends with 发布成功 and
        // leaves the job unpaid.
        d.findViewById(R.id.choose_payway_close).performClick();
        find(dialog(), "取消").performClick();
        toast("发布成功");
        List<MyPublishedJobBean> jobs = mine(boss, "1");
        assertEquals(1, jobs.size());
        MyPublishedJobBean job = jobs.get(0);
        assertEquals("未支付", job.is_red_word);
        // An unpaid job refuses sign-up.
        assertEquals("该岗位已停止报名", apply("13899000002", job.id));
    }

    @Test
    public void signUpAndStateRules() {
        String boss = "13899100001", s = "13899100002";
        // Step "2": the single seeker is admitted but has not signed in.
        int[] ids = working(boss, "临时搬运", "2", s);
        assertEquals("您已报名该岗位", apply(s, ids[0]));
        assertEquals("不能报名自己发布的岗位", apply(boss, ids[0]));
        // State 7 is refused while the order has not reached state 5.
        assertEquals("当前状态不能进行此操作", seekerStep(s, ids[1], "\"state\":\"7\""));
        seekerStep(s, ids[1], "\"state\":\"5\"");
        // The seeker call above left the seeker signed in.
        signIn(boss, 2, true);
        // Once a worker has signed in, taking the job offline is refused.
        assertEquals("岗位已开始工作，不能下架", code(ask(XiaJiaView.class, v -> new XiaJiaPresenter(v).del_pub(ctx(), enc("{\"id\":\"" + ids[0] + "\"}")))));
        // A different recruiter, who does not own the order, is refused when setting its state.
        signIn("13899100004", 2, true);
        assertEquals("无权操作", code(ask(DYYView.class, v -> new DYYPresenter(v).updateWorkState(ctx(), enc("{\"id\":\"" + ids[1] + "\",\"state\":\"6\"}")))));
    }

    // --- helpers ---

    /** Submits OfficeInfoActivity (CompleteOfficeActivity's Bundle), 1 or 2 days; more: wage, Bundle key/values. */
    static OfficeInfoActivity offer(String boss, String balance, String title, int days, String people, boolean direct, String... more) {
        signIn(boss, 2, true);
        StubServerRule.setBalance(boss, balance);
        // Keys and values stand in for the Bundle that step 1 hands over; the dates follow `days`,
        // one or two.
        Bundle b = new Bundle();
        String[][] keys = {{"title", title}, {"phone", "13890009999"}, {"sortId", "11"}, {"selectedProvince", "辽宁省"},
                {"selectedCity", "丹东市"}, {"selectedArea", "振兴区"}, {"work_address", "站前广场"}, {"cityCode", "210600"},
                {"direct_admit", direct ? "1" : "0"}, {"selectedDates", days == 1 ? "06.01" : "06.01,06.02"},
                {"selectYearMonthDay", days == 1 ? "2031年6月1" : "2031年6月1,2031年6月2"}, {"is_show", "2"}, {"time", ""}};
        for (String[] kv : keys) b.putString(kv[0], kv[1]);
        // `more[0]` is the wage and pairs start at index 1; with {"80","k","v"} the wage is 80 and
        // "k" maps to "v", and an odd trailing element is skipped because `i + 1 < more.length`
        // fails.
        for (int i = 1; i + 1 < more.length; i += 2) b.putString(more[i], more[i + 1]);
        OfficeInfoActivity a = Robolectric.buildActivity(OfficeInfoActivity.class, new Intent().putExtra("key", b)).setup().get();
        RecyclerView rows = a.findViewById(R.id.office_info_list);
        // Every day row gets the same head count and wage, 100 when `more` is empty.
        for (int i = 0; i < days; i++) fillDay(rows, i, people, more.length > 0 ? more[0] : "100");
        click(a, R.id.submit_tv);
        return a;
    }

    /** offer, paid from the balance; returns the recruiting tab. */
    static List<MyPublishedJobBean> publish(String boss, String title, int days, String people, boolean direct, String... more) {
        // A balance of 1000.00 covers the jobs these tests publish.
        offer(boss, "1000.00", title, days, people, direct, more);
        pay(payDialog(), BALANCE, "支付成功");
        // `mine` signs the recruiter in again before listing.
        return mine(boss, "1");
    }

    /** Work time 08:00~12:00, head count and wage of one day row. */
    static void fillDay(RecyclerView rows, int i, String people, String money) {
        // The time field opens two pickers in turn, start then end; each `pick` confirms one of
        // them.
        row(rows, i).findViewById(R.id.select_office_time).performClick();
        pick(7, 0);
        pick(12, 0);
        type(row(rows, i), R.id.office_people_num, people);
        type(row(rows, i), R.id.office_money, money);
    }

    static ChoosePaywayDialog payDialog() {
        // Waits until the latest dialog the rule tracks is a showing `ChoosePaywayDialog`, since
        // it opens after the server reply.
        until(() -> StubServerRule.dialog() instanceof ChoosePaywayDialog && StubServerRule.dialog().isShowing());
        return (ChoosePaywayDialog) StubServerRule.dialog();
    }

    static void pay(ChoosePaywayDialog d, int way, String toast) {
        // Reset first, so a toast with the same text left from an earlier step can't end the wait
        // early.
        ShadowToast.reset();
        tap(d.findViewById(R.id.recyclerView), way);
        d.findViewById(R.id.right_now_pay).performClick();
        toast(toast);
    }

    /** The recruiter's tab (1 recruiting, 2 working, 3 finished, 4 offline). */
    static List<MyPublishedJobBean> mine(String boss, String state) {
        // The list belongs to whoever is signed in, so the recruiter signs in first.
        signIn(boss, 2, true);
        // `data` decrypts the payload, and the `TypeToken` keeps the element type, so Gson builds
        // `MyPublishedJobBean` objects rather than maps.
        return GSON.fromJson(data(ask(MyPublishedJobView.class, v -> new MyPublishedJobPresenter(v).getMyPublishedList(ctx(),
                enc("{\"state\":\"" + state + "\",\"page\":\"1\",\"limit\":\"10\"}")))), new TypeToken<List<MyPublishedJobBean>>() {
        }.getType());
    }

    /** Applicants ("1") or admitted ("2") of a job day. */
    static List<ApplyedListBean> workers(String boss, int day, String state) {
        signIn(boss, 2, true);
        return GSON.fromJson(data(ask(RecruitmentSituationView.class, v -> new RecruitmentSituationPresenter(v).getRecruitmentSituationList(ctx(),
                enc("{\"id\":\"" + day + "\",\"state\":\"" + state + "\",\"page\":\"1\",\"limit\":\"10\"}")))),
                new TypeToken<List<ApplyedListBean>>() {
                }.getType());
    }

    /** A verified seeker applies from the job list; returns the reply code. */
    static String apply(String seeker, int day) {
        // Role 1 is used here, as in `seekerStep`; role 2 is used for the recruiter.
        signIn(seeker, 1, true);
        return code(ask(SearchResultView.class, v -> new SearchResultPresenter(v).officeApply(ctx(), enc("{\"id\":\"" + day + "\"}"))));
    }

    /** The seeker's order step (5 sign in, 7 done, 10 leave early) as the record list sends it; returns the reply code. */
    static String seekerStep(String seeker, int order, String json) {
        // `json` is spliced after the id, so it must be comma-free at its ends and hold whole
        // key/value pairs.
        signIn(seeker, 1, true);
        return code(ask(PartTimeRecordView.class, v -> new PartTimeRecordPresenter(v).signIn(ctx(),
                enc("{\"id\":\"" + order + "\"," + json + "}"), 0)));
    }

    /** A one-day direct-admit job; seeker i ends at steps[i]: 2 admitted, 5 signed in, 6 confirmed. Returns {day, orders}. */
    static int[] working(String boss, String title, String steps, String... seekers) {
        // The head count equals the number of seekers and the job is direct-admit, so every
        // application gets a place.
        int day = publish(boss, title, 1, String.valueOf(seekers.length), true).get(0).id;
        int[] ids = new int[seekers.length + 1];
        ids[0] = day;
        // `admitted.get(i)` is paired with `seekers[i]`, so this relies on the admitted list
        // coming back in application order.
        for (String s : seekers) apply(s, day);
        List<ApplyedListBean> admitted = workers(boss, day, "2");
        for (int i = 0; i < seekers.length; i++) {
            // With steps "562", seeker 0 gets state 5, seeker 1 gets 5 and then 6, and seeker 2
            // stays admitted; each char is compared as a digit.
            int order = ids[i + 1] = admitted.get(i).order_id;
            if (steps.charAt(i) > '2') seekerStep(seekers[i], order, "\"state\":\"5\"");
            // `seekerStep` switches the user, so the recruiter signs in again each turn before the
            // state-6 call.
            signIn(boss, 2, true);
            if (steps.charAt(i) > '5') ask(DYYView.class, v -> new DYYPresenter(v).updateWorkState(ctx(), enc("{\"id\":\"" + order + "\",\"state\":\"6\"}")));
        }
        return ids;
    }

    @SuppressWarnings("unchecked")
    static <V> String ask(Class<V> type, Consumer<V> start) {
        // One-slot array so the proxy's lambda can write the reply.
        String[] reply = new String[1];
        // The proxy implements the given view interface; any non-Object call stores its first
        // argument when it is a String, otherwise "failed".
        V view = (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            // `Object` methods are answered here: `equals` by identity, `hashCode` as 0 and
            // `toString` as "view".
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? 0 : "view";
            reply[0] = a != null && a.length > 0 && a[0] instanceof String ? (String) a[0] : "failed";
            return null;
        });
        start.accept(view);
        // Waits for the first callback; a later callback can overwrite the slot only before the
        // wait sees it.
        until(() -> reply[0] != null);
        return reply[0];
    }

    static String data(String reply) {
        // The reply's `data` field is encrypted, so it is decrypted before any list parsing.
        return RSAEncrypt.apiRequestDecrypt(GSON.fromJson(reply, CommonBean.class).getData(), true);
    }

    static String code(String reply) {
        CommonBean b = GSON.fromJson(reply, CommonBean.class);
        // Success becomes "200" and a failure becomes the server's message, so tests compare
        // either with one string.
        return b.getCode() == 200 ? "200" : b.getMsg();
    }

    static String enc(String json) {
        // Every request body is encrypted before it goes to a presenter, as the app does.
        return RSAEncrypt.apiRequestEncrypt(json, true);
    }

    static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        // Runs the tasks posted to the main looper, where clicks and replies do their work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** Chooses rows in the two wheels of the latest picker and confirms. */
    static void pick(int first, int second) {
        // Lets the picker opened by the previous click appear before the dialog is read.
        idle();
        View root = StubServerRule.dialog().getWindow().getDecorView();
        NumberPicker[] wheels = new NumberPicker[2];
        // Depth-first search for the two wheels of the dialog.
        collect(root, wheels);
        wheels[0].setValue(first);
        wheels[1].setValue(second);
        find(root, "确定").performClick();
        idle();
    }

    private static void collect(View v, NumberPicker[] out) {
        // The first picker found goes to slot 0 and every later one into slot 1, so with more than
        // two wheels the last one wins.
        if (v instanceof NumberPicker) out[out[0] == null ? 0 : 1] = (NumberPicker) v;
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    static TextView find(View v, String text) {
        // `contentEquals` compares the CharSequence, so a styled text matches by its characters.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        // Null when nothing under `v` shows that exact text; callers click the result right away.
        return null;
    }

    /** The list of a pager page (this class, this "type" when > 0) of a screen or fragment. */
    static RecyclerView page(Object host, Class<?> c, int type) {
        // A fragment host searches its child fragments and an activity its support fragments.
        FragmentManager fm = host instanceof Fragment ? ((Fragment) host).getChildFragmentManager() : ((FragmentActivity) host).getSupportFragmentManager();
        for (Fragment f : fm.getFragments()) {
            // Type 0 matches the first fragment of the class; only a type above 0 reads the "type"
            // argument.
            if (c.isInstance(f) && (type == 0 || f.getArguments().getInt("type") == type)) {
                until(() -> f.getView() != null);
                View v = f.getView();
                // Pages use one of two list ids, so the first one present is returned.
                return v.findViewById(R.id.recommend_office_list) != null ? v.findViewById(R.id.recommend_office_list)
                        : v.findViewById(R.id.recruitment_situation_list);
            }
        }
        // The error names the class and type asked for.
        throw new AssertionError(c.getSimpleName() + " " + type);
    }

    /** The worker list, opened as MyPublishJobAdapter opens it from tab 2. */
    static DYYDetailsActivity dyy(int day) {
        // The id goes in as a string and the type as 2.
        return Robolectric.buildActivity(DYYDetailsActivity.class, new Intent().putExtra("id", "" + day).putExtra("type", 2)).setup().get();
    }

    static TypeListActivity oneKey(DYYDetailsActivity a, int button, int rows) {
        click(a, button);
        TypeListActivity t = next(a);
        // Waits for the list to load with exactly the expected number of rows.
        until(() -> count(t.findViewById(R.id.recyclerView)) == rows);
        return t;
    }

    /** Picks workers (row i, or all when -1) in TypeListActivity and hands them back. */
    static void pickWorkers(Activity a, int i) {
        // `linear_add` is the screen's own button for opening the worker list.
        pickWorkers(a, a.findViewById(R.id.linear_add), i);
    }

    static void pickWorkers(Activity a, View from, int i) {
        from.performClick();
        idle();
        TypeListActivity t = next(a);
        // Waits for at least one row before choosing.
        until(() -> count(t.findViewById(R.id.recyclerView)) > 0);
        if (i < 0) selectAll(t);
        else row(t.findViewById(R.id.recyclerView), i).findViewById(R.id.linear_xuanzhe).performClick();
        click(t, R.id.confirm);
        // Hands the selection back to the screen through its result.
        back(a, t);
    }

    /** The select-all button (rows have a select_img too). */
    static void selectAll(Activity t) {
        ((View) t.findViewById(R.id.confirm).getParent()).findViewById(R.id.select_img).performClick();
        // Lets the selection reach the views before confirm is pressed.
        idle();
    }

    /** Reloads, taps row i's button once shown and reads a view of its pay dialog. */
    static String payView(DYYDetailsActivity a, int i, String button, int view) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Reloads so the row's button text reflects the state just sent.
        refresh(a);
        until(() -> text(row(rv, i), R.id.status_tv).equals(button));
        row(rv, i).findViewById(R.id.status_tv).performClick();
        // The pay dialog fills in after loading, so the test waits for the asked view.
        until(() -> dialog().findViewById(view) != null);
        return text(dialog(), view);
    }

    static void refresh(Activity a) {
        ((SmartRefreshLayout) a.findViewById(R.id.recommend_office_refresh)).autoRefresh();
    }

    /** Taps, confirms (NormalDialog button, or second_dialog's commit when null), awaits the toast. */
    static void act(Object in, int button, String confirm, String toast) {
        ShadowToast.reset();
        // `view` accepts an activity or a row, so the same call works on screens and list rows.
        view(in, button).performClick();
        idle();
        // The action's dialog opened after the idle above, so it is the latest dialog.
        if (confirm == null) dialog().findViewById(R.id.tv_commit).performClick();
        else find(dialog(), confirm).performClick();
        toast(toast);
    }

    /** The user allows what the screen asked for, if it asked. */
    static void allow(Activity a) {
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        // Nothing was requested, so there is nothing to answer.
        if (r == null) return;
        shadowOf(a.getApplication()).grantPermissions(r.requestedPermissions);
        // A zero-filled results array is all `PERMISSION_GRANTED`, which is 0.
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[r.requestedPermissions.length]);
        idle();
    }

    static void toast(String text) {
        // Compares with the latest toast each round, so an older toast with other text doesn't
        // count.
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity a) {
        // Robolectric removes the intent it returns, so each started screen is built only once.
        Intent i = shadowOf(a).getNextStartedActivity();
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        } catch (ClassNotFoundException e) {
            // An unknown class fails the test.
            throw new AssertionError(e);
        }
    }

    static void back(Activity a, Activity child) {
        // Delivers the child's result code and intent to the parent, as the return from that
        // screen would.
        shadowOf(a).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    static View dialog() {
        idle();
        // The dialog tracked by the rule is the one opened last.
        return StubServerRule.dialog().getWindow().getDecorView();
    }

    static View row(RecyclerView rv, int i) {
        idle();
        // Throws if the position has no view holder; the h2000dp height set on the class gives
        // room for the rows the tests read.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static int count(RecyclerView rv) {
        // 0 before an adapter is set, so `until` can poll a list before its data arrives.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static View view(Object in, int id) {
        // A non-Activity argument must be a View.
        return in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
    }

    static String text(Object in, int id) {
        // Casts to `TextView`, so `id` must be a text view or a subclass.
        return ((TextView) view(in, id)).getText().toString();
    }

    static void type(Object in, int id, String text) {
        ((EditText) view(in, id)).setText(text);
    }

    /** A finger tap on a list row (the lists with RecyclerItemClickListener). */
    static void tap(RecyclerView list, int position) {
        idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        // The centre of the row, in the list's coordinates, taken from the row's position and
        // size.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart reach the list's touch listener as a tap,
        // which a `performClick` would not.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the work started by the tap run before the caller goes on.
        idle();
    }
}
