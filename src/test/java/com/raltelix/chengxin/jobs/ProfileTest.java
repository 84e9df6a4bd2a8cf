/*
 * Runs the profile-area screens of both roles end to end under Robolectric against
 * StubServerRule's server: the Mine tab, avatar and real-name uploads, password and phone changes,
 * WeChat binding, logout and account deletion, feedback with pictures, referrals, web pages and
 * consent switches. Its static helpers are shared with ProfileRulesTest. open builds an activity
 * from an intent after checking its target, click taps and drains the main looper, next polls for
 * the next started activity, and pick answers the photo sheet's camera or album request with
 * files. Each test signs in first, and the values stored through SharedPreferencesManager carry
 * the session between screens, so helpers such as mine wait on stored values rather than on views.
 */
package com.raltelix.chengxin.jobs;

import static com.raltelix.chengxin.StubServerRule.signIn;
import static com.raltelix.chengxin.StubServerRule.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.StubServerRule;
import com.raltelix.chengxin.customview.ApproveTipDialog;
import com.raltelix.chengxin.ui.common.activity.CommonWebViewActivity;
import com.raltelix.chengxin.ui.common.activity.FeedbackActivity;
import com.raltelix.chengxin.ui.common.activity.LoginActivity;
import com.raltelix.chengxin.ui.common.activity.MineUserInfoActivity;
import com.raltelix.chengxin.ui.common.activity.MyPopularizeActivity;
import com.raltelix.chengxin.ui.common.activity.PopularizeActivity;
import com.raltelix.chengxin.ui.common.activity.RegisterActivity;
import com.raltelix.chengxin.ui.common.activity.SettingActivity;
import com.raltelix.chengxin.ui.common.activity.UpdatePasswordActivity;
import com.raltelix.chengxin.ui.common.activity.UpdatePhoneActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.MyWalletActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.QZMainActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.RealNameActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.ZPMainActivity;
import com.raltelix.chengxin.util.SharedPreferencesManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

