/*
 * Drives app start-up through Robolectric against the stub server. Each test builds SplashActivity
 * with launch(), which keeps the controller in a shared static field, and then polls with next()
 * for the activity the splash starts. On first launch a register notice appears: agreeing stores a
 * key and a device id and opens login, while disagreeing opens login and leaves the first-launch
 * flag set. Later launches are signed in with identity 0, 1 or 2 and are routed to a different
 * screen for each identity. tabs() then checks that each main-screen tab shows exactly one
 * fragment.
 */
package com.raltelix.chengxin.jobs;

import static com.raltelix.chengxin.jobs.PublishJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.raltelix.chengxin.R;
import com.raltelix.chengxin.StubServerRule;
import com.raltelix.chengxin.customview.RegisterNoticeDialog;
import com.raltelix.chengxin.ui.common.activity.LoginActivity;
import com.raltelix.chengxin.ui.common.activity.SelectIdentityActivity;
import com.raltelix.chengxin.ui.common.activity.SplashActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.QZMainActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.ZPMainActivity;
import com.raltelix.chengxin.util.SharedPreferencesManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J1 and the start: the notice, the device key, routing by identity, the main screens' tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Static so the routing test can destroy each splash before it launches the next one; every
     * launch() call overwrites it.
     */
    private static ActivityController<SplashActivity> controller;

    /**
     * Starts the stub server before the activity so the splash's first requests reach it, and uses
     * the package's launcher intent so the splash gets what a home-screen start would give it.
     */
    private static Activity launch() {
        StubServerRule.start();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        controller = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        Activity splash = controller.get();
        // Drains the main looper so the notice dialog and any posted work exist before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    /**
     * The one-element array lets the lambda hand back the intent it found. Each poll advances the
     * main looper's clock by 200 ms so that delayed navigation fires, and until() repeats the poll
     * until an intent has been started.
     */
    private static Intent next(Activity a) {
        Intent[] next = new Intent[1];
        StubServerRule.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return (next[0] = shadowOf(a).getNextStartedActivity()) != null;
        });
        return next[0];
    }

    @Test
    public void firstLaunchAgreeFetchesDeviceKeyAndOpensLogin() {
        Activity splash = launch();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof RegisterNoticeDialog && notice.isShowing());
        TextView protocol = notice.findViewById(R.id.user_protocol);
        // Characters 5 to 12 are exactly the eight characters of the bracketed agreement title, so
        // the title must follow a five-character lead-in.
        assertEquals("《用户服务协议》", protocol.getText().subSequence(5, 13).toString());
        notice.findViewById(R.id.agree_register).performClick();

        // The key and device id are checked only after the login intent shows up, so this relies
        // on the splash storing them before it navigates.
        Intent login = next(splash);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(SharedPreferencesManager.getValue("chenxinpublic_key").startsWith("MIIB"));
        assertFalse(SharedPreferencesManager.getValue("chenxindevice_id").isEmpty());
        assertFalse(SharedPreferencesManager.getValue("isFirst", true));
    }

    @Test
    public void disagreeOpensLoginAndTheNoticeComesBack() {
        Activity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.disagree_register).performClick();
        // Disagreeing starts login at once, so no polling is needed; the true extra and the
        // unchanged stored flag mean the notice is shown again next time.
        Intent login = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isFirst", false));
        assertTrue(SharedPreferencesManager.getValue("isFirst", true));
    }

    @Test
    public void laterLaunchRoutesByIdentity() {
        // Indexed by the identity passed to signIn: 0, 1 and 2 each map to the screen at that
        // position. The clipboard holds invite text so routing is checked with it present.
        Class<?>[] screens = {SelectIdentityActivity.class, QZMainActivity.class, ZPMainActivity.class};
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("invite", "invite_code=AB12 invite_identity=2"));
        for (int identity = 0; identity < 3; identity++) {
            StubServerRule.signIn("13805000001", identity, false);
            Activity splash = launch();
            // Covers both no dialog at all and a dialog that is no longer showing.
            assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            assertEquals(screens[identity].getName(), next(splash).getComponent().getClassName());
            assertTrue(splash.isFinishing());
            // Destroying the splash before the next pass keeps its leftover work from touching the
            // next launch.
            controller.destroy();
        }
    }

    @Test
    public void mainScreensShowTheirTabs() {
        StubServerRule.signIn("13805000002", 1, true);
        // The identity-1 main screen is expected to have four tabs and the identity-2 one three.
        tabs(Robolectric.buildActivity(QZMainActivity.class).setup().get(), "职位", "招我吧", "消息", "我的");
        StubServerRule.signIn("13805000003", 2, true);
        tabs(Robolectric.buildActivity(ZPMainActivity.class).setup().get(), "职位", "消息", "我的");
    }

    /**
     * find() locates the title's text view and its parent is the clickable tab. After the looper
     * idles, exactly one visible fragment proves the click switched fragments rather than stacking
     * them; the title serves as the assertion message.
     */
    private static void tabs(FragmentActivity main, String... titles) {
        for (String title : titles) {
            View tab = (View) find(main.getWindow().getDecorView(), title).getParent();
            tab.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            int shown = 0;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) shown++;
            }
            assertEquals(title, 1, shown);
        }
    }

}
