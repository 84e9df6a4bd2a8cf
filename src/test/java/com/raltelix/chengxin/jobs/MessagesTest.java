/*
 * Drives the app's messaging features end to end under Robolectric against the stub server: chat
 * between a job seeker and recruiters, complaints raised from a chat, and where an opened push
 * notification leads. The tests sign in through StubServerRule and run the main looper until
 * posted UI work is done. They take started activities off the shadow application's queue and read
 * what the user would see by walking the window's view tree for list rows, tab badges and dialog
 * buttons. Asynchronous results are awaited with StubServerRule.until, and the shared application
 * field is refreshed before each test.
 */
package com.raltelix.chengxin.jobs;

import static com.raltelix.chengxin.jobs.PublishJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltelix.chengxin.R;
import com.raltelix.chengxin.StubServerRule;
import com.raltelix.chengxin.customview.ApproveTipDialog;
import com.raltelix.chengxin.ui.common.activity.ComplaintActivity;
import com.raltelix.chengxin.ui.common.activity.ConversationActivity;
import com.raltelix.chengxin.ui.common.activity.LoginActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.PartTimeRecordActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.QZMainActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.ZPMainActivity;
import com.raltelix.chengxin.util.SharedPreferencesManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J62 chat, J63 complaints, J64 push notifications. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private static Application app;

    @Before
    public void app() {
        // Robolectric gives each test its own Application, so the field is reassigned rather than
        // cached once.
        app = RuntimeEnvironment.getApplication();
    }

    /** Signs in (login stores the RongCloud tokens); returns this role's RongCloud id. */
    private static String signIn(String mobile, int identity, boolean auth) {
        // The user id is read after signing in, so the id returned is that of the account just
        // signed in, and the last sign-in decides who is the current user.
        StubServerRule.signIn(mobile, identity, auth);
        // Identity 1 gets the prefix "qzz" and any other identity gets "zpz"; for example identity
        // 2 with a stored user id of 7 gives "zpz7".
        return (identity == 1 ? "qzz" : "zpz") + SharedPreferencesManager.getIntValue("chenxinuser_id");
    }

    private static void idle() {
        // Runs everything queued on the main looper, so click handlers and posted UI updates have
        // finished before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next started activity of this class, implicit intents resolved (others are skipped). */
    private static Intent next(Class<?> cls) {
        // One-element array so the lambda passed to until can record the match.
        Intent[] found = new Intent[1];
        StubServerRule.until(() -> {
            // Drains the whole queue of started activities, so intents for other classes are
            // dropped for good, and if several match, the last one wins.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                // Resolving through the package manager turns implicit intents, such as the
                // conversation intent RongIM starts, into the activity that would handle them.
                ResolveInfo r = app.getPackageManager().resolveActivity(i, 0);
                if (r != null && r.activityInfo.name.equals(cls.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens a chat as the app's screens do. */
    private static ConversationActivity chat(String targetId, String title) {
        RongIM.getInstance().startConversation(app, Conversation.ConversationType.PRIVATE, targetId, title);
        // setup() takes the activity through create, start and resume, so its views exist when the
        // test inspects them.
        return Robolectric.buildActivity(ConversationActivity.class, next(ConversationActivity.class)).setup().get();
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static ListView list(Activity a) {
        return first(root(a));
    }

    private static ListView first(View v) {
        // The search is depth-first in child order and skips lists that are not shown, so a list
        // in a hidden tab is never returned; it gives null when no visible list exists.
        if (v instanceof ListView && v.isShown()) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView t = first(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The unread count a main screen's tab shows ("" when none); clicks the tab first if asked. */
    private static String tab(Activity main, String title, boolean click) {
        // The text view carrying the tab title sits inside the tab's container, which is the view
        // that takes the click.
        ViewGroup tab = (ViewGroup) find(root(main), title).getParent();
        if (click) tab.performClick();
        idle();
        // The badge is taken to be the container's third child.
        TextView point = (TextView) tab.getChildAt(2);
        // A hidden badge is reported as "", so "no unread messages" compares equal to "".
        return point.getVisibility() == View.VISIBLE ? point.getText().toString() : "";
    }

    private static List<String> rows(Activity a) {
        ListView list = list(a);
        List<String> rows = new ArrayList<>();
        // With no visible list the loop never runs and the result is empty, and each row's view is
        // taken to be a single TextView.
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            rows.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return rows;
    }

    /** Taps a complaint reason and confirms it. */
    private static void complain(Activity complaint, String reason) {
        ((View) find(complaint.findViewById(R.id.complaint_reason), reason).getParent()).performClick();
        // The reason click opens a confirmation dialog, and pressing "确定" in it sends the
        // complaint.
        find(StubServerRule.dialog().getWindow().getDecorView(), "确定").performClick();
    }

    @Test
    public void seekerChatsWithTwoRecruiters() {
        // Both recruiters are signed in first so that they have accounts and ids, and the seeker
        // signs in last to be the current user.
        String b = signIn("13814000002", 2, true);
        String c = signIn("13814000003", 2, true);
        String a = signIn("13814000001", 1, false);
        QZMainActivity qz = Robolectric.buildActivity(QZMainActivity.class).setup().get();
        // without real-name verification the messages tab stays closed
        tab(qz, "消息", true);
        // get() throws if no ApproveTipDialog was shown, so this line also checks that the tip
        // appeared.
        Dialog tip = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ApproveTipDialog).findFirst().get();
        assertTrue(tip.isShowing());
        assertNull(list(qz));
        tip.dismiss();

        // Signing in again as a verified seeker changes the server's record, but the app only
        // learns of it through the Mine tab.
        StubServerRule.signIn("13814000001", 1, true);
        tab(qz, "我的", true); // the Mine tab learns that the user is verified
        // The messages tab stays locked until this stored flag reads 1.
        StubServerRule.until(() -> SharedPreferencesManager.getIntValue("chenxinuser_auth") == 1);
        assertEquals("", tab(qz, "消息", true));
        assertEquals(0, rows(qz).size());
        RongIMClient.deliver(Conversation.ConversationType.PRIVATE, b, a, TextMessage.obtain("明天8点到岗"));
        RongIMClient.deliver(Conversation.ConversationType.PRIVATE, c, a, TextMessage.obtain("工资日结"));
        // each sender's name comes from the server
        StubServerRule.until(() -> rows(qz).contains("13814000003 (1)\n工资日结")
                && rows(qz).contains("13814000002 (1)\n明天8点到岗"));
        // The badge counts unread messages over all chats: one from each recruiter makes "2".
        assertEquals("2", tab(qz, "消息", false));

        ListView list = list(qz);
        int row = rows(qz).indexOf("13814000002 (1)\n明天8点到岗");
        // Clicking the row opens the chat with an implicit intent whose data URI carries the
        // partner's id as targetId.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Intent open = next(ConversationActivity.class);
        assertEquals(b, open.getData().getQueryParameter("targetId"));
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, open).setup().get();
        idle();
        assertTrue(find(root(chat), "13814000002").isShown());
        assertEquals(Arrays.asList("13814000002: 明天8点到岗"), rows(chat));
        ((EditText) root(chat).findViewWithTag("rc_edit_text")).setText("好的，准时到");
        root(chat).findViewWithTag("rc_send").performClick();
        idle();
        assertEquals(Arrays.asList("13814000002: 明天8点到岗", "我: 好的，准时到"), rows(chat));
        // Reading recruiter b's chat clears its unread message, so only c's remains and the badge
        // drops from "2" to "1".
        assertEquals("1", tab(qz, "消息", false));

        // the recruiter sees the reply
        signIn("13814000002", 2, true);
        // The recruiter's main screen is built fresh after signing in, so it loads the
        // conversations for that account.
        ZPMainActivity zp = Robolectric.buildActivity(ZPMainActivity.class).setup().get();
        idle();
        assertEquals("1", tab(zp, "消息", true));
        StubServerRule.until(() -> rows(zp).size() == 1);
        assertEquals("138****0001 (1)\n好的，准时到", rows(zp).get(0)); // the name the seeker's Mine tab gave the chat
    }

    @Test
    public void complainAboutChatPartner() {
        String b = signIn("13814000012", 2, true);
        signIn("13814000011", 1, true);
        // With the switch set to "on" the chat screen shows the complaint button.
        SharedPreferencesManager.setValue("chenxincomplaint_switch", "on");
        ConversationActivity chat = chat(b, "王经理");
        View button = find(root(chat), "投诉");
        assertTrue(button.isShown());
        button.performClick();
        Intent open = next(ComplaintActivity.class);
        // The complaint screen receives the partner id as a plain extra, not in a URI.
        assertEquals(b, open.getStringExtra("targetId"));
        ComplaintActivity complaint = Robolectric.buildActivity(ComplaintActivity.class, open).setup().get();
        idle();
        RecyclerView reasons = complaint.findViewById(R.id.complaint_reason);
        // The reason list offers seven choices.
        assertEquals(7, reasons.getAdapter().getItemCount());
        // the first confirmation is cancelled: nothing is sent
        ((View) find(reasons, "存在欺诈行为").getParent()).performClick();
        Dialog confirm = StubServerRule.dialog();
        assertTrue(find(confirm.getWindow().getDecorView(), "确定要投诉此用户吗？").isShown());
        // Cancelling closes the dialog without a request, and the complaint screen stays open.
        find(confirm.getWindow().getDecorView(), "取消").performClick();
        idle();
        assertFalse(confirm.isShowing());
        assertFalse(complaint.isFinishing());

        complain(complaint, "色情");
        // The screen finishes only after the server accepts the complaint.
        StubServerRule.until(complaint::isFinishing);
        assertEquals("投诉成功，等待客服处理", ShadowToast.getTextOfLatestToast());
    }

    private static void push(String extras) {
        // Mimics the SDK broadcast for a user opening a notification, limited to the app's own
        // package; the routing reads now_login_identity from the JSON in the extras.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName())
                .setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "录用通知")
                .putExtra(JPushInterface.EXTRA_ALERT, "您有新的工作动态")
                .putExtra(JPushInterface.EXTRA_EXTRA, extras));
        idle();
    }

    @Test
    public void openingAPushRoutesByIdentity() {
        signIn("13814000021", 1, true);
        // Clears the activities started by earlier steps, so the next intent read can only come
        // from the push.
        shadowOf(app).clearNextStartedActivities();
        push("{\"now_login_identity\":\"1\"}");
        Intent records = shadowOf(app).getNextStartedActivity();
        assertEquals(PartTimeRecordActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("您有新的工作动态", records.getStringExtra(JPushInterface.EXTRA_ALERT));
        // The flags must match exactly, so any extra flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, records.getFlags());
        // Identity 2 routes to the recruiter main screen, while identity 1 routes to the seeker's
        // job records.
        push("{\"now_login_identity\":\"2\"}");
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(ZPMainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("录用通知", main.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE));
        // no identity, an unknown one, or extras that are not JSON open nothing
        push("{}");
        push("{\"now_login_identity\":\"0\"}");
        push("通知");
        // All three pushes are checked at once: had any of them started an activity, the queue
        // would not be empty.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void complaintButtonFollowsTheSwitch() {
        String b = signIn("13814000032", 2, true);
        signIn("13814000031", 1, true);
        // Any value other than "on", here an empty one, hides the complaint button.
        SharedPreferencesManager.setValue("chenxincomplaint_switch", "");
        assertFalse(find(root(chat(b, "李经理")), "投诉").isShown());
    }

    @Test
    public void serverRefusesBadComplaints() {
        String self = signIn("13814000041", 1, true);
        // about an unknown account, and about oneself: the server's message, the screen stays
        for (String[] c : new String[][]{{"zpz999999", "用户不存在"}, {self, "不能投诉自己"}}) {
            // The activity is built straight from an explicit intent carrying only targetId,
            // without going through a chat.
            ComplaintActivity complaint = Robolectric.buildActivity(ComplaintActivity.class,
                    new Intent(app, ComplaintActivity.class).putExtra("targetId", c[0])).setup().get();
            idle();
            complain(complaint, "赌博");
            // Waits for the exact server message, because an earlier toast would otherwise still
            // satisfy the check.
            StubServerRule.until(() -> c[1].equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(complaint.isFinishing());
        }
        // a lost session sends the user to log in again
        String b = signIn("13814000042", 2, true);
        signIn("13814000041", 1, true);
        // Replacing the stored token makes the server reject the session on the next request.
        SharedPreferencesManager.setValue("chenxintoken", "expired");
        ComplaintActivity complaint = Robolectric.buildActivity(ComplaintActivity.class,
                new Intent(app, ComplaintActivity.class).putExtra("targetId", b)).setup().get();
        idle();
        complain(complaint, "赌博");
        // A rejected session starts LoginActivity with againLogin set to true.
        assertTrue(next(LoginActivity.class).getBooleanExtra("againLogin", false));
    }

    @Test
    public void unknownSenderKeepsItsIdAndShowsTheServerMessage() {
        String a = signIn("13814000051", 1, true);
        // The activity is used here as the main screen whose messages tab gets clicked.
        Activity qz = ProfileTest.mine("13814000051", 1);
        tab(qz, "消息", true);
        // The server has no account for this sender id, so no display name can be fetched for it.
        RongIMClient.deliver(Conversation.ConversationType.PRIVATE, "zpz999998", a, TextMessage.obtain("你好"));
        StubServerRule.until(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The row falls back to the raw sender id and still shows the message, while the server's
        // error appears only as a toast.
        assertEquals(Arrays.asList("zpz999998 (1)\n你好"), rows(qz));
    }
}
