/*
 * Drives the account screens under Robolectric against StubServerRule, building each activity,
 * typing into fields, clicking, then waiting for a toast or the next started activity before
 * checking intent extras and values kept in SharedPreferencesManager. The helpers chain together:
 * splash accepts the first-launch dialog and idles until Splash finishes, login opens the
 * LoginActivity that Splash started, and next, open and click let one test hop from screen to
 * screen. Toasts are the main signal, so the toast form of click resets ShadowToast and waits for
 * that exact text. Accounts, SMS codes and the reported app version are set through StubServerRule
 * calls and system properties before the screen that reads them is built.
 */
package com.raltelix.chengxin.jobs;

import static com.raltelix.chengxin.jobs.PublishJobsTest.find;
import static com.raltelix.chengxin.StubServerRule.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.StubServerRule;
import com.raltelix.chengxin.ui.common.activity.BindPhoneAcitiviy;
import com.raltelix.chengxin.ui.common.activity.ForgetPasswordActivity;
import com.raltelix.chengxin.ui.common.activity.LoginActivity;
import com.raltelix.chengxin.ui.common.activity.RegisterActivity;
import com.raltelix.chengxin.ui.common.activity.SelectIdentityActivity;
import com.raltelix.chengxin.ui.common.activity.SettingActivity;
import com.raltelix.chengxin.ui.common.activity.SplashActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.QZMainActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.ZPMainActivity;
import com.raltelix.chengxin.util.SharedPreferencesManager;
import com.raltelix.chengxin.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J2–J9: register, log in (password, SMS code, WeChat), reset the password, guest, identity, update. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** First launch: the notice is agreed to, the device key fetched, and Splash opens Login (and maybe Register). */
    private static Activity splash() {
        // The rule is started before SplashActivity is set up, so the dialog fetched on the next
        // line exists once setup has run.
        StubServerRule.start();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StubServerRule.dialog().findViewById(R.id.agree_register).performClick();
        // Each poll advances the main looper by 200 ms so Splash's delayed steps run, and polling
        // stops once Splash is finishing, after it has started its next screen or screens.
        until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return splash.isFinishing();
        });
        return splash;
    }

    private static ActivityController<LoginActivity> login() {
        // Splash's first started intent must be Login; j2, where Register comes first, calls
        // splash directly instead.
        Intent intent = shadowOf(splash()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup();
    }

    private static <T extends Activity> T open(Intent intent, Class<T> cls) {
        // Checking the target class before building turns a wrong hop into a clear assertion
        // failure rather than a later cast or missing-view error.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Intent next(Activity a) {
        // The one-element array lets the lambda keep the intent it polled, because a captured
        // local must be effectively final and getNextStartedActivity removes each intent as it
        // returns it.
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(View v) {
        v.performClick();
        // Idling runs the main-looper work the click posted, so handlers and toasts queued by it
        // have run before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Clicks and waits for this toast. */
    private static void click(Activity a, int id, String toast) {
        // Resetting first stops an identical toast left by an earlier step from satisfying the
        // wait below.
        ShadowToast.reset();
        click(a, id);
        until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void tick(Activity a) {
        // Clicks only when the box is unticked, since a second click would untick it again; Login
        // and Register share this id.
        if (!((CheckBox) a.findViewById(R.id.register_protocol_check)).isChecked()) click(a, R.id.register_protocol_check);
    }

    private static String code(Activity a, String mobile) {
        // LoginActivity uses phone_et, while every other form passed here (Register,
        // ForgetPassword, BindPhone) uses register_input_phone.
        type(a, a instanceof LoginActivity ? R.id.phone_et : R.id.register_input_phone, mobile);
        click(a, R.id.get_code, "验证码已发送");
        // Reads back the code the rule recorded for this mobile, so the caller can type the real
        // one.
        return StubServerRule.smsCode(mobile);
    }

    /** Fills phone, SMS code and both passwords of the register / reset form. */
    private static void fill(Activity a, String mobile, String pw) {
        // code types the phone and requests the code before the code field is filled, matching the
        // order the form expects.
        type(a, R.id.register_input_code, code(a, mobile));
        type(a, R.id.register_input_pwd, pw);
        type(a, R.id.register_input_pwd_again, pw);
    }

    /** Registers through Login's "register" link; the account then has identity 0. */
    private static void newAccount(LoginActivity login, String mobile, String pw) {
        click(login, R.id.register);
        RegisterActivity reg = open(next(login), RegisterActivity.class);
        fill(reg, mobile, pw);
        tick(reg);
        click(reg, R.id.register, "注册成功");
        // Consumes the intent Register starts on success, so it cannot be mistaken for Login's
        // next screen by a later next(login).
        next(reg);
    }

    private static void passwordLogin(LoginActivity a, String mobile, String pw, String toast) {
        type(a, R.id.phone_et, mobile);
        // login_way toggles between code and password mode, so it is clicked only while the
        // password layout is hidden.
        if (a.findViewById(R.id.password_layout).getVisibility() != View.VISIBLE) click(a, R.id.login_way);
        tick(a);
        type(a, R.id.input_pwd, pw);
        click(a, R.id.btn_tv, toast);
    }

    private static void codeLogin(LoginActivity a, String mobile, String toast) {
        type(a, R.id.input_code, code(a, mobile));
        tick(a);
        click(a, R.id.btn_tv, toast);
    }

    private static View tab(Activity main, String title) {
        // find returns the view carrying the title text; its parent is the clickable tab
        // container.
        return (View) find(main.getWindow().getDecorView(), title).getParent();
    }

    private static Dialog updateDialog() {
        // Takes the first showing dialog that contains tv_msg, which skips other dialogs such as
        // the first-launch notice; null means no update dialog is up.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tv_msg) != null) return d;
        }
        return null;
    }

    private static SelectIdentityActivity selectIdentity(int identity) {
        // Opens the chooser directly with the current identity as the extra, without going through
        // login.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectIdentityActivity.class).putExtra("identity", identity);
        return Robolectric.buildActivity(SelectIdentityActivity.class, intent).setup().get();
    }

    // ---- one test per job ----

    @Test
    public void j2RegisterFromAnInviteInTheClipboard() {
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("invite", "invite_code=AB12&invite_identity=2"));
        Activity splash = splash();
        // With an invite in the clipboard Splash starts Register first and Login second, so the
        // intents are read in that order.
        RegisterActivity reg = open(shadowOf(splash).getNextStartedActivity(), RegisterActivity.class);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The invite code from the clipboard text is expected in the promotion-code field.
        assertEquals("AB12", ((EditText) reg.findViewById(R.id.register_input_popularize_code)).getText().toString());

        fill(reg, "13860000021", "secret1");
        // Registering with the agreement unticked is refused by a toast; the box is ticked on the
        // next line before retrying.
        click(reg, R.id.register, "请勾选下方协议");
        click(reg, R.id.register_protocol_check);
        click(reg, R.id.register, "注册成功");
        Intent select = next(reg);
        assertEquals(SelectIdentityActivity.class.getName(), select.getComponent().getClassName());
        // A new account reaches the chooser with identity 0, and the default of -1 would expose a
        // missing extra.
        assertEquals(0, select.getIntExtra("identity", -1));
        assertFalse(SharedPreferencesManager.getToken().isEmpty());
        assertTrue(reg.isFinishing());
    }

    @Test
    public void j3PasswordLogin() {
        LoginActivity login = login().get();
        newAccount(login, "13860000031", "secret1");
        String registered = SharedPreferencesManager.getToken();

        passwordLogin(login, "13860000031", "secret9", "密码错误");
        // A wrong password must leave the token from registration unchanged.
        assertEquals(registered, SharedPreferencesManager.getToken());
        passwordLogin(login, "13860000031", "secret1", "登录成功");
        assertEquals(SelectIdentityActivity.class.getName(), next(login).getComponent().getClassName());
        // A successful login replaces the registration token and stores a user public key.
        assertFalse(SharedPreferencesManager.getToken().equals(registered));
        assertFalse(SharedPreferencesManager.getValue("chenxinuser_public_key").isEmpty());
        assertTrue(login.isFinishing());
    }

    @Test
    public void j4CodeLoginOpensTheRecruiterScreen() {
        // The account is created with identity 2, so a code login should land on the recruiter
        // main screen.
        StubServerRule.account("13860000041", 2, false);
        LoginActivity login = login().get();
        type(login, R.id.phone_et, "13860000041");
        tick(login);
        // Submitting with an empty code field is refused before any code has been requested.
        click(login, R.id.btn_tv, "请输入验证码");
        String code = code(login, "13860000041");
        // Chooses a wrong code that cannot equal the real one: 654321 if the real code is 123456,
        // otherwise 123456.
        type(login, R.id.input_code, code.equals("123456") ? "654321" : "123456");
        click(login, R.id.btn_tv, "验证码错误");
        type(login, R.id.input_code, code);
        click(login, R.id.btn_tv, "登录成功");
        assertEquals(ZPMainActivity.class.getName(), next(login).getComponent().getClassName());
        String rongid = SharedPreferencesManager.getValue("chenxinrong_id");
        // The recruiter chat token is expected to be the stored rong id with the suffix @zpz.
        assertEquals(rongid + "@zpz", SharedPreferencesManager.getValue("chenxinzpz_rong_token"));
        assertEquals(2, SharedPreferencesManager.getIntValue("chenxinidentity"));
    }

    @Test
    public void j5WechatLoginBindsAPhoneThenLogsIn() {
        ActivityController<LoginActivity> c = login();
        LoginActivity login = c.get();
        // WeChat login is refused until the agreement is ticked; afterwards the test device
        // reports no WeChat client.
        click(login, R.id.wechat_login, "请勾选下方协议");
        tick(login);
        click(login, R.id.wechat_login, "您的设备未安装微信客户端");

        // The auth code is handed to the rule while Login is paused, and the test expects the
        // resume to carry the login on to the bind screen.
        c.pause();
        StubServerRule.wechat("061Ab2Gz0wx5Ac3e");
        c.resume();

        BindPhoneAcitiviy bind = open(next(login), BindPhoneAcitiviy.class);
        code(bind, "13860000051");
        // Binding without a typed code is refused, so the code is typed on the next line.
        click(bind, R.id.register, "请输入验证码");
        type(bind, R.id.register_input_code, StubServerRule.smsCode("13860000051"));
        click(bind, R.id.register);
        until(bind::isFinishing);

        // Another pause and resume brings Login back after binding, and the test expects the login
        // to finish then.
        c.pause().resume();
        until(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        SelectIdentityActivity select = open(next(login), SelectIdentityActivity.class);
        // Choosing job seeker here fixes the identity that the second WeChat login must reopen.
        click(select, R.id.job_seeker);
        assertEquals(QZMainActivity.class.getName(), next(select).getComponent().getClassName());

        // the same WeChat user again: straight in, no phone to bind
        c = Robolectric.buildActivity(LoginActivity.class).setup().pause();
        // A fresh Login is paused before the same auth code is set, so its resume goes straight to
        // the job seeker main screen.
        StubServerRule.wechat("061Ab2Gz0wx5Ac3e");
        ShadowToast.reset();
        c.resume();
        until(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(QZMainActivity.class.getName(), next(c.get()).getComponent().getClassName());
    }

    @Test
    public void aWechatCodeThatCannotBeExchangedLogsNobodyIn() {
        StubServerRule.start();
        // A SendAuth.Resp with no code must end in the authorisation-failure toast rather than a
        // login.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(new SendAuth.Resp()); // no code
        until(() -> "微信授权失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void j6ResetForgottenPassword() {
        LoginActivity login = login().get();
        newAccount(login, "13860000061", "oldpw1");
        click(login, R.id.forget_password);
        ForgetPasswordActivity forget = open(next(login), ForgetPasswordActivity.class);
        fill(forget, "13860000061", "newpw2");
        // A mismatched second password is refused, then corrected before the reset is sent.
        type(forget, R.id.register_input_pwd_again, "newpw3");
        click(forget, R.id.register, "两次密码不一致");
        type(forget, R.id.register_input_pwd_again, "newpw2");
        click(forget, R.id.register, "密码重置成功");
        assertTrue(forget.isFinishing());

        // After the reset the old password fails and the new one logs in.
        passwordLogin(login, "13860000061", "oldpw1", "密码错误");
        passwordLogin(login, "13860000061", "newpw2", "登录成功");
    }

    @Test
    public void j7GuestIsAskedToLogInForAccountTabs() {
        StubServerRule.account("13860000071", 1, false);
        LoginActivity login = login().get();
        // The right-hand title-bar item is the skip link, which leaves the user as a guest.
        click(((EasyTitleBar) login.findViewById(R.id.login_titleBar)).getRightLayout(0));
        Intent opened = shadowOf(login).getNextStartedActivity();
        if (opened == null) { // a main screen left open by an earlier test: "skip" just returns to it
            assertTrue(login.isFinishing());
            opened = new Intent(login, QZMainActivity.class);
        }
        QZMainActivity main = open(opened, QZMainActivity.class);
        // Skipping leaves an empty token, so the main screen runs as a guest.
        assertEquals("", SharedPreferencesManager.getToken());

        click(tab(main, "我的"));
        Intent intercept = next(main);
        // The Mine tab sends a guest to Login with isLoginIntercept set, and that Login must offer
        // no skip link.
        assertTrue(intercept.getBooleanExtra("isLoginIntercept", false));
        LoginActivity again = open(intercept, LoginActivity.class);
        assertNull(find(again.getWindow().getDecorView(), "暂时跳过"));

        codeLogin(again, "13860000071", "登录成功");
        assertEquals(QZMainActivity.class.getName(), next(again).getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void j8SwitchIdentityFromMineAndSettings() {
        StubServerRule.signIn("13860000081", 1, false);
        QZMainActivity main = Robolectric.buildActivity(QZMainActivity.class).setup().get();
        click(tab(main, "我的"));
        // qiehuan_linear lives on the Mine page, which the tab click has just shown.
        click(main, R.id.qiehuan_linear);
        SelectIdentityActivity select = open(next(main), SelectIdentityActivity.class);
        assertEquals("当前身份：求职者", ((TextView) select.findViewById(R.id.current_identity)).getText().toString());
        click(select, R.id.recruiter);
        assertEquals(ZPMainActivity.class.getName(), next(select).getComponent().getClassName());
        // Picking recruiter stores identity 2 locally as well as opening the recruiter main
        // screen.
        assertEquals(2, SharedPreferencesManager.getIntValue("chenxinidentity"));

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.switch_identity);
        select = open(next(setting), SelectIdentityActivity.class);
        assertEquals("当前身份：招聘者", ((TextView) select.findViewById(R.id.current_identity)).getText().toString());
        click(select, R.id.recruiter); // the current one: closes, nothing sent
        assertTrue(select.isFinishing());
        click(setting, R.id.switch_identity);
        select = open(next(setting), SelectIdentityActivity.class);
        click(select, R.id.job_seeker);
        assertEquals(QZMainActivity.class.getName(), next(select).getComponent().getClassName());
        assertEquals(1, SharedPreferencesManager.getIntValue("chenxinidentity"));
    }

    @Test
    public void j9UpdateDialogForANewerVersionOnly() {
        StubServerRule.signIn("13860000091", 1, false);
        // The property makes the server report version 3.1.0; it is cleared in finally, after the
        // dialog is up, so later screens see the installed version.
        System.setProperty("stub.app.version", "3.1.0");
        try {
            Robolectric.buildActivity(QZMainActivity.class).setup();
            until(() -> updateDialog() != null);
        } finally {
            System.clearProperty("stub.app.version");
        }
        Dialog d = updateDialog();
        assertTrue(((TextView) d.findViewById(R.id.tv_msg)).getText().toString().contains("3.1.0"));
        // A visible rl_negative means the update can be cancelled; aForcedUpdateCannotBeCancelled
        // checks the forced case hides it.
        assertEquals(View.VISIBLE, d.findViewById(R.id.rl_negative).getVisibility());
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        // A browser answering https VIEW intents is registered, and checkActivities makes starting
        // an intent nobody resolves fail, so the commit click must resolve to that browser.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // a phone with a browser and no app store
        click(d.findViewById(R.id.tv_commit));
        // The started intent's data URL names the 3.1.0 apk.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString().endsWith("3.1.0.apk"));
        click(d.findViewById(R.id.tv_cancel));
        assertFalse(d.isShowing());

        // the installed version (3.0.14): no dialog by the time a later reply is shown
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone_et, "13860000099");
        // Waiting for this reply's toast gives the version check time to run, after which no
        // update dialog may be showing.
        click(login, R.id.get_code, "该手机号未注册");
        assertNull(updateDialog());
    }

    // ---- rules these jobs rest on ----

    @Test
    public void refusalsShowTheServersMessage() {
        StubServerRule.account("13860000101", 1, false);
        LoginActivity login = login().get();
        // An unknown mobile and an account without a password are each refused with the server's
        // message.
        passwordLogin(login, "13860000109", "secret1", "该手机号未注册");
        passwordLogin(login, "13860000101", "secret1", "密码错误"); // an account without a password

        click(login, R.id.register);
        RegisterActivity reg = open(next(login), RegisterActivity.class);
        type(reg, R.id.register_input_phone, "13860000101");
        // Register refuses to send a code to a mobile that already has an account.
        click(reg, R.id.get_code, "该手机号已注册");

        click(login, R.id.forget_password);
        ForgetPasswordActivity forget = open(next(login), ForgetPasswordActivity.class);
        fill(forget, "13860000101", "newpw1");
        // Overwrites the valid code that fill typed, so the reset is refused for the code.
        type(forget, R.id.register_input_code, "x");
        click(forget, R.id.register, "验证码错误");
    }

    @Test
    public void anSmsCodeLogsInOnce() {
        StubServerRule.account("13860000111", 1, false);
        LoginActivity login = login().get();
        codeLogin(login, "13860000111", "登录成功");
        // The same code is still in the field; a second submit must be refused because each code
        // logs in once.
        click(login, R.id.btn_tv, "验证码错误");
    }

    @Test
    public void theChosenIdentityIsKeptForTheNextLogin() {
        StubServerRule.signIn("13860000121", 1, false);
        SelectIdentityActivity select = selectIdentity(1);
        // Choosing recruiter here must be remembered, so the next code login opens the recruiter
        // main screen.
        click(select, R.id.recruiter);
        next(select);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        codeLogin(login, "13860000121", "登录成功");
        assertEquals(ZPMainActivity.class.getName(), next(login).getComponent().getClassName());
    }

    @Test
    public void anUnknownSessionEndsAtLogin() {
        StubServerRule.signIn("13860000131", 1, false);
        // Replaces the session token with one the server has not issued.
        SharedPreferencesManager.setValue("chenxintoken", "0123456789abcdef");
        SelectIdentityActivity select = selectIdentity(1);
        click(select, R.id.recruiter);
        Intent login = next(select);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The unknown session ends at Login with againLogin set, and the stored identity is reset
        // to 0.
        assertTrue(login.getBooleanExtra("againLogin", false));
        assertEquals(0, SharedPreferencesManager.getIntValue("chenxinidentity"));
    }

    @Test
    public void aForcedUpdateCannotBeCancelled() {
        StubServerRule.signIn("13860000141", 1, false);
        System.setProperty("stub.app.version", "4.0");
        System.setProperty("stub.app.forced", "1");
        try {
            Robolectric.buildActivity(LoginActivity.class).setup();
            until(() -> updateDialog() != null);
        } finally {
            System.clearProperty("stub.app.version");
            System.clearProperty("stub.app.forced");
        }
        // A forced update hides the negative button, so the dialog offers no cancel.
        assertEquals(View.GONE, updateDialog().findViewById(R.id.rl_negative).getVisibility());
    }
}
