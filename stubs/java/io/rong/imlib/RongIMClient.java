// Stand-in for RongCloud IMLib 4.x (not served): an in-process message store keyed by user id, no network.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * Imitates the RongCloud IM client without a network. The real SDK talks to RongCloud's servers;
 * here every message, unread count and watcher lives in static maps and lists that the whole
 * process shares, keyed by user id. Connect results, receive events and watcher runs are posted to
 * the Android main looper.
 */
public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, List<Message>> STORE = new HashMap<>();
    private static final Map<String, Map<String, Integer>> UNREAD = new HashMap<>();
    private static final List<Runnable> WATCHERS = new ArrayList<>();
    private static OnReceiveMessageListener receiveListener;
    private static String currentUserId;

    public enum ConnectionErrorCode { RC_CONN_TOKEN_INCORRECT }

    public enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public void onDatabaseOpened(DatabaseOpenStatus status) {
        }
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A token "<rongid>@<role>" (as the server gives them) connects user "<role><rongid>", the id chats address; one without '@' is the user id. */
    public static void connect(final String token, final ConnectCallback callback) {
        post(() -> {
            String[] parts = (token == null ? "" : token).split("@", 2);
            // The user id comes from the token text here, whereas the real SDK has the server
            // resolve an opaque token: "12@qzz" gives "qzz12", "abc" stays "abc", and a null token
            // or one starting with '@' fails with RC_CONN_TOKEN_INCORRECT.
            String userId = parts[0].isEmpty() ? "" : parts.length == 2 ? parts[1] + parts[0] : parts[0];
            if (userId.isEmpty()) {
                callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                return;
            }
            callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            currentUserId = userId;
            callback.onSuccess(userId);
            notifyWatchers();
        });
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    /** Sends as the connected user; returns null when no user is connected. */
    public Message sendMessage(Conversation.ConversationType type, String targetId, MessageContent content) {
        return currentUserId == null ? null : deliver(type, currentUserId, targetId, content);
    }

    /** Stores a message from senderId to targetId in both users' lists; the receiver's copy is unread. */
    public static synchronized Message deliver(Conversation.ConversationType type, String senderId, String targetId, MessageContent content) {
        Message sent = new Message(type, targetId, senderId, content);
        list(senderId).add(sent);
        final Message received = new Message(type, senderId, senderId, content);
        if (!targetId.equals(senderId)) {
            list(targetId).add(received);
            Map<String, Integer> unread = unread(targetId);
            Integer n = unread.get(senderId);
            unread.put(senderId, n == null ? 1 : n + 1);
        }
        if (targetId.equals(currentUserId) && receiveListener != null) {
            final OnReceiveMessageListener listener = receiveListener;
            post(() -> listener.onReceived(received, 0));
        }
        notifyWatchers();
        return sent;
    }

    private static List<Message> list(String userId) {
        List<Message> list = STORE.get(userId);
        if (list == null) {
            STORE.put(userId, list = new ArrayList<>());
        }
        return list;
    }

    private static Map<String, Integer> unread(String userId) {
        Map<String, Integer> map = UNREAD.get(userId);
        if (map == null) {
            UNREAD.put(userId, map = new HashMap<>());
        }
        return map;
    }

    public synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        List<Message> result = new ArrayList<>();
        for (Message m : list(currentUserId)) {
            if (m.getConversationType() == type && m.getTargetId().equals(targetId)) {
                result.add(m);
            }
        }
        return result;
    }

    /** The current user's conversations, newest first. */
    public synchronized List<Conversation> getConversationList() {
        Map<String, Message> latest = new LinkedHashMap<>();
        List<Message> all = list(currentUserId);
        for (int i = all.size() - 1; i >= 0; i--) {
            Message m = all.get(i);
            String key = m.getConversationType().getName() + "|" + m.getTargetId();
            if (!latest.containsKey(key)) {
                latest.put(key, m);
            }
        }
        List<Conversation> result = new ArrayList<>();
        for (Message m : latest.values()) {
            Integer n = unread(currentUserId).get(m.getTargetId());
            result.add(new Conversation(m.getConversationType(), m.getTargetId(), m, n == null ? 0 : n));
        }
        return result;
    }

    public synchronized void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        if (unread(currentUserId).remove(targetId) != null) {
            notifyWatchers();
        }
    }

    public synchronized int getTotalUnreadCount(Conversation.ConversationType... types) {
        int count = 0;
        for (Conversation c : getConversationList()) {
            if (types.length == 0 || Arrays.asList(types).contains(c.getConversationType())) {
                count += c.getUnreadMessageCount();
            }
        }
        return count;
    }

    public static synchronized void addWatcher(Runnable watcher) {
        WATCHERS.add(watcher);
    }

    public static synchronized void removeWatcher(Runnable watcher) {
        WATCHERS.remove(watcher);
    }

    /** Runs every watcher (open lists, unread observers) on the main thread. */
    public static synchronized void notifyWatchers() {
        for (Runnable watcher : new ArrayList<>(WATCHERS)) {
            post(watcher);
        }
    }
}
