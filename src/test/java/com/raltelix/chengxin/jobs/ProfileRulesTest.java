/*
 * Drives the real-name, phone-change, WeChat-binding and feedback screens under Robolectric
 * against StubServerRule's server, and checks that each refusal reaches the user as the expected
 * toast. Small helpers chain the steps: realName uploads photos through ProfileTest.pick and waits
 * for each progress dialog to close, submit fills the form and confirms the agreement dialog, and
 * toast polls until the latest toast matches. Each scenario signs an account in before it opens a
 * screen, and that account's stored token and preferences are what the screens read.
 */
package com.raltelix.chengxin.jobs;

import static com.raltelix.chengxin.StubServerRule.signIn;
import static com.raltelix.chengxin.StubServerRule.until;
import static com.raltelix.chengxin.jobs.ProfileTest.click;
import static com.raltelix.chengxin.jobs.ProfileTest.dialog;
import static com.raltelix.chengxin.jobs.ProfileTest.open;
import static com.raltelix.chengxin.jobs.ProfileTest.pick;
import static com.raltelix.chengxin.jobs.ProfileTest.picture;
import static com.raltelix.chengxin.jobs.ProfileTest.type;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.raltelix.chengxin.R;
import com.raltelix.chengxin.StubServerRule;
import com.raltelix.chengxin.presenter.HelpFeedbackPresenter;
import com.raltelix.chengxin.ui.common.activity.FeedbackActivity;
import com.raltelix.chengxin.ui.common.activity.SettingActivity;
import com.raltelix.chengxin.ui.common.activity.UpdatePhoneActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.RealNameActivity;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.SharedPreferencesManager;

import java.io.IOException;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The stand-in's refusals behind J67, J69, J70 and J72, as the screens show them. */
@RunWith(RobolectricTestRunner.class)
public class ProfileRulesTest {

