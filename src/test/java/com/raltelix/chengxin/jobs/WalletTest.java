/*
 * Drives the wallet, withdrawal, payout-account, withdrawal-password and salary-flow screens end
 * to end under Robolectric against StubServerRule, checking each user action by the toast or text
 * it produces. Screens are opened from the intents the previous screen started, so each flow
 * follows the app's own navigation. Server state is built either through the UI (binding accounts,
 * setting the password) or straight through the app's ApiService with RSA-encrypted JSON bodies,
 * as paidJob does to publish, pay and settle a job. All helpers share the session held by
 * StubServerRule and SharedPreferencesManager, so login must come before any screen or call, and a
 * later login changes the token every later request reads.
 */
package com.raltelix.chengxin.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.StubServerRule;
import com.raltelix.chengxin.base.ApiService;
import com.raltelix.chengxin.base.CommonAclient;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.PrepaidBean;
import com.raltelix.chengxin.customview.ApproveTipDialog;
import com.raltelix.chengxin.customview.ChoosePaywayDialog;
import com.raltelix.chengxin.ui.common.activity.PswdSettingActivity;
import com.raltelix.chengxin.ui.common.activity.PswdVerificationCodeActivity;
import com.raltelix.chengxin.ui.common.activity.SettingActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.BindWechatActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.BindZhiFuBaoActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.MyWalletActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.QZMainActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.WithdrawRecordActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.WithdrawWechatActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.WithdrawZhiFuBaoActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.LiuShuiDetailsActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.LiushuiActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.ZPMainActivity;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.SharedPreferencesManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import rx.Observable;

