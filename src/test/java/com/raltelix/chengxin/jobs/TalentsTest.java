/*
 * Checks the recruiter's talent market, job invitations, reserved talents and insurance policies
 * against the stub server. Screens are built with Robolectric, and other steps call presenters
 * directly through ask() with bodies built by enc(). Helpers switch accounts with signIn before
 * each step, using identity 1 for seekers and 2 for recruiters, and each test uses its own phone
 * numbers so records don't mix. want() and the shared publish and working helpers create the data
 * first, then screens are opened and lists are polled with until() until the stub server's replies
 * are bound. The tall-screen qualifier lets more list rows be laid out at once.
 */
package com.raltelix.chengxin.jobs;

import static com.raltelix.chengxin.jobs.PublishJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.raltelix.chengxin.R;
import com.raltelix.chengxin.StubServerRule;
import com.raltelix.chengxin.adapter.ReserveTalentListAdapter;
import com.raltelix.chengxin.customview.CallPhoneTipDialog;
import com.raltelix.chengxin.customview.ChooseWorkDateDialog;
import com.raltelix.chengxin.customview.ChooseWorkDialog;
import com.raltelix.chengxin.presenter.JobInvitePresenter;
import com.raltelix.chengxin.presenter.PublishJobPresenter;
import com.raltelix.chengxin.presenter.ReserveTalentsPresenter;
import com.raltelix.chengxin.presenter.TalentsMarketListPresenter;
import com.raltelix.chengxin.presenter.UserJobInfoPresenter;
import com.raltelix.chengxin.ui.common.activity.SelectSingleDateActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.JobInviteActivity;
import com.raltelix.chengxin.ui.qiuzhi.fragment.PersonalOfficeListFragment;
import com.raltelix.chengxin.ui.zhaopin.activity.DYYDetailsActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.JobInviteRecordActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.ReserveTalentListActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.TalentMarketAcitivity;
import com.raltelix.chengxin.ui.zhaopin.activity.TalentPersonalHomepageActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.TypeListActivity;
import com.raltelix.chengxin.ui.zhaopin.fragment.TalentMarketListFragment;
import com.raltelix.chengxin.ui.zhaopin.fragment.UserJobInfoFragment;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.view.JobInviteView;
import com.raltelix.chengxin.view.PublishJobView;
import com.raltelix.chengxin.view.ReserveTalentsView;
import com.raltelix.chengxin.view.TalentsMarketListView;
import com.raltelix.chengxin.view.UserJobInfoView;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** J38–J41 and J61: talents, invitations, reserved talents and insurance policies; seekers post through their presenter. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TalentsTest {

    @Test
    public void j38BrowseTheMarketFilterByDayAndOpenAProfile() {
        String boss = "13810003800";
        want("13810003801", "11");
        want("13810003802", "11");
        // The first seeker is admitted to a job, which makes him busy on that job's day; the
        // second has only posted a wanted job.
        working(boss, "宴会服务员", "2", "13810003801");
        TalentMarketAcitivity m = market(boss);
        // Tab 11 is the same category both seekers posted with want().
        RecyclerView rv = list(m, 11);
        // Rows name talents masked as the first three digits, four stars and the last four, so a
        // number ending in 3801 shows as 138****3801.
        StubServerRule.until(() -> who(rv, "138****3801") != null && who(rv, "138****3802") != null);
        View r = who(rv, "138****3801");
        assertEquals("服务员 丹东市 爽约记录0次", text(r, R.id.job_intention) + " " + text(r, R.id.intention_city) + " "
                + text(r, R.id.break_appointment_frequency));
        r.findViewById(R.id.phone_contact).performClick();
        StubServerRule.until(() -> StubServerRule.dialog() instanceof CallPhoneTipDialog);
        assertEquals("13810003801", text(dialog(), R.id.phone_number));

        click(m, R.id.select_work_date);
        // Robolectric does not run the started activity, so the test builds the date picker from
        // the captured intent itself and feeds its result back through receiveResult.
        ShadowActivity.IntentForResult f = shadowOf(m).getNextStartedActivityForResult();
        SelectSingleDateActivity d = Robolectric.buildActivity(SelectSingleDateActivity.class, f.intent).setup().get();
        View root = d.getWindow().getDecorView();
        ((View) find(root, "完成").getParent()).performClick();
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        // Pages forward with the arrow until the month header appears; the 120-page cap ends the
        // loop if it never does.
        for (int i = 0; i < 120 && find(root, "2031年6月") == null; i++) find(root, ">").performClick();
        find(root, "1").performClick();
        ((View) find(root, "完成").getParent()).performClick();
        shadowOf(m).receiveResult(f.intent, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
        // The chosen day is shown in MM.dd form.
        assertEquals("06.01", text(m, R.id.select_date));
        // the worker admitted on that day is not free
        StubServerRule.until(() -> who(rv, "138****3801") == null && who(rv, "138****3802") != null);
        assertEquals("2031-06-01", text(who(rv, "138****3802"), R.id.idle_date));
        // Clearing the date filter brings the admitted worker back.
        click(m, R.id.date_delete);
        StubServerRule.until(() -> who(rv, "138****3801") != null);

        who(rv, "138****3801").performClick();
        TalentPersonalHomepageActivity home = next(m);
        assertEquals("138****3801", text(home, R.id.mine_nick));
        assertEquals("服务员", text(fragment(home, UserJobInfoFragment.class).getView(), R.id.office_intention));
        RecyclerView jobs = fragment(home, PersonalOfficeListFragment.class).getView().findViewById(R.id.recommend_office_list);
        StubServerRule.until(() -> count(jobs) == 1);
    }

    @Test
    public void j39InviteATalentToOneOfMyJobs() {
        String boss = "13810003900", seeker = "13810003901";
        want(seeker, "11");
        publish(boss, "包厢服务员", 2, "1", false);
        View info = fragment(profile(boss, "138****3901"), UserJobInfoFragment.class).getView();
        info.findViewById(R.id.job_invite).performClick();
        StubServerRule.until(() -> StubServerRule.dialog() instanceof ChooseWorkDialog);
        Dialog works = StubServerRule.dialog();
        RecyclerView jobs = works.findViewById(R.id.work_list);
        assertEquals(1, count(jobs));
        works.findViewById(R.id.next).performClick();
        // Pressing next before picking a job only toasts and keeps the job dialog open.
        assertEquals("请选择工作岗位", ShadowToast.getTextOfLatestToast());
        row(jobs, 0).performClick();
        works.findViewById(R.id.next).performClick();
        Dialog dates = StubServerRule.dialog();
        assertTrue(dates instanceof ChooseWorkDateDialog);
        // Going back closes the date dialog and reshows the job dialog; idling lets the dismissal
        // finish before the check.
        dates.findViewById(R.id.previous).performClick();
        idle();
        assertTrue(works.isShowing() && !dates.isShowing());
        works.findViewById(R.id.next).performClick();
        dates = StubServerRule.dialog();
        RecyclerView days = dates.findViewById(R.id.work_date);
        // Two dates are listed for the job. Picking row 1 sends the second date, which the
        // seeker's inbox later shows as 06-02.
        assertEquals(2, count(days));
        dates.findViewById(R.id.confirm_send).performClick();
        assertEquals("请选择工作日期", ShadowToast.getTextOfLatestToast());
        row(days, 1).performClick();
        dates.findViewById(R.id.confirm_send).performClick();
        toast("工作邀请已发送");

        // The invitation is checked from the seeker's side by signing in as the seeker.
        StubServerRule.signIn(seeker, 1, true);
        JobInviteActivity inbox = Robolectric.buildActivity(JobInviteActivity.class).setup().get();
        RecyclerView invites = inbox.findViewById(R.id.job_invite_list);
        StubServerRule.until(() -> count(invites) == 1);
        assertEquals("包厢服务员 06-02", text(row(invites, 0), R.id.office_title) + " " + text(row(invites, 0), R.id.office_dates));
    }

    @Test
    public void j40SelectAndCancelReservedTalents() {
        String boss = "13810004000";
        int[] ids = working(boss, "后厨帮工", "666", "13810004001", "13810004002", "13810004003");
        DYYDetailsActivity a = dyy(ids[0]);
        // Both one-key actions run on the same three workers: the first confirms completion and
        // the second reserves them, each confirmed by its own toast.
        for (int k : new int[]{R.id.yjwc_tv, R.id.cbrc_tv}) {
            TypeListActivity t = oneKey(a, k, 3);
            selectAll(t);
            click(t, R.id.confirm);
            toast(k == R.id.yjwc_tv ? "确认完成成功" : "人才储备成功");
        }

        ReserveTalentListActivity r = Robolectric.buildActivity(ReserveTalentListActivity.class).setup().get();
        RecyclerView rv = r.findViewById(R.id.reserve_talents);
        StubServerRule.until(() -> count(rv) == 3);
        // Newest first: the last of the three workers heads the list.
        assertEquals("138****4003", text(row(rv, 0), R.id.user_name));
        // another recruiter can't cancel this reservation
        int id = ((ReserveTalentListAdapter) rv.getAdapter()).getData().get(0).getId();
        StubServerRule.signIn("13810004009", 2, true);
        assertEquals("无权操作", code(ask(ReserveTalentsView.class, v -> new ReserveTalentsPresenter(v).deleteReserveTalent(ctx(), enc("{\"ids\":\"" + id + "\"}")))));
        StubServerRule.signIn(boss, 2, true);
        View root = r.getWindow().getDecorView();
        find(root, "管理").performClick();
        assertEquals(View.VISIBLE, r.findViewById(R.id.all_delete_view).getVisibility());
        // Refreshing while in manage mode must keep the manage bar visible and its cancel button
        // enabled.
        SeekerJobsTest.swipe(r.findViewById(R.id.reserve_talents_refresh), -600);
        StubServerRule.quiet();
        assertTrue(r.findViewById(R.id.all_delete_view).isShown() && find(root, "取消").isEnabled());
        click(r, R.id.delete_reserve);
        // Deleting with nothing selected only toasts.
        assertEquals("请至少选择一个", ShadowToast.getTextOfLatestToast());
        row(rv, 0).performClick();
        click(r, R.id.delete_reserve);
        toast("取消储备成功");
        StubServerRule.until(() -> count(rv) == 2);

        // Leaving manage mode and resetting the toasts ensures the next toast check sees a new
        // toast and not the earlier one with the same text.
        find(root, "取消").performClick();
        ShadowToast.reset();
        // The rows are now the workers ending in 4002 and 4001. Cancelling row 1 through its
        // confirmation dialog removes 4001 and leaves 4002.
        row(rv, 1).findViewById(R.id.cancel_reserve).performClick();
        find(dialog(), "确定").performClick();
        toast("取消储备成功");
        StubServerRule.until(() -> count(rv) == 1);
        assertEquals("138****4002", text(row(rv, 0), R.id.user_name));

        find(root, "管理").performClick();
        // Select-all checks every row and flips its label to the invert choice.
        click(r, R.id.all_check);
        assertEquals("反选", text(r, R.id.all_check_tv));
        ShadowToast.reset();
        click(r, R.id.delete_reserve);
        toast("取消储备成功");
        StubServerRule.until(() -> count(rv) == 0);
        // With the list empty, the cancel button is disabled.
        assertFalse(find(root, "取消").isEnabled());
    }

    @Test
    public void j41SentInvitationsAndTheirState() {
        String boss = "13810004100";
        int day = publish(boss, "酒店服务员", 1, "3", false).get(0).id;
        String[] seekers = {"13810004101", "13810004102", "13810004103"};
        // The first invitation to each seeker succeeds; repeating one for the same day is refused.
        for (String s : seekers) assertEquals("200", invite(boss, s, day));
        assertEquals("已邀请过该求职者", invite(boss, seekers[2], day));
        answer(seekers[0], day, "1");
        answer(seekers[1], day, "2");
        StubServerRule.signIn(boss, 2, true);
        JobInviteRecordActivity a = Robolectric.buildActivity(JobInviteRecordActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.job_invite_record);
        StubServerRule.until(() -> count(rv) == 3);
        // Newest first, so the states appear in reverse invitation order: untouched, refused,
        // accepted.
        String[] want = {"138****4103 待处理", "138****4102 已拒绝", "138****4101 已接受"};
        for (int i = 0; i < 3; i++) assertEquals(want[i], text(row(rv, i), R.id.user_name) + " " + text(row(rv, i), R.id.job_invite_state));
        assertEquals("酒店服务员 06-01", text(row(rv, 0), R.id.name_day_text));
        // the one who accepted has applied: no second invitation
        assertEquals("该求职者已报名该岗位", invite(boss, seekers[0], day));
    }

    @Test
    public void j61InsurancePoliciesOfBothRolesAndTheHotline() throws Exception {
        String boss = "13810006100";
        int[] ids = working(boss, "餐厅帮厨", "66", "13810006101", "13810006102");
        assertEquals("102.00", RecordsTest.overtime(ids[0]));

        StubServerRule.signIn(boss, 2, true);
        Activity zp = Robolectric.buildActivity(com.raltelix.chengxin.ui.zhaopin.activity.MyInsurancePolicyActivity.class).setup().get();
        RecyclerView rv = zp.findViewById(R.id.my_insurance_policy);
        StubServerRule.until(() -> count(rv) == 2);
        // Row 0 belongs to the second worker, the newer record.
        assertEquals("餐厅帮厨 06-01 加班12:00~14:30 意外险（138****6102）", text(row(rv, 0), R.id.work_sort_name));
        row(rv, 1).performClick();
        Intent view = shadowOf(zp).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The row opens the policy page in a browser; fetching that address from the stub server
        // shows the page names the row's job and the insured worker.
        assertTrue(view.getDataString().startsWith("https://app.company.example/api/User/epolicy?no="));
        // the browser loads the page of the policy the row names
        assertTrue(new OkHttpClient().newCall(new Request.Builder().url(view.getDataString()).build()).execute().body().string()
                .contains("餐厅帮厨 06-01 加班12:00~14:30 意外险<br>被保险人：138****6101"));

        StubServerRule.signIn("13810006101", 1, true);
        Activity qz = Robolectric.buildActivity(com.raltelix.chengxin.ui.qiuzhi.activity.MyInsurancePolicyActivity.class).setup().get();
        RecyclerView mine = qz.findViewById(R.id.my_insurance_policy);
        StubServerRule.until(() -> count(mine) == 1);
        assertEquals("餐厅帮厨 06-01 加班12:00~14:30 意外险", text(row(mine, 0), R.id.work_sort_name));
        row(mine, 0).performClick();
        // The seeker's single policy opens the same address as the recruiter's row 1, which names
        // this seeker as insured.
        assertEquals(view.getDataString(), shadowOf(qz).getNextStartedActivity().getDataString());

        StubServerRule.signIn(boss, 2, true);
        Activity main = ProfileTest.mine(boss, 2);
        while (shadowOf(main).getNextStartedActivity() != null) idle();
        click(main, R.id.report_insurance);
        assertEquals("是否拨打保险电话", text(dialog(), R.id.dialog_title));
        dialog().findViewById(R.id.cancel).performClick();
        // Cancelling the call dialog starts nothing; confirming starts a dial intent.
        assertNull(shadowOf(main).getNextStartedActivity());
        click(main, R.id.report_insurance);
        dialog().findViewById(R.id.confirm).performClick();
        assertEquals("tel:4008005678", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void postsJobsForAnInvitationAndReservesFollowTheRules() {
        String seeker = "13810009001", boss = "13810009000";
        StubServerRule.signIn(seeker, 1, false);
        // An unverified seeker is refused before the category is checked.
        assertEquals("请先实名认证", code(post(seeker, "11")));
        StubServerRule.signIn(seeker, 1, true);
        // Category 1 gets this refusal, while category 11 is accepted in want().
        assertEquals("请选择求职意向", code(post(seeker, "1")));
        // the market's day filter needs a day
        assertEquals("请选择日期", code(ask(TalentsMarketListView.class, v -> new TalentsMarketListPresenter(v).getTalentsMarketList(ctx(),
                enc("{\"classify\":\"11\",\"state\":\"2\",\"time\":\"\",\"page\":\"1\",\"limit\":\"10\"}")))));
        // only my paid jobs of the talent's category and city, with open days, are offered
        publish(boss, "洗碗工", 1, "1", false);
        // An unpaid job of the same recruiter and another recruiter's job must not be offered.
        offer(boss, "0.00", "未付款的岗位", 1, "1", false);
        publish("13810009002", "别人的岗位", 1, "1", false);
        StubServerRule.signIn(boss, 2, true);
        // Only the paid job matching category 11 and city 210600 is offered. replaceAll cuts from
        // the first id field onward, so the comparison covers just the name and the first day.
        assertEquals("[{\"name\":\"洗碗工\",\"day_list\":[{\"day\":\"06-01\"", offered("11", "210600").replaceAll(",\"id\".*", ""));
        // A different category or a different city gives an empty list.
        assertEquals("[]", offered("12", "210600"));
        assertEquals("[]", offered("11", "110100"));
        // an unknown reservation
        assertEquals("记录不存在", code(ask(ReserveTalentsView.class, v -> new ReserveTalentsPresenter(v).deleteReserveTalent(ctx(), enc("{\"ids\":\"1\"}")))));
    }

    // --- helpers ---

    /** A verified seeker's "job wanted" post in 丹东市, sent as PublishJobActivity sends it. */
    static void want(String seeker, String classify) {
        // Signs in verified first; an unverified seeker would get a refusal instead of 200.
        StubServerRule.signIn(seeker, 1, true);
        assertEquals("200", code(post(seeker, classify)));
    }

    /**
     * City, area code and remark are fixed, and only the category varies; the raw reply is
     * returned so callers can check refusals through code().
     */
    static String post(String seeker, String classify) {
        return ask(PublishJobView.class, v -> new PublishJobPresenter(v).publishJob(ctx(), enc("{\"ad_code\":\"210600\",\"province\":\"辽宁省\","
                + "\"city\":\"丹东市\",\"want_city\":\"振兴区\",\"classify\":\"" + classify + "\",\"remark\":\"能吃苦\"}")));
    }

    /** The recruiter's jobs offered in ChooseWorkDialog for a talent of this category and city, as JSON. */
    static String offered(String classify, String city) {
        // Returns only the reply's data field so callers compare the offered jobs as text.
        return data(ask(UserJobInfoView.class, v -> new UserJobInfoPresenter(v).getMyOfficeData(ctx(),
                enc("{\"classify\":\"" + classify + "\",\"city_code\":\"" + city + "\"}"))));
    }

    /** The recruiter invites the seeker to a job day as ChooseWorkDateDialog sends it; returns the reply code. */
    static String invite(String boss, String seeker, int day) {
        // Signs in as the seeker only to read that account's stored user id, then switches back to
        // the recruiter. The id must be read before the second signIn replaces it.
        StubServerRule.signIn(seeker, 1, true);
        int id = SharedPreferencesManager.getIntValue("chenxinuser_id");
        StubServerRule.signIn(boss, 2, true);
        return code(ask(UserJobInfoView.class, v -> new UserJobInfoPresenter(v).workInvite(ctx(),
                enc("{\"user_id\":\"" + id + "\",\"positioninfo_id\":\"" + day + "\"}"))));
    }

    /** The seeker answers the invitation to this day (1 accept, 2 refuse) as the invitation's detail screen does. */
    static void answer(String seeker, int day, String state) {
        // The request id is the job day's id, and any reply other than 200 fails the test.
        StubServerRule.signIn(seeker, 1, true);
        assertEquals("200", code(ask(JobInviteView.class, v -> new JobInvitePresenter(v).jobInviteOperate(ctx(),
                enc("{\"id\":\"" + day + "\",\"state\":\"" + state + "\"}"), 0, 1))));
    }

    static TalentMarketAcitivity market(String boss) {
        StubServerRule.signIn(boss, 2, true);
        return Robolectric.buildActivity(TalentMarketAcitivity.class).setup().get();
    }

    /** A talent's profile, opened from the market's 服务员 tab. */
    static TalentPersonalHomepageActivity profile(String boss, String name) {
        // Waits until the talent's row is bound before clicking it, since the market list fills in
        // asynchronously.
        TalentMarketAcitivity m = market(boss);
        RecyclerView rv = list(m, 11);
        StubServerRule.until(() -> who(rv, name) != null);
        who(rv, name).performClick();
        return next(m);
    }

    static RecyclerView list(TalentMarketAcitivity a, int classify) {
        // The tab's fragment and its view appear asynchronously, so both are waited for before the
        // list inside is looked up.
        StubServerRule.until(() -> tab(a, classify) != null && tab(a, classify).getView() != null);
        return tab(a, classify).getView().findViewById(R.id.recommend_office_list);
    }

    static Fragment tab(FragmentActivity a, int classify) {
        // Matches a market tab by its classify argument and returns null when no such tab exists
        // yet.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof TalentMarketListFragment && f.getArguments().getInt("classify") == classify) return f;
        }
        return null;
    }

    static Fragment fragment(FragmentActivity a, Class<?> c) {
        // Waits until an instance of the class has a view, then returns the first instance of that
        // class.
        StubServerRule.until(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> c.isInstance(f) && f.getView() != null));
        return a.getSupportFragmentManager().getFragments().stream().filter(c::isInstance).findFirst().get();
    }

    /** The row of the talent with this name, or null. */
    static View who(RecyclerView rv, String name) {
        // Idles first so pending adapter updates are bound. Positions without a bound holder are
        // skipped, so an unbound row counts as absent.
        idle();
        for (int i = 0; i < count(rv); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null && name.equals(text(h.itemView, R.id.user_name))) return h.itemView;
        }
        return null;
    }
}