    /**
     * Polls through until rather than asserting once, so a toast raised after an asynchronous
     * answer still counts; only the latest toast is compared, by exact equality.
     */
    static void toast(String text) {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the real-name screen and uploads the front photo, and the back one too if asked. */
    static RealNameActivity realName(boolean back) throws IOException {
        RealNameActivity rn = open(RealNameActivity.class);
        // Row 1 of the photo sheet; pick answers either a camera or an album request, so this
        // works whichever one the row starts.
        pick(rn, rn.findViewById(R.id.iv_avatar), 1, picture("rf.png"));
        // Waiting here keeps the next pick from looking for its sheet while the upload's dialog is
        // still the one dialog() returns.
        until(() -> !dialog().isShowing());
        if (back) pick(rn, rn.findViewById(R.id.iv_emblem), 1, picture("rb.png"));
        // With back false this re-checks the same closed dialog and returns at once.
        until(() -> !dialog().isShowing());
        return rn;
    }

    static void submit(RealNameActivity rn, String card, String toast) {
        type(rn, R.id.name_tv, "李四");
        type(rn, R.id.idcard_tv, card);
        click(rn, R.id.btn_start_scan);
        // Reset between the scan tap and the agreement tap, so a toast from the first tap is not
        // taken for the server's answer.
        ShadowToast.reset();
        // The scan button opens the agreement dialog, and only agreeing there sends the request.
        click(dialog().findViewById(R.id.agree_tv));
        toast(toast);
    }

    @Test
    public void realNameRefusals() throws IOException {
        signIn("13815000101", 1, false);
        // Certifies this card number under the first account, so the same number is already taken
        // when the next account submits it.
        submit(realName(true), "110101198502141236", "认证成功");

        signIn("13815000102", 1, false);
        RealNameActivity rn = realName(true);
        // One screen takes both submissions: the malformed number is refused first, then the
        // number certified above, and the assertion below shows neither closes the screen.
        submit(rn, "110101199002301234", "身份证号码格式错误");
        submit(rn, "110101198502141236", "该身份信息已被认证");
        assertFalse(rn.isFinishing());

        // The true flag signs in an already certified account, so a new submission is refused.
        signIn("13815000103", 1, true);
        submit(realName(true), "110101198807150019", "您已完成实名认证");

        signIn("13815000109", 1, false); // with the front photo alone the screen asks for the back one
        RealNameActivity front = realName(false);
        type(front, R.id.name_tv, "李四");
        type(front, R.id.idcard_tv, "110101198807150019");
        click(front, R.id.btn_start_scan, "请拍摄国徽面");
    }

    @Test
    public void phoneCannotMoveToATakenNumber() {
        // Creates the target number's account without signing it in, so the change below collides
        // with a registered number.
        StubServerRule.account("13815000105", 1, false);
        signIn("13815000104", 1, false);
        UpdatePhoneActivity up = open(UpdatePhoneActivity.class);
        type(up, R.id.update_phone, "13815000105");
        click(up, R.id.update_phone_get_code, "已发送");
        type(up, R.id.update_phone_code, StubServerRule.smsCode("13815000105"));
        click(up, R.id.update, "该手机号已注册");
        assertFalse(up.isFinishing());
        // The token stays set, so the refusal did not log the user out, unlike the successful
        // change in j69ChangeTheBoundPhone, which clears it.
        assertFalse(SharedPreferencesManager.getToken().isEmpty());
    }

    static SettingActivity wechat(String mobile, String code) {
        signIn(mobile, 1, false);
        // Set up, then paused before the WeChat code is registered, so the resume below plays the
        // return from WeChat carrying that code.
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup().pause();
        StubServerRule.wechat(code);
        // Reset before the resume, so the bind toast a caller waits for comes from this resume.
        ShadowToast.reset();
        return c.resume().get();
    }

    static String label(SettingActivity set, String regex) {
        TextView label = set.findViewById(R.id.is_wx_tv);
        // String.matches needs the whole label to match, e.g. a generated nickname for the first
        // pattern; the text is returned for an exact check later.
        until(() -> label.getText().toString().matches(regex));
        return label.getText().toString();
    }

    static void unbind(SettingActivity set, String toast) {
        ShadowToast.reset();
        // The WeChat row opens a confirm dialog, and tv_commit confirms the unbinding.
        click(set, R.id.wetch_num);
        click(dialog().findViewById(R.id.tv_commit));
        toast(toast);
    }

    @Test
    public void wechatBoundElsewhereOrAlreadyUnbound() {
        SettingActivity first = wechat("13815000106", "086Hk0Ed2hf72Y3p");
        toast("绑定成功");
        String nickname = label(first, "微信用户\\w{4}");
        // A second account presents the same code, which is already bound to the first account.
        SettingActivity other = wechat("13815000107", "086Hk0Ed2hf72Y3p");
        toast("该微信已绑定其他账号");
        label(other, "未绑定");

        // Signs the first account in again; a fresh settings screen must show the same nickname.
        signIn("13815000106", 1, false);
        SettingActivity second = open(SettingActivity.class);
        label(second, nickname);
        unbind(second, "解绑成功");
        // The first screen is still open, but the second has removed the binding, so unbinding
        // again is refused.
        unbind(first, "未绑定微信");
    }

    static void feedback(FeedbackActivity fb, String images, String toast) {
        ShadowToast.reset();
        // Calls the presenter directly rather than through the form, so the image field can hold
        // lists the picker never builds; the JSON body is encrypted by
        // RSAEncrypt.apiRequestEncrypt and names this test's account.
        new HelpFeedbackPresenter(fb).feedback(fb, RSAEncrypt.apiRequestEncrypt(
                "{\"mobile\":\"13815000108\",\"remark\":\"图片\",\"image\":\"" + images + "\"}", true));
        toast(toast);
    }

    @Test
    public void feedbackRefusesMoreThanSixOrForeignImages() {
        signIn("13815000108", 2, false);
        FeedbackActivity fb = open(FeedbackActivity.class);
        // Seven comma-joined entries, one more than the six the refusal names.
        feedback(fb, String.join(",", Collections.nCopies(7, "https://images.example/uploads/1.png")), "最多上传6张图片");
        // An address on another host is refused as a missing image.
        feedback(fb, "https://elsewhere.example/f.png", "图片不存在");
        assertFalse(fb.isFinishing());
    }
}