/** J42–J47: wallet, withdrawals, payout accounts, withdrawal password and the salary flow. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /** A session; the Mine tab would store the mobile from Login/mine. */
    private static void login(String mobile, int identity, boolean auth) {
        // Registers the session with StubServerRule first, then saves the mobile under the
        // preference key directly, since these flows do not pass through Login/mine.
        StubServerRule.signIn(mobile, identity, auth);
        SharedPreferencesManager.setValue("chenxinuser_mobile", mobile);
    }

    private static <T extends Activity> T open(Class<T> c, Intent i) {
        // setup() takes the activity through create, start and resume, so its views exist and its
        // first requests have been sent before the test reads them.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static <T extends Activity> T next(Activity from, Class<T> c) {
        // getNextStartedActivity removes the intent from the queue, so a second call on the same
        // activity sees the next one; a different screen fails the assertion with both class
        // names, and open then builds the screen from that very intent, keeping its extras.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return open(c, i);
    }

    /** Clicks and returns the toast it brings. */
    private static String toast(View v) {
        // The count is taken before the click so an older toast with the same text cannot end the
        // wait; until polls until a newer toast exists, and its text is returned.
        int n = ShadowToast.shownToastCount();
        v.performClick();
        StubServerRule.until(() -> ShadowToast.shownToastCount() > n);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String toast(Activity a, int id) {
        return toast(a.findViewById(id));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts of each row shown, joined by spaces. */
    private static List<String> rows(RecyclerView list) {
        // Without a measure and layout pass the RecyclerView has no child rows and getChildCount
        // would be 0; the 1080 by 5000 box only needs to be tall enough for the rows asserted
        // here, since only laid-out rows are returned.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        List<String> rows = new ArrayList<>();
        // texts puts a space before each TextView's text, so trim drops only the leading one: a
        // row holding 提现到支付宝 and -30.00 gives "提现到支付宝 -30.00".
        for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)).trim());
        return rows;
    }

    private static String texts(View v) {
        // EditText counts as well, being a TextView; a view that is neither a TextView nor a
        // ViewGroup adds nothing, while an empty TextView still adds a lone space.
        if (v instanceof TextView) return " " + ((TextView) v).getText();
        StringBuilder s = new StringBuilder();
        // Depth first, children in index order, so the joined text follows the view tree's order
        // rather than positions on screen.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    /** Drops the times in each row. */
    private static List<String> strip(List<String> rows) {
        // Removes the space before each date-and-time stamp along with the stamp (year, month,
        // day, hours, minutes, optional seconds), so rows compare without times; the list passed
        // in is changed in place.
        rows.replaceAll(r -> r.replaceAll(" \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d(:\\d\\d)?", ""));
        return rows;
    }

    private static View find(View v, String text) {
        // The match is exact, and the TextView's parent is returned rather than the TextView, so a
        // click lands on the enclosing item such as a bottom tab; null comes back when nothing
        // matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (View) v.getParent();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    private static Intent balance(Class<?> c, String balance) {
        // The balance extra is a string already formatted with two decimals.
        return new Intent(RuntimeEnvironment.getApplication(), c).putExtra("balance", balance);
    }

    /** Withdraw screen → 立即绑定 → BindZhiFuBaoActivity, with an SMS code; back on the withdraw screen. */
    private static ActivityController<WithdrawZhiFuBaoActivity> bindAlipay(String mobile, String name, String account) {
        // The screen gets a 100.00 balance extra whatever server balance the caller set.
        ActivityController<WithdrawZhiFuBaoActivity> c = Robolectric.buildActivity(WithdrawZhiFuBaoActivity.class,
                balance(WithdrawZhiFuBaoActivity.class, "100.00")).setup();
        // The label is filled in asynchronously; waiting for 立即绑定 makes sure the account lookup
        // has finished before modify is clicked.
        StubServerRule.until(() -> text(c.get(), R.id.modify).equals("立即绑定"));
        c.get().findViewById(R.id.modify).performClick();
        BindZhiFuBaoActivity bind = next(c.get(), BindZhiFuBaoActivity.class);
        // An 11-digit mobile keeps its first 3 and last 4 digits, e.g. 13811000042 becomes
        // 138****0042.
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7), text(bind, R.id.phone));
        assertEquals("验证码已发送", toast(bind, R.id.get_code));
        type(bind, R.id.account, account);
        // The name is still empty here, so binding is refused with 请输入支付宝姓名 before the rest is
        // filled in.
        assertEquals("请输入支付宝姓名", toast(bind, R.id.right_now_bind));
        type(bind, R.id.real_name, name);
        // smsCode returns the code StubServerRule issued for the get_code tap above, so that tap
        // must come first.
        type(bind, R.id.code, StubServerRule.smsCode(mobile));
        assertEquals("支付宝绑定成功", toast(bind, R.id.right_now_bind));
        assertTrue(bind.isFinishing());
        // Pausing and resuming makes the withdraw screen show the new binding; waiting for 修改
        // confirms it, and the controller is returned so callers keep this same screen.
        c.pause().resume();
        StubServerRule.until(() -> text(c.get(), R.id.modify).equals("修改"));
        return c;
    }

    /** A WeChat authorisation with this code brings the withdraw screen to BindWechatActivity. */
    private static void bindWechat(ActivityController<WithdrawWechatActivity> c, String mobile, String code) {
        // The authorisation code is handed to StubServerRule between pause and resume; the resume
        // leads the screen to start BindWechatActivity, detected with peek so the intent stays
        // queued for next.
        c.pause();
        StubServerRule.wechat(code);
        c.resume();
        StubServerRule.until(() -> shadowOf(c.get()).peekNextStartedActivity() != null);
        BindWechatActivity bind = next(c.get(), BindWechatActivity.class);
        // Binding before any code was requested checks the empty-code message.
        assertEquals("请输入验证码", toast(bind, R.id.right_now_bind));
        assertEquals("验证码已发送", toast(bind, R.id.get_code));
        type(bind, R.id.code, StubServerRule.smsCode(mobile));
        assertEquals("微信绑定成功", toast(bind, R.id.right_now_bind));
        assertTrue(bind.isFinishing());
        c.pause().resume();
        StubServerRule.until(() -> text(c.get(), R.id.modify).equals("修改"));
    }

    /** PswdSettingActivity (6 digits) → PswdVerificationCodeActivity (SMS code) → both close. */
    private static void setPassword(PswdSettingActivity a, String mobile, String password) {
        ((EditText) a.findViewById(R.id.pswdview)).setText(password.substring(1));
        // Five digits are one short of the six needed, so finishing is refused with 请设置提现密码.
        assertEquals("请设置提现密码", toast(a, R.id.finish_tv));
        ((EditText) a.findViewById(R.id.pswdview)).setText(password);
        // the phone number comes with Withdrawal/getUserMobile; a tap before it asks again
        StubServerRule.until(() -> {
            // Clicks only while nothing has been started, so at most one verification intent is
            // queued; taps made before the mobile has arrived start nothing and are retried.
            if (shadowOf(a).peekNextStartedActivity() == null) a.findViewById(R.id.finish_tv).performClick();
            return shadowOf(a).peekNextStartedActivity() != null;
        });
        Intent i = shadowOf(a).getNextStartedActivity();
        PswdVerificationCodeActivity code = open(PswdVerificationCodeActivity.class, i);
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7), text(code, R.id.phone_tv));
        assertEquals("请输入验证码", toast(code, R.id.next_tv));
        assertEquals("验证码已发送", toast(code, R.id.get_code));
        // A made-up seven-digit code checks the rejected-code message before the issued code is
        // typed.
        type(code, R.id.input_code, "0000000");
        assertEquals("验证码错误", toast(code, R.id.next_tv));
        type(code, R.id.input_code, StubServerRule.smsCode(mobile));
        assertEquals("提现密码设置成功", toast(code, R.id.next_tv));
        assertTrue(code.isFinishing());
        // Handing RESULT_OK back for the same intent is what closes the password screen, as the
        // next assertion shows.
        shadowOf(a).receiveResult(i, Activity.RESULT_OK, null);
        assertTrue(a.isFinishing());
    }

    /** 提现 → the password dialog; returns the toast of the typed password. */
    private static String withdrawAlipay(WithdrawZhiFuBaoActivity a, String money, String password) {
        type(a, R.id.withdraw_money, money);
        a.findViewById(R.id.withdraw).performClick();
        // Idling lets the dialog opened by the click show before StubServerRule.dialog() picks it
        // up; the amount it shows must equal the typed amount.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = StubServerRule.dialog();
        assertEquals(money, ((TextView) d.findViewById(R.id.price_tv)).getText().toString());
        // No button is pressed: typing the password alone brings the reply, so the toast count
        // just before typing is the baseline.
        int n = ShadowToast.shownToastCount();
        ((EditText) d.findViewById(R.id.pswdview)).setText(password);
        StubServerRule.until(() -> ShadowToast.shownToastCount() > n);
        // Dismissed so the next withdrawal opens, and finds, a fresh dialog.
        d.dismiss();
        return ShadowToast.getTextOfLatestToast();
    }

    private static String enc(String json) {
        // Bodies go through the app's RSAEncrypt, the same call the app's classes use.
        return RSAEncrypt.apiRequestEncrypt(json, true);
    }

    private static ApiService api() {
        return CommonAclient.getApiService(RuntimeEnvironment.getApplication(), false);
    }

    /** One request of the signed-in user through the app's client; the reply's envelope. */
    private static CommonBean send(Observable<String> reply) {
        // toBlocking().first() waits for the first reply; the envelope comes back without any
        // check of its code, so callers can read refusals.
        return new Gson().fromJson(reply.toBlocking().first(), CommonBean.class);
    }

    private static JsonElement call(Observable<String> reply) {
        CommonBean b = send(reply);
        // The server message is the assertion text, so a refused call fails showing why; data is
        // decrypted with the same RSAEncrypt and parsed, and a null data gives null.
        assertEquals(b.getMsg(), 200, b.getCode());
        return b.getData() == null ? null : JsonParser.parseString(RSAEncrypt.apiRequestDecrypt(b.getData(), true));
    }

    /**
     * The recruiter publishes a job of two days (2 places at 60.00) and pays from the balance; on the
     * first day both workers are admitted and sign in, and the first is confirmed done (paid). Returns that day's id.
     */
    private static String paidJob(String recruiter, String w1, String w2) {
        login(recruiter, 2, true);
        StubServerRule.setBalance(recruiter, "500");
        // Shared start of one day object; appending 1日 and 2日 closes two objects, giving two days
        // each with 2 places at 60.
        String day = "{\"work_time\":[\"09:00~12:00\"],\"people_num\":\"2\",\"work_salary\":\"60\",\"date\":\"2030年6月";
        JsonObject pay = call(api().inputOfficeInfo(SharedPreferencesManager.getToken(), enc("{\"sortId\":\"11\",\"title\":\"展会服务员\","
                + "\"work_address\":\"会展中心\",\"phone\":\"13811000000\",\"direct_admit\":\"1\",\"dates\":[" + day + "1日\"}," + day + "2日\"}]}"))).getAsJsonObject();
        // The dialog is offered this single payment option; 240.00 is the whole job, 2 days × 2
        // places × 60.
        PrepaidBean balance = new PrepaidBean();
        balance.type = "3";
        // LiushuiActivity only serves as the host window for the dialog.
        ChoosePaywayDialog d = new ChoosePaywayDialog(open(LiushuiActivity.class, null), "240.00", Collections.singletonList(balance));
        // The order_id from the publish reply ties this payment to the job just published.
        d.setOrderId(pay.get("order_id").getAsString(), true);
        d.show();
        assertEquals("支付成功", toast(d.findViewById(R.id.right_now_pay)));
        String pid = null;
        // Keeps the posting whose day_text is 06-01, the first of the two days; pid stays null if
        // none matches.
        for (JsonElement e : call(api().getMyPublishedList(SharedPreferencesManager.getToken(), enc("{\"state\":\"1\",\"page\":\"1\",\"limit\":\"10\"}"))).getAsJsonArray()) {
            if (e.getAsJsonObject().get("day_text").getAsString().equals("06-01")) pid = e.getAsJsonObject().get("pinfo_id").getAsString();
        }
        String[] workers = {w1, w2};
        // Each worker applies under their own session.
        for (String w : workers) {
            login(w, 1, true);
            call(api().officeApply(SharedPreferencesManager.getToken(), enc("{\"id\":\"" + pid + "\"}")));
        }
        login(recruiter, 2, true);
        JsonArray orders = call(api().getRecruitmentDetails(SharedPreferencesManager.getToken(),
                enc("{\"pinfo_id\":\"" + pid + "\",\"page\":\"1\",\"limit\":\"10\"}"))).getAsJsonObject().getAsJsonArray("list");
        // orders.get(i) is paired with workers[i]; for each, the worker's state update comes first
        // and the recruiter's second, with login switching sessions between them.
        for (int i = 0; i < 2; i++) {
            String order = "{\"id\":\"" + orders.get(i).getAsJsonObject().get("id").getAsString() + "\",\"state\":\"";
            login(workers[i], 1, true);
            call(api().updateWorkState(SharedPreferencesManager.getToken(), enc(order + "5\"}")));
            login(recruiter, 2, true);
            call(api().updateWorkState(SharedPreferencesManager.getToken(), enc(order + "6\"}")));
        }
        // Only the first order is confirmed done, so only w1 is paid 60.00 and w2 is left at the
        // signed-in stage.
        call(api().work_ok(SharedPreferencesManager.getToken(), enc("{\"id\":\"" + orders.get(0).getAsJsonObject().get("id").getAsString() + "\",\"state\":\"6\"}")));
        return pid;
    }

    private static View mine(QZMainActivity main) {
        // The parent of the 我的 text is clicked, then the looper is idled so the tab's views exist
        // before my_wallet is looked up.
        find(main.getWindow().getDecorView(), "我的").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.my_wallet);
    }

    @Test
    public void j42WalletShowsBalanceLogAndWithdrawalRecords() {
        String m = "13811000042";
        // An unverified session first: the wallet entry must be blocked.
        login(m, 1, false);
        QZMainActivity main = open(QZMainActivity.class, null);
        mine(main).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click shows ApproveTipDialog, and the next line checks that no screen was started.
        assertTrue(StubServerRule.dialog() instanceof ApproveTipDialog);
        assertNull(shadowOf(main).getNextStartedActivity());

        // m is the first worker, so the job pays it 60.00.
        paidJob("13811000420", m, "13811000421");
        login(m, 1, true);
        WithdrawZhiFuBaoActivity ali = bindAlipay(m, "李四", "13900000042").get();
        setPassword(open(PswdSettingActivity.class, null), m, "424242");
        // 60.00 − 30.00 − 20.50 leaves 9.50, the balance awaited below.
        assertEquals("提现成功", withdrawAlipay(ali, "30", "424242"));
        assertEquals("提现成功", withdrawAlipay(ali, "20.5", "424242"));

        // A fresh main screen is used, since the first was opened while unverified.
        main = (QZMainActivity) ProfileTest.mine(m, 1);
        main.findViewById(R.id.my_wallet).performClick();
        MyWalletActivity wallet = next(main, MyWalletActivity.class);
        StubServerRule.until(() -> text(wallet, R.id.wallet_balance).equals("9.50"));
        RecyclerView log = wallet.findViewById(R.id.withdraw_record_list);
        // Newest entry first: two withdrawals above the 60.00 salary entry.
        assertEquals(Arrays.asList("提现到支付宝 -20.50", "提现到支付宝 -30.00", "兼职工资：展会服务员 +60.00"), strip(rows(log)));
        ((EasyTitleBar) wallet.findViewById(R.id.my_wallet_titleBar)).getRightLayout(0).performClick();
        WithdrawRecordActivity records = next(wallet, WithdrawRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.withdraw_record_list);
        // Records load asynchronously, so the wait is for both items.
        StubServerRule.until(() -> list.getAdapter().getItemCount() == 2);
        // Only withdrawals are listed here, each marked 处理中.
        assertEquals(Arrays.asList("提现到支付宝 -20.50 处理中", "提现到支付宝 -30.00 处理中"), strip(rows(list)));
    }

    @Test
    public void j43WithdrawToWechat() {
        String m = "13811000043";
        login(m, 1, true);
        // The server balance matches the 80.00 extra so the full-amount withdrawal can succeed.
        StubServerRule.setBalance(m, "80");
        ActivityController<WithdrawWechatActivity> c = Robolectric.buildActivity(WithdrawWechatActivity.class,
                balance(WithdrawWechatActivity.class, "80.00")).setup();
        WithdrawWechatActivity a = c.get();
        StubServerRule.until(() -> text(a, R.id.modify).equals("立即绑定"));
        // Withdrawing before any binding is refused.
        assertEquals("请先绑定微信再操作", toast(a, R.id.withdraw));
        bindWechat(c, m, "091Gh8Lz3wx43D1b");
        // The WeChat name is shown masked: first character starred, then 信用户 and four word
        // characters.
        assertTrue(text(a, R.id.account).matches("\\*信用户\\w{4}"));
        assertEquals("请输入提现金额", toast(a, R.id.withdraw));
        // all_withdraw fills the amount field with the full 80.00.
        a.findViewById(R.id.all_withdraw).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("80.00", text(a, R.id.withdraw_money));
        assertEquals("提现成功", toast(a, R.id.withdraw));
        // A successful withdrawal closes the screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void j44WithdrawToAlipayWithThePassword() {
        String m = "13811000044";
        login(m, 1, true);
        StubServerRule.setBalance(m, "100");
        WithdrawZhiFuBaoActivity a = open(WithdrawZhiFuBaoActivity.class, balance(WithdrawZhiFuBaoActivity.class, "100.00"));
        StubServerRule.until(() -> text(a, R.id.modify).equals("立即绑定"));
        assertEquals("请先绑定支付宝再操作", toast(a, R.id.withdraw));
        // This unbound screen is closed; bindAlipay opens its own.
        a.finish();
        WithdrawZhiFuBaoActivity ali = bindAlipay(m, "王五", "13900000044").get();
        // The account keeps its first 3 and last 4 characters, and the name shows only its last
        // character.
        assertEquals("139****0044", text(ali, R.id.account));
        assertEquals("*五", text(ali, R.id.real_name));
        assertEquals("请输入提现金额", toast(ali, R.id.withdraw));
        // No password is set yet, so even 10 of the 100 is refused.
        assertEquals("请先设置提现密码", withdrawAlipay(ali, "10", "444444"));
        setPassword(open(PswdSettingActivity.class, null), m, "444444");
        // 100.01 is one cent over the 100 balance.
        assertEquals("余额不足", withdrawAlipay(ali, "100.01", "444444"));
        // Off by one digit; nothing is withdrawn, so the full 100 can still be taken next.
        assertEquals("提现密码错误", withdrawAlipay(ali, "100", "444445"));
        assertEquals("提现成功", withdrawAlipay(ali, "100", "444444"));
        assertTrue(ali.isFinishing());
    }

    @Test
    public void j45BindAlipayAndWechatAccounts() {
        String m = "13811000045";
        login(m, 1, true);
        WithdrawZhiFuBaoActivity ali = bindAlipay(m, "赵六", "13900000045").get();
        assertEquals("139****0045", text(ali, R.id.account));
        // 修改 opens the bind screen filled with the stored account
        ali.findViewById(R.id.modify).performClick();
        BindZhiFuBaoActivity again = next(ali, BindZhiFuBaoActivity.class);
        assertEquals("13900000045", text(again, R.id.account));
        assertEquals("赵六", text(again, R.id.real_name));
        // A made-up code is rejected, so the rebind does not go through.
        type(again, R.id.code, "0000000");
        assertEquals("验证码错误", toast(again, R.id.right_now_bind));

        // A 0.00 balance: binding does not depend on the balance.
        ActivityController<WithdrawWechatActivity> c = Robolectric.buildActivity(WithdrawWechatActivity.class,
                balance(WithdrawWechatActivity.class, "0.00")).setup();
        bindWechat(c, m, "091Gh8Lz3wx45D2c");
        assertTrue(text(c.get(), R.id.account).matches("\\*信用户\\w{4}"));
    }

    @Test
    public void j46SetAndResetTheWithdrawalPassword() {
        String m = "13811000046";
        login(m, 1, true);
        SettingActivity settings = open(SettingActivity.class, null);
        // The settings label shows no password has been set yet.
        StubServerRule.until(() -> text(settings, R.id.update_withdrawal_tv).equals("设置提现密码"));
        settings.findViewById(R.id.update_withdrawal).performClick();
        setPassword(next(settings, PswdSettingActivity.class), m, "464646");
        // A new settings screen reads the state again, and now offers to change the password.
        SettingActivity again = open(SettingActivity.class, null);
        StubServerRule.until(() -> text(again, R.id.update_withdrawal_tv).equals("修改提现密码"));

        StubServerRule.setBalance(m, "50");
        WithdrawZhiFuBaoActivity ali = bindAlipay(m, "周七", "13900000046").get();
        // 111111 is not the password yet, so the 5 of 50 is refused.
        assertEquals("提现密码错误", withdrawAlipay(ali, "5", "111111"));
        // 忘记密码 in the password dialog
        type(ali, R.id.withdraw_money, "5");
        ali.findViewById(R.id.withdraw).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The forgot-password link in the dialog leads to PswdSettingActivity, through which the
        // password becomes 111111.
        StubServerRule.dialog().findViewById(R.id.fpswd_tv).performClick();
        setPassword(next(ali, PswdSettingActivity.class), m, "111111");
        // The replaced password now works.
        assertEquals("提现成功", withdrawAlipay(ali, "5", "111111"));
    }

    @Test
    public void j47SalaryFlowDetailAndReport() throws Exception {
        String r = "13811000470";
        // r's job pays the first worker, 13811000471, 60.00.
        paidJob(r, "13811000471", "13811000472");
        login(r, 2, true);
        ZPMainActivity main = open(ZPMainActivity.class, null);
        find(main.getWindow().getDecorView(), "我的").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.my_liushui).performClick();
        LiushuiActivity flow = next(main, LiushuiActivity.class);
        // The total paid out so far is 60.00, from the one confirmed worker.
        StubServerRule.until(() -> text(flow, R.id.total_salary_money).equals("60.00"));
        RecyclerView list = flow.findViewById(R.id.recyclerView);
        // Newest day first; each day was prepaid 2 × 60 = 120.00, and only 06-01 has paid 60.00.
        assertEquals(Arrays.asList("展会服务员 06-02 09:00~12:00 实付：￥120.00 已发放：￥0.00",
                "展会服务员 06-01 09:00~12:00 实付：￥120.00 已发放：￥60.00"), strip(rows(list)));

        // Row 1 is the 06-01 day, the one with a payment.
        list.getChildAt(1).performClick();
        LiuShuiDetailsActivity detail = next(flow, LiuShuiDetailsActivity.class);
        StubServerRule.until(() -> text(detail, R.id.gz_money).equals("60.00"));
        assertEquals("120.00", text(detail, R.id.yzf_money));
        assertEquals("120.00", text(detail, R.id.sjyr_money));
        // Not stripped: these rows show no times.
        assertEquals(Arrays.asList("120.00元 预付工资", "60.00元 发放工资：138****0471"), rows(detail.findViewById(R.id.recyclerView_liushui)));
        detail.findViewById(R.id.renyuan_text).performClick();
        StubServerRule.until(() -> detail.<RecyclerView>findViewById(R.id.recyclerView_renyuan).getAdapter() != null);
        List<String> people = rows(detail.findViewById(R.id.recyclerView_renyuan));
        // The row text is the assertion message; the confirmed worker shows 60.00, the other only
        // signed in.
        assertTrue(people.get(0), people.get(0).startsWith("138****0471 招聘者确认工作完成") && people.get(0).contains("60.00"));
        assertTrue(people.get(1), people.get(1).startsWith("138****0472 招聘者确认签到") && people.get(1).contains("0.00"));

        ((EasyTitleBar) detail.findViewById(R.id.liushui_detail_titleBar)).getRightLayout(0).performClick();
        // The share dialog opens asynchronously, so the wait is for the dialog and its copy_jietu
        // button.
        StubServerRule.until(() -> StubServerRule.dialog() != null && StubServerRule.dialog().findViewById(R.id.copy_jietu) != null);
        assertEquals("复制成功", toast(StubServerRule.dialog().findViewById(R.id.copy_jietu)));
        String url = ((ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // The copied link is fetched with a plain OkHttpClient, outside the app's client.
        String csv = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        // The CSV must hold the paid worker's line with 60.00元 and a line for the unpaid worker.
        assertTrue(csv, csv.contains("发放工资：138****0471,60.00元") && csv.contains("138****0472,"));

        // 人员截图 asks for storage: 拒绝 shows 权限不通过!, and after 允许 the first tap saves
        for (boolean allow : new boolean[]{false, true}) {
            ((EasyTitleBar) detail.findViewById(R.id.liushui_detail_titleBar)).getRightLayout(0).performClick();
            StubServerRule.until(() -> StubServerRule.dialog().isShowing());
            StubServerRule.dialog().findViewById(R.id.renyuan_jietu).performClick();
            // idleFor runs main-looper work due within one second, so the permission request has
            // been made before it is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            ShadowActivity.PermissionsRequest asked = shadowOf(detail).getLastRequestedPermission();
            // The second requested permission must be storage writing.
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[1]);
            if (allow) PublishJobsTest.allow(detail);
            else detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
            PublishJobsTest.toast(allow ? "保存成功" : "权限不通过!");
        }
        // Exactly one file: the denied pass saved nothing, the allowed pass saved once.
        assertEquals(1, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list().length);
    }

    @Test
    public void standInRefusesUnboundAccountsWrongAmountsAndOthersRecords() {
        String m = "13811000048";
        login(m, 1, true);
        StubServerRule.setBalance(m, "10");
        // a WeChat account the app's preferences remember but the stand-in does not hold
        SharedPreferencesManager.setValue("chenxinwx_opid", "wx-48");
        ActivityController<WithdrawWechatActivity> c = Robolectric.buildActivity(WithdrawWechatActivity.class,
                balance(WithdrawWechatActivity.class, "10.00")).setup();
        WithdrawWechatActivity a = c.get();
        // The screen shows 未绑定 despite the preference value.
        StubServerRule.until(() -> text(a, R.id.account).equals("未绑定"));
        type(a, R.id.withdraw_money, "5");
        assertEquals("请先绑定微信", toast(a, R.id.withdraw));
        bindWechat(c, m, "091Gh8Lz3wx48D3d");
        // Letters, zero, three decimals and a negative amount all get the same message; the amount
        // is the assertion text.
        for (String wrong : new String[]{"abc", "0", "1.001", "-1"}) {
            type(a, R.id.withdraw_money, wrong);
            assertEquals(wrong, "请输入正确的提现金额", toast(a, R.id.withdraw));
        }
        // One cent over the 10 balance.
        type(a, R.id.withdraw_money, "10.01");
        assertEquals("余额不足", toast(a, R.id.withdraw));
        // Signing in again unverified; the screen already open then reports 请先实名认证, so the check
        // follows the current session.
        login(m, 1, false);
        type(a, R.id.withdraw_money, "5");
        assertEquals("请先实名认证", toast(a, R.id.withdraw));

        // pid belongs to recruiter 13811000480.
        String pid = paidJob("13811000480", "13811000481", "13811000482");
        login("13811000483", 2, true);
        // send rather than call, since the request is refused; only the message is checked.
        assertEquals("流水不存在", send(api().Tiqian_getSalaryDetails(SharedPreferencesManager.getToken(), enc("{\"id\":\"" + pid + "\"}"))).getMsg());
    }
}