/** J65–J75: profile, real name, password, phone, WeChat binding, account, feedback, referrals, pages, consents. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    // ---- helpers ----

    static <T extends Activity> T open(Intent intent, Class<T> cls) {
        // Checks that the intent really targets cls, so a screen reached through next() fails here
        // if the app started a different activity.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> cls) {
        return open(new Intent(RuntimeEnvironment.getApplication(), cls), cls);
    }

    /**
     * The view is cast without a check, so the id must name an EditText.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(View v) {
        v.performClick();
        // Idling the main looper runs the work the click posted, such as showing a dialog, before
        // the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Clicks and waits for this toast. */
    static void click(Activity a, int id, String toast) {
        // Reset first so an older toast with the same text cannot satisfy the wait.
        ShadowToast.reset();
        click(a, id);
        until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    static Intent next(Activity a) {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand out what it polled; getNextStartedActivity
        // removes the intent it returns, so a second call would yield the following one.
        until(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    static View byText(View v, String text) {
        // Depth-first search that returns the first TextView, or subclass such as a Button, whose
        // text equals text exactly, or null when none matches.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        // instanceof is tested on each round, so a leaf view ends the loop before any cast.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = byText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    static Dialog dialog() {
        return StubServerRule.dialog();
    }

    /** A small picture file in the app's storage. */
    static File picture(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Writes the text "picture " plus the name, not image data, so later fetch checks can
            // tell which file reached the server; picture("head.png") holds "picture head.png".
            out.write(("picture " + name).getBytes("UTF-8"));
        }
        return f;
    }

    /**
     * Taps the view that opens the photo sheet and picks this row: the album answers with these files,
     * the camera writes a photo of the first one to the place it is handed.
     */
    static void pick(Activity a, View v, int row, File... files) throws IOException {
        // Grants camera and storage permissions first, so the app's permission checks pass before
        // the sheet's row starts its request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Runs before every pick, so each test's FileProvider resolves paths inside this test's
        // folders.
        fileProviderForThisTest();
        click(v);
        // The sheet is the latest dialog; the first child of its content view holds the ListView,
        // and row is passed as both position and id.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) dialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) sheet.getChildAt(0)).performItemClick(null, row, row);
        // The tapped row starts an activity for result, and its intent decides how the answer is
        // built.
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        Intent data = new Intent().setData(Uri.fromFile(files[0]));
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(req.intent.getAction())) {
            // For a camera request the app reads the photo from the EXTRA_OUTPUT Uri, so the first
            // file is copied into the external cache under that Uri's last segment and the result
            // carries no data.
            Uri photo = req.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            assertEquals("content", photo.getScheme()); // the FileProvider's folder "camera" (res/xml/file_paths.xml)
            Files.copy(files[0].toPath(), new File(a.getExternalCacheDir(), photo.getLastPathSegment()).toPath());
            data = null;
        } else {
            // Any other request must be a GET_CONTENT album pick.
            assertEquals(Intent.ACTION_GET_CONTENT, req.intent.getAction());
        }
        // Several files go into ClipData: the first file again, then the rest, while data keeps
        // the single Uri; this branch needs data, so several files only work with an album
        // request.
        if (files.length > 1) {
            ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
            for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
            data.setClipData(clip);
        }
        // Delivers the answer to the activity, then idles the looper so the work it posts, such as
        // starting an upload, runs before pick returns.
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** FileProvider keeps the folders of the first test that used it; Robolectric gives each test new ones. */
    private static void fileProviderForThisTest() {
        try {
            // Clears FileProvider's static sCache map by reflection, so the next Uri lookup builds
            // its paths again from the current folders.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    static String fetch(String url) throws IOException {
        // Reads the whole body as UTF-8; used to check what the stub server serves at an uploaded
        // file's or a page's URL.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /** Opens the role's main screen on its "我的" tab and waits for the profile. */
    static Activity mine(String mobile, int identity) {
        // Blanks the stored mobile first, so the wait below succeeds only once this screen's
        // profile load has stored the signed-in number again.
        SharedPreferencesManager.setValue("chenxinuser_mobile", "");
        // Identity 1 opens QZMainActivity, any other value ZPMainActivity.
        Activity main = identity == 1 ? open(QZMainActivity.class) : open(ZPMainActivity.class);
        // The tab is found by its label text, and the click goes to the label's parent view.
        click((View) byText(main.getWindow().getDecorView(), "我的").getParent());
        until(() -> mobile.equals(SharedPreferencesManager.getValue("chenxinuser_mobile")));
        return main;
    }

    /** Logs in with a password on the login screen the app opened, and waits for this toast. */
    static void passwordLogin(Intent intent, String mobile, String pw, String toast) {
        LoginActivity login = open(intent, LoginActivity.class);
        type(login, R.id.phone_et, mobile);
        // Switches the login mode through login_way only while password_layout is hidden, so the
        // password field can be typed into.
        if (login.findViewById(R.id.password_layout).getVisibility() != View.VISIBLE) click(login, R.id.login_way);
        click(login, R.id.register_protocol_check);
        type(login, R.id.input_pwd, pw);
        click(login, R.id.btn_tv, toast);
    }

    static void layout(View v) {
        // measure(0, 0) passes UNSPECIFIED specs, then a fixed 480 by 1600 frame makes a
        // RecyclerView lay out its rows so getChildAt can find them.
        v.measure(0, 0);
        v.layout(0, 0, 480, 1600);
    }

    // ---- jobs ----

    @Test
    public void j65MineShowsTheProfileOnBothRoles() {
        signIn("13815000001", 1, false);
        Activity qz = mine("13815000001", 1);
        // The nickname shows the number masked to its first three and last four digits.
        assertEquals("138****0001", ((TextView) qz.findViewById(R.id.mine_nick)).getText().toString());
        assertEquals("0.00", ((TextView) qz.findViewById(R.id.money_balance_tv)).getText().toString());
        assertEquals("on", SharedPreferencesManager.getValue("chenxinlogout_account_switch"));
        click(qz, R.id.my_wallet);
        // Uncertified, the wallet tap shows ApproveTipDialog and starts no activity.
        assertTrue(dialog() instanceof ApproveTipDialog);
        assertEquals(null, shadowOf(qz).getNextStartedActivity());

        // The true flag signs in a certified account, so user_auth is 1 and the wallet opens.
        signIn("13815000002", 2, true);
        Activity zp = mine("13815000002", 2);
        assertEquals(1, SharedPreferencesManager.getIntValue("chenxinuser_auth"));
        click(zp, R.id.my_wallet);
        assertEquals(MyWalletActivity.class.getName(), next(zp).getComponent().getClassName());
    }

    @Test
    public void j66ChangeTheAvatar() throws IOException {
        signIn("13815000003", 1, false);
        Activity main = mine("13815000003", 1);
        click(main, R.id.mine_info);
        MineUserInfoActivity info = open(next(main), MineUserInfoActivity.class);
        assertEquals("13815000003", ((TextView) info.findViewById(R.id.user_mobile)).getText().toString());
        // Saving without a chosen avatar is refused locally.
        click(info, R.id.confirm, "请选择头像上传");
        pick(info, info.findViewById(R.id.head_ll), 0, picture("old.png"));
        File broken = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.png");
        Files.write(broken.toPath(), new byte[200 * 1024]); // over Luban's 100 KB and no picture
        ShadowBitmapFactory.setAllowInvalidImageData(false); // as a device, it decodes no picture from it
        pick(info, info.findViewById(R.id.head_ll), 0, broken);
        // Restored right after the pick, so later picture() files, which hold plain text, still
        // decode.
        ShadowBitmapFactory.setAllowInvalidImageData(true);
        // The broken file makes saving fail with the image error, and no progress dialog is left
        // showing.
        click(info, R.id.confirm, "图片获取异常，请稍后重试");
        assertFalse(dialog().isShowing());
        pick(info, info.findViewById(R.id.head_ll), 0, picture("head.png"));
        click(info, R.id.confirm, "保存信息成功");
        assertTrue(info.isFinishing());

        main = mine("13815000003", 1);
        // head.png is far under the 100 KB mark and arrives unchanged, so fetching the stored
        // avatar URL returns its text.
        assertEquals("picture head.png", fetch(SharedPreferencesManager.getValue("chenxinuser_avator")));
        click(main, R.id.mine_info);
        ImageView head = open(next(main), MineUserInfoActivity.class).findViewById(R.id.head_iv);
        // The avatar loads asynchronously, so the test waits for a drawable.
        until(() -> head.getDrawable() != null);
    }

    @Test
    public void j67RealNameOpensTheGates() throws IOException {
        signIn("13815000004", 1, false);
        Activity main = mine("13815000004", 1);
        click(main, R.id.my_wallet);
        // right_now in the approval dialog leads to the real-name screen.
        click(dialog().findViewById(R.id.right_now));
        RealNameActivity rn = open(next(main), RealNameActivity.class);
        type(rn, R.id.name_tv, "张三");
        // A name without an ID number is refused before any upload.
        click(rn, R.id.btn_start_scan, "请填写身份证号码");
        type(rn, R.id.idcard_tv, "11010119900307123X");
        pick(rn, rn.findViewById(R.id.iv_avatar), 0, picture("front.png"));
        // Kept before the next click, because dialog() will return the back photo's sheet once it
        // opens.
        Dialog spinner = dialog();
        click(rn, R.id.iv_emblem); // the back's sheet opens while the front uploads
        until(() -> !spinner.isShowing());
        // Closes the back photo's sheet without choosing, so the back is still missing for the
        // check below.
        dialog().dismiss();
        click(rn, R.id.btn_start_scan, "请拍摄国徽面");
        File empty = new File(RuntimeEnvironment.getApplication().getCacheDir(), "empty.png");
        // A zero-length file for the upload.
        assertTrue(empty.createNewFile());
        ShadowToast.reset();
        pick(rn, rn.findViewById(R.id.iv_emblem), 0, empty);
        until(() -> "请选择图片".equals(ShadowToast.getTextOfLatestToast())); // the server refuses an empty file
        click(rn, R.id.btn_start_scan, "请拍摄国徽面");
        pick(rn, rn.findViewById(R.id.iv_emblem), 0, picture("back.png"));
        until(() -> !dialog().isShowing());
        click(rn, R.id.btn_start_scan);
        ShadowToast.reset();
        // The scan tap opens the agreement dialog, and agreeing sends the certification.
        click(dialog().findViewById(R.id.agree_tv));
        until(() -> "认证成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rn.isFinishing());
        int id = SharedPreferencesManager.getIntValue("chenxinuser_id");
        // After certification the chat token is the user id followed by "@qzz", e.g. id 42 gives
        // "42@qzz".
        assertEquals(id + "@qzz", SharedPreferencesManager.getValue("chenxinqzz_rong_token"));
        assertEquals(1, SharedPreferencesManager.getIntValue("chenxinuser_auth"));

        main = mine("13815000004", 1);
        // The name typed above becomes the stored nickname.
        assertEquals("张三", SharedPreferencesManager.getValue("chenxinuser_nick"));
        assertTrue(((TextView) main.findViewById(R.id.mine_age_sex)).getText().toString().endsWith("岁，男"));
        click(main, R.id.my_wallet);
        assertEquals(MyWalletActivity.class.getName(), next(main).getComponent().getClassName());
    }

    /** Opens the password screen from the settings and waits for the form the server picks. */
    static UpdatePasswordActivity passwordScreen(int form) {
        SettingActivity set = open(SettingActivity.class);
        click(set, R.id.update_password);
        UpdatePasswordActivity up = open(next(set), UpdatePasswordActivity.class);
        // The screen shows one of two forms; tests pass linear_settintg for setting a first
        // password and linear_xiugai for changing one.
        until(() -> up.findViewById(form).getVisibility() == View.VISIBLE);
        return up;
    }

    @Test
    public void j68SetThenChangeThePassword() {
        signIn("13815000005", 1, false);
        UpdatePasswordActivity up = passwordScreen(R.id.linear_settintg);
        type(up, R.id.new_password_setting, "first66");
        type(up, R.id.again_new_password_setting, "first67");
        // Mismatched entries are refused before any request.
        click(up, R.id.confirm_setting, "两次密码不一致");
        type(up, R.id.again_new_password_setting, "first66");
        click(up, R.id.confirm_setting, "修改成功");
        // A successful change starts a login screen, and logging in with the new password proves
        // it was stored.
        passwordLogin(next(up), "13815000005", "first66", "登录成功");

        up = passwordScreen(R.id.linear_xiugai);
        type(up, R.id.old_password, "wrong66");
        type(up, R.id.new_password, "second6");
        type(up, R.id.again_new_password, "second6");
        click(up, R.id.confirm, "旧密码错误");
        type(up, R.id.old_password, "first66");
        click(up, R.id.confirm, "修改成功");
        Intent login = next(up);
        // The old password is refused after the change, and the new one is accepted.
        passwordLogin(login, "13815000005", "first66", "密码错误");
        passwordLogin(login, "13815000005", "second6", "登录成功");
    }

    @Test
    public void j69ChangeTheBoundPhone() {
        signIn("13815000006", 1, false);
        // Kept to show the account keeps its id after the number moves.
        int id = SharedPreferencesManager.getIntValue("chenxinuser_id");
        SettingActivity set = settings("13815000006");
        click(set, R.id.update_phone);
        UpdatePhoneActivity up = open(next(set), UpdatePhoneActivity.class);
        // Ten digits, so the length check refuses it before a code is sent.
        type(up, R.id.update_phone, "1381500007");
        click(up, R.id.update_phone_get_code, "手机号应为11位数");
        type(up, R.id.update_phone, "13815000007");
        click(up, R.id.update_phone_get_code, "已发送");
        type(up, R.id.update_phone_code, StubServerRule.smsCode("13815000007"));
        click(up, R.id.update, "修改成功");
        assertEquals(LoginActivity.class.getName(), next(up).getComponent().getClassName());
        // A successful change logs the user out by clearing the token.
        assertEquals("", SharedPreferencesManager.getToken());
        signIn("13815000007", 1, false);
        assertEquals(id, SharedPreferencesManager.getIntValue("chenxinuser_id"));
    }

    @Test
    public void j70BindAndUnbindWechat() {
        signIn("13815000008", 1, false);
        // The controller is kept so the test can pause and resume the screen itself.
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity set = c.get();
        TextView label = set.findViewById(R.id.is_wx_tv);
        until(() -> "未绑定".equals(label.getText().toString()));
        // No code is registered yet, so the tap ends with the missing-client toast.
        click(set, R.id.wetch_num, "您的设备未安装微信客户端");

        c.pause();
        StubServerRule.wechat("071Cd4Hz1wx70Bf8");
        // Resuming after the code is registered plays the return from WeChat and binds.
        c.resume();
        until(() -> label.getText().toString().matches("微信用户\\w{4}"));
        // The bind toast is read without waiting, as the label change above already proves the
        // bind finished.
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        click(set, R.id.wetch_num);
        assertTrue(byText(dialog().getWindow().getDecorView(), "确定要解绑微信吗？") != null);
        click(dialog().findViewById(R.id.tv_commit));
        until(() -> "未绑定".equals(label.getText().toString()));
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
    }

    /** The settings screen as the Mine tab opens it (the tab stores the cancel-account switch first). */
    static SettingActivity settings(String mobile) {
        Activity main = mine(mobile, 1);
        click(main, R.id.setting);
        return open(next(main), SettingActivity.class);
    }

    /** Taps a button of the latest NormalDialog. */
    static void answer(String button) {
        // The button text must exist in the latest dialog, since byText returns null otherwise.
        click(byText(dialog().getWindow().getDecorView(), button));
    }

    @Test
    public void j71LogOutThenDeleteTheAccount() {
        String token = signIn("13815000009", 1, false);
        SettingActivity set = settings("13815000009");
        click(set, R.id.sign_out);
        // Cancelling keeps the session, so the token stays set.
        answer("取消");
        assertFalse(SharedPreferencesManager.getToken().isEmpty());
        click(set, R.id.sign_out);
        answer("确定");
        assertEquals(LoginActivity.class.getName(), next(set).getComponent().getClassName());
        assertEquals("", SharedPreferencesManager.getToken());
        // Puts the old token back after logout; the server no longer accepts it, so the next
        // screen's request shows the session-expired toast.
        SharedPreferencesManager.setValue("chenxintoken", token);
        ShadowToast.reset();
        open(UpdatePasswordActivity.class);
        until(() -> "登录失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));

        signIn("13815000010", 1, false);
        set = settings("13815000010");
        // The account-deletion row is visible on the settings screen that mine and settings open.
        assertEquals(View.VISIBLE, set.findViewById(R.id.logout_account).getVisibility());
        click(set, R.id.logout_account);
        ShadowToast.reset();
        answer("确定");
        until(() -> "账户已注销".equals(ShadowToast.getTextOfLatestToast()));
        LoginActivity login = open(next(set), LoginActivity.class);
        type(login, R.id.phone_et, "13815000010");
        // The deleted number counts as unregistered when a login code is requested.
        click(login, R.id.get_code, "该手机号未注册");
    }

    @Test
    public void j72SendFeedbackWithImages() throws Exception {
        signIn("13815000011", 2, false);
        FeedbackActivity fb = open(FeedbackActivity.class);
        // Empty content is refused before any image is needed.
        click(fb, R.id.commit_feedback, "请填写您对我们平台的宝贵意见");
        RecyclerView grid = fb.findViewById(R.id.photo_list);
        // The first grid cell opens the sheet; one album pick of three files fills three cells,
        // and the add cell makes the count 4.
        pick(fb, grid.getChildAt(0).findViewById(R.id.id_num), 0, picture("f1.png"), picture("f2.png"), picture("f3.png"));
        until(() -> grid.getAdapter().getItemCount() == 4);
        // Lays the grid out so getChildAt returns the new cells.
        layout(grid);
        // Deletes the cell at position 1, the second picture.
        click(grid.getChildAt(1).findViewById(R.id.del_iv));
        assertEquals(3, grid.getAdapter().getItemCount());
        layout(grid);
        // After the deletion the add cell sits at position 2; row 1 picks one more file.
        pick(fb, grid.getChildAt(2).findViewById(R.id.id_num), 1, picture("f4.png"));
        until(() -> grid.getAdapter().getItemCount() == 4);
        type(fb, R.id.help_feedback_content, "结算很快，希望多些周末兼职");
        type(fb, R.id.input_phone_or_email, "fb@example.com");
        click(fb, R.id.commit_feedback, "提交成功，感谢您的反馈");
        assertTrue(fb.isFinishing());
        JsonObject row = null;
        for (JsonElement e : JsonParser.parseString(StubServerRule.rows("feedback")).getAsJsonArray()) {
            // The contact typed into the form is stored in the row's mobile field, which
            // identifies this submission.
            if (e.getAsJsonObject().get("mobile").getAsString().equals("fb@example.com")) row = e.getAsJsonObject();
        }
        String[] urls = row.get("image").getAsString().split(",");
        assertEquals(3, urls.length);
        assertEquals("picture f1.png", fetch(urls[0]));
        // The order f1, f3, f4 shows that the deletion held and the new picture was appended.
        assertEquals("picture f3.png", fetch(urls[1]));
        assertEquals("picture f4.png", fetch(urls[2]));
    }

    @Test
    public void j73InviteFriendsAndSeeReferrals() {
        signIn("13815000012", 1, false);
        MyPopularizeActivity my = open(MyPopularizeActivity.class);
        TextView rs = my.findViewById(R.id.extension_rs);
        until(() -> rs.getText().length() > 0); // the screen has loaded
        click(my, R.id.title_tv);
        PopularizeActivity pop = open(next(my), PopularizeActivity.class);
        // The share screen shows the inviter's code.
        String code = ((TextView) pop.findViewById(R.id.invite_code_tv)).getText().toString();
        assertFalse(code.isEmpty());

        for (String friend : new String[]{"13815000013", "13815000014"}) {
            RegisterActivity reg = open(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                    .putExtra("inviteIdentity", "1").putExtra("popularizeCode", code), RegisterActivity.class);
            type(reg, R.id.register_input_phone, friend);
            click(reg, R.id.get_code, "验证码已发送");
            type(reg, R.id.register_input_pwd, "friend6");
            type(reg, R.id.register_input_pwd_again, "friend6");
            click(reg, R.id.register_protocol_check);
            // Registering without the SMS code is refused.
            click(reg, R.id.register, "请输入验证码");
            type(reg, R.id.register_input_code, StubServerRule.smsCode(friend));
            click(reg, R.id.register, "注册成功");
        }

        signIn("13815000012", 1, false);
        my = open(MyPopularizeActivity.class);
        RecyclerView list = my.findViewById(R.id.my_popularize_list);
        // Both friends now count as this account's referrals.
        until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("2", ((TextView) my.findViewById(R.id.extension_rs)).getText().toString());
        assertEquals("0", ((TextView) my.findViewById(R.id.extension_yxrs)).getText().toString());
        layout(list);
        // The later friend is listed first, with the number masked.
        assertEquals("138****0014", ((TextView) list.getChildAt(0).findViewById(R.id.user_name)).getText().toString());
        click(my, R.id.linear_tuiguang);
        assertTrue(((TextView) dialog().findViewById(R.id.extension_tv)).getText().toString().contains("邀请码"));
    }

    @Test
    public void j74PagesAndCustomerService() throws IOException {
        signIn("13815000015", 2, false);
        Activity main = mine("13815000015", 2);
        click(main, R.id.about_us);
        CommonWebViewActivity web = open(next(main), CommonWebViewActivity.class);
        // Fetches the URL the WebView loaded and checks the page's text, since Robolectric renders
        // no page.
        assertTrue(fetch(shadowOf((WebView) web.findViewById(R.id.mWebView)).getLastLoadedUrl()).contains("关于平台"));

        click(main, R.id.contact_us);
        click(dialog().findViewById(R.id.cancel));
        // Cancelling the call dialog starts nothing.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        click(main, R.id.contact_us);
        click(dialog().findViewById(R.id.confirm));
        // Confirming starts an intent whose data is the tel: Uri of the service number.
        assertEquals("tel:4008001234", next(main).getData().toString());

        SettingActivity set = open(SettingActivity.class);
        click(set, R.id.user_protocol);
        web = open(next(set), CommonWebViewActivity.class);
        assertTrue(fetch(shadowOf((WebView) web.findViewById(R.id.mWebView)).getLastLoadedUrl()).contains("用户协议"));
        click(set, R.id.privacy_policy);
        web = open(next(set), CommonWebViewActivity.class);
        assertTrue(fetch(shadowOf((WebView) web.findViewById(R.id.mWebView)).getLastLoadedUrl()).contains("隐私政策"));
    }

    @Test
    public void j75TogglePushAndChatConsents() {
        signIn("13815000016", 1, false);
        // Both consents start switched on.
        SharedPreferencesManager.setValue("ts", true);
        SharedPreferencesManager.setValue("rongyun", true);
        SettingActivity set = open(SettingActivity.class);
        click(set, R.id.tuisong);
        assertTrue(byText(dialog().getWindow().getDecorView(), "确定要关闭推送通知吗？") != null);
        click(dialog().findViewById(R.id.tv_cancel));
        // Cancelling the dialog leaves push on.
        assertTrue(SharedPreferencesManager.getValue("ts", true));
        click(set, R.id.tuisong);
        click(dialog().findViewById(R.id.tv_commit));
        click(set, R.id.rongyun);
        assertTrue(byText(dialog().getWindow().getDecorView(), "确定要关闭聊天功能吗？") != null);
        click(dialog().findViewById(R.id.tv_commit));
        // Confirming each dialog stores false for its consent.
        assertFalse(SharedPreferencesManager.getValue("ts", true));
        assertFalse(SharedPreferencesManager.getValue("rongyun", true));
        set = open(SettingActivity.class);
        // A fresh settings screen hides both rows once both consents are off.
        assertEquals(View.GONE, set.findViewById(R.id.tuisong).getVisibility());
        assertEquals(View.GONE, set.findViewById(R.id.rongyun).getVisibility());
    }
}
