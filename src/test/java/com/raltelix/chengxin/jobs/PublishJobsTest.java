package com.raltelix.chengxin.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.StubServerRule;
import com.raltelix.chengxin.bean.ApplyedListBean;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.MyPublishedJobBean;
import com.raltelix.chengxin.customview.ChoosePaywayDialog;
import com.raltelix.chengxin.presenter.DYYPresenter;
import com.raltelix.chengxin.presenter.MyPublishedJobPresenter;
import com.raltelix.chengxin.presenter.PartTimeRecordPresenter;
import com.raltelix.chengxin.presenter.RecruitmentSituationPresenter;
import com.raltelix.chengxin.presenter.SearchResultPresenter;
import com.raltelix.chengxin.ui.common.activity.SelectAddressActivity;
import com.raltelix.chengxin.ui.common.activity.SelectDateActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.CompleteOfficeActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.OfficeInfoActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.SelectJobSortActivity;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.view.DYYView;
import com.raltelix.chengxin.view.MyPublishedJobView;
import com.raltelix.chengxin.view.PartTimeRecordView;
import com.raltelix.chengxin.view.RecruitmentSituationView;
import com.raltelix.chengxin.view.SearchResultView;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J29–J37: the recruiter publishes, pays for and manages jobs; seekers act through the app's presenters. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PublishJobsTest {
    private static final Gson GSON = new Gson();
    /** Pay-way rows of ChoosePaywayDialog. */
    private static final int WECHAT = 0, ALIPAY = 1, BALANCE = 2;

    @Test
    public void j29PublishAJobThroughItsScreensAndPayFromTheBalance() {
        String boss = "13890000001";
        StubServerRule.signIn(boss, 2, true);
        StubServerRule.setBalance(boss, "500.00");
        CompleteOfficeActivity step1 = Robolectric.buildActivity(CompleteOfficeActivity.class, new Intent()).setup().get();
        click(step1, R.id.work_class_tv);
        Intent sortIntent = shadowOf(step1).getNextStartedActivity();
        SelectJobSortActivity sort = Robolectric.buildActivity(SelectJobSortActivity.class, sortIntent).setup().get();
        RecyclerView right = sort.findViewById(R.id.rv_sort_right);
        StubServerRule.until(() -> right.getAdapter().getItemCount() == 2);
        click(sort, R.id.next_step);
        assertEquals("请选择职位分类", ShadowToast.getTextOfLatestToast());
        right.findViewHolderForAdapterPosition(1).itemView.performClick();
        click(sort, R.id.next_step);
        shadowOf(step1).receiveResult(sortIntent, shadowOf(sort).getResultCode(), shadowOf(sort).getResultIntent());
        assertEquals("传菜员", ((TextView) step1.findViewById(R.id.work_class_tv)).getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        click(step1, R.id.work_address);
        Intent addressIntent = shadowOf(step1).getNextStartedActivity();
        SelectAddressActivity address = Robolectric.buildActivity(SelectAddressActivity.class, addressIntent).setup().get();
        ((EditText) address.findViewById(R.id.search_et)).setText("站前广场");
        click(address, R.id.search_tv);
        click(address, R.id.sure_tv);
        shadowOf(step1).receiveResult(addressIntent, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());

        click(step1, R.id.work_date);
        Intent dateIntent = shadowOf(step1).getNextStartedActivity();
        SelectDateActivity date = Robolectric.buildActivity(SelectDateActivity.class, dateIntent).setup().get();
        View root = date.getWindow().getDecorView();
        find(root, ">").performClick();
        find(root, "10").performClick();
        find(root, "11").performClick();
        find(root, "完成").performClick();
        shadowOf(step1).receiveResult(dateIntent, shadowOf(date).getResultCode(), shadowOf(date).getResultIntent());

        ((EditText) step1.findViewById(R.id.contact_phone)).setText("13890009999");
        click(step1, R.id.next_step);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) step1.findViewById(R.id.office_title)).setText("周末传菜员");
        click(step1, R.id.next_step);
        OfficeInfoActivity step2 = Robolectric.buildActivity(OfficeInfoActivity.class,
                shadowOf(step1).getNextStartedActivity()).setup().get();
        RecyclerView rows = step2.findViewById(R.id.office_info_list);
        assertEquals(2, rows.getAdapter().getItemCount());
        fillDay(rows, 0, "2", "120");
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.same_as_above).performClick();
        idle();
        click(step2, R.id.submit_tv);

        ChoosePaywayDialog pay = payDialog();
        assertEquals("480.00", ((TextView) pay.findViewById(R.id.total_money)).getText().toString());
        pay(pay, BALANCE, "支付成功");
        assertTrue(step2.isFinishing() && step1.isFinishing());
        List<MyPublishedJobBean> mine = mine(boss, "1");
        assertEquals(2, mine.size());
        assertEquals("周末传菜员", mine.get(0).name);
        assertEquals("120.00元/人", mine.get(1).money);
        assertEquals("200", apply("13890000002", mine.get(0).id));
    }

    // --- helpers: publishing, the seeker's steps and reading the recruiter's lists through the app's presenters ---

    /** Publishes a job of 1 or 2 days through OfficeInfoActivity (the Bundle CompleteOfficeActivity sends) and pays it. */
    static List<MyPublishedJobBean> publish(String boss, String title, int days, String people, boolean direct) {
        StubServerRule.signIn(boss, 2, true);
        StubServerRule.setBalance(boss, "1000.00");
        Bundle b = new Bundle();
        String[][] keys = {{"title", title}, {"phone", "13890009999"}, {"sortId", "11"}, {"selectedProvince", "辽宁省"},
                {"selectedCity", "丹东市"}, {"selectedArea", "振兴区"}, {"work_address", "站前广场"}, {"cityCode", "210600"},
                {"direct_admit", direct ? "1" : "0"}, {"selectedDates", days == 1 ? "06.01" : "06.01,06.02"},
                {"selectYearMonthDay", days == 1 ? "2031年6月1" : "2031年6月1,2031年6月2"}, {"is_show", "2"}, {"time", ""}};
        for (String[] kv : keys) b.putString(kv[0], kv[1]);
        OfficeInfoActivity a = Robolectric.buildActivity(OfficeInfoActivity.class, new Intent().putExtra("key", b)).setup().get();
        RecyclerView rows = a.findViewById(R.id.office_info_list);
        for (int i = 0; i < days; i++) fillDay(rows, i, people, "100");
        click(a, R.id.submit_tv);
        pay(payDialog(), BALANCE, "支付成功");
        return mine(boss, "1");
    }

    /** Work time 08:00~12:00, head count and wage of one day row. */
    static void fillDay(RecyclerView rows, int i, String people, String money) {
        rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.select_office_time).performClick();
        pick(7, 0);
        pick(12, 0);
        View row = rows.findViewHolderForAdapterPosition(i).itemView;
        ((EditText) row.findViewById(R.id.office_people_num)).setText(people);
        ((EditText) row.findViewById(R.id.office_money)).setText(money);
    }

    static ChoosePaywayDialog payDialog() {
        StubServerRule.until(() -> ShadowDialog.getLatestDialog() instanceof ChoosePaywayDialog && ShadowDialog.getLatestDialog().isShowing());
        return (ChoosePaywayDialog) ShadowDialog.getLatestDialog();
    }

    static void pay(ChoosePaywayDialog d, int way, String toast) {
        tap(d.findViewById(R.id.recyclerView), way);
        d.findViewById(R.id.right_now_pay).performClick();
        StubServerRule.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The recruiter's job days of one tab (1 recruiting, 2 working, 3 finished, 4 offline). */
    static List<MyPublishedJobBean> mine(String boss, String state) {
        StubServerRule.signIn(boss, 2, true);
        return GSON.fromJson(data(ask(MyPublishedJobView.class, v -> new MyPublishedJobPresenter(v).getMyPublishedList(ctx(),
                enc("{\"state\":\"" + state + "\",\"page\":\"1\",\"limit\":\"10\"}")))), new TypeToken<List<MyPublishedJobBean>>() {
        }.getType());
    }

    /** The applicants ("1") or admitted workers ("2") of a job day, as the recruiter sees them. */
    static List<ApplyedListBean> workers(String boss, int day, String state) {
        StubServerRule.signIn(boss, 2, true);
        return GSON.fromJson(data(ask(RecruitmentSituationView.class, v -> new RecruitmentSituationPresenter(v).getRecruitmentSituationList(ctx(),
                enc("{\"id\":\"" + day + "\",\"state\":\"" + state + "\",\"page\":\"1\",\"limit\":\"10\"}")))),
                new TypeToken<List<ApplyedListBean>>() {
                }.getType());
    }

    /** A verified seeker applies from the job list (Wantjob/sign_up); returns the reply code. */
    static String apply(String seeker, int day) {
        StubServerRule.signIn(seeker, 1, true);
        return code(ask(SearchResultView.class, v -> new SearchResultPresenter(v).officeApply(ctx(), enc("{\"id\":\"" + day + "\"}"))));
    }

    /** The seeker's order step (5 sign in, 7 done, 10 leave early) as the record list sends it; returns the reply code. */
    static String seekerStep(String seeker, int order, String json) {
        StubServerRule.signIn(seeker, 1, true);
        return code(ask(PartTimeRecordView.class, v -> new PartTimeRecordPresenter(v).signIn(ctx(),
                enc("{\"id\":\"" + order + "\"," + json + "}"), 0)));
    }

    /** The recruiter confirms a sign-in as DYYDetailsAdapter does. */
    static void confirmSignIn(String boss, int order) {
        StubServerRule.signIn(boss, 2, true);
        ask(DYYView.class, v -> new DYYPresenter(v).updateWorkState(ctx(), enc("{\"id\":\"" + order + "\",\"state\":\"6\"}")));
    }

    /** A job day of `seekers.length` workers, each admitted and signed in; with `confirmed` the recruiter confirmed them. */
    static int[] working(String boss, String title, boolean confirmed, String... seekers) {
        int day = publish(boss, title, 1, String.valueOf(seekers.length), true).get(0).id;
        int[] ids = new int[seekers.length + 1];
        ids[0] = day;
        for (int i = 0; i < seekers.length; i++) apply(seekers[i], day);
        List<ApplyedListBean> admitted = workers(boss, day, "2");
        for (int i = 0; i < seekers.length; i++) {
            ids[i + 1] = admitted.get(i).order_id;
            seekerStep(seekers[i], ids[i + 1], "\"state\":\"5\"");
            if (confirmed) confirmSignIn(boss, ids[i + 1]);
        }
        StubServerRule.signIn(boss, 2, true);
        return ids;
    }

    @SuppressWarnings("unchecked")
    static <V> String ask(Class<V> type, Consumer<V> start) {
        String[] reply = new String[1];
        V view = (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? 0 : "view";
            reply[0] = a != null && a.length > 0 && a[0] instanceof String ? (String) a[0] : "failed";
            return null;
        });
        start.accept(view);
        StubServerRule.until(() -> reply[0] != null);
        return reply[0];
    }

    static String data(String reply) {
        return RSAEncrypt.apiRequestDecrypt(GSON.fromJson(reply, CommonBean.class).getData(), true);
    }

    static String code(String reply) {
        CommonBean b = GSON.fromJson(reply, CommonBean.class);
        return b.getCode() == 200 ? "200" : b.getMsg();
    }

    static String enc(String json) {
        return RSAEncrypt.apiRequestEncrypt(json, true);
    }

    static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** Chooses rows in the two wheels of the latest picker and confirms. */
    static void pick(int first, int second) {
        idle();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker[] wheels = new NumberPicker[2];
        collect(root, wheels);
        wheels[0].setValue(first);
        wheels[1].setValue(second);
        find(root, "确定").performClick();
        idle();
    }

    private static void collect(View v, NumberPicker[] out) {
        if (v instanceof NumberPicker) out[out[0] == null ? 0 : 1] = (NumberPicker) v;
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** A finger tap on a list row (the lists with RecyclerItemClickListener). */
    static void tap(RecyclerView list, int position) {
        idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
