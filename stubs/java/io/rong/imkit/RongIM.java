// Stand-in for RongCloud IMKit 4.x (not served): connect, user info cache, unread observers and opening chats, all local.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static final Map<String, UserInfo> USERS = new HashMap<>();
    private static final Map<IUnReadMessageObserver, Runnable> OBSERVERS = new HashMap<>();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /**
     * init does nothing here; in IMKit it initialises the SDK with the given app key and must run
     * before connect.
     */
    public static void init(Context context, String appKey) {
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        USERS.put(userInfo.getUserId(), userInfo);
        RongIMClient.notifyWatchers();
    }

    /** The cached user info, else null. */
    public UserInfo getUserInfo(String userId) {
        return USERS.get(userId);
    }

    /** Opens rong://{package}/conversation/{type}?targetId=..&title=.., which the app's ConversationActivity handles. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void addUnReadMessageCountChangedObserver(final IUnReadMessageObserver observer, final Conversation.ConversationType... types) {
        Runnable watcher = () -> observer.onCountChanged(RongIMClient.getInstance().getTotalUnreadCount(types));
        OBSERVERS.put(observer, watcher);
        RongIMClient.addWatcher(watcher);
        watcher.run();
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        RongIMClient.removeWatcher(OBSERVERS.remove(observer));
    }
}
