/*
 * Keeps one process-wide helper that registers dynamic broadcast receivers on the application
 * context, indexed by action string. addAction registers a receiver and records it for its action,
 * sendBroadcast sends an intent carrying a string extra under the key "String", and destroy
 * unregisters whatever is recorded for an action. Each addAction should be paired with a destroy
 * for the same action, since the map entry is what lets the receiver be unregistered here.
 */
package com.raltelix.chengxin.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Map;

public class BroadcastManager {

    /**
     * Application context, so the singleton never holds on to the Activity or Service that first
     * asked for it.
     */
    private Context mContext;

    /**
     * 单例模式
     */
    private static BroadcastManager instance;

    /**
     * One receiver per action; destroy looks receivers up here to unregister them.
     */
    private Map<String, BroadcastReceiver> receiverMap;


    /**
     * 构造方法
     */
    private BroadcastManager(Context context) {
        mContext = context.getApplicationContext();
        receiverMap = new HashMap<>();

    }

    /**
     * 获取类实例的方法
     */
    public static BroadcastManager getInstance(Context context) {

        // Created lazily on the first call; the context argument of later calls is ignored.
        if (instance == null) {
            instance = new BroadcastManager(context);
        }
        return instance;
    }

    /**
     * 添加action
     */
    public void addAction(String action,
                          BroadcastReceiver receiver) {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(action);
            mContext.registerReceiver(receiver, filter);
            // Stored only after registration succeeds. A second receiver for the same action
            // replaces this entry, and the earlier one is unregistered.
            BroadcastReceiver old = receiverMap.put(action, receiver);
            // Unregistering drops a receiver from every filter it holds, so it is skipped when the
            // replaced receiver is still mapped under another action or is the same object just
            // re-added.
            if (old != null && old != receiver && !receiverMap.containsValue(old)) {
                mContext.unregisterReceiver(old);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送广播，带一个字符串附加数据
     *
     * @param action   事件action
     * @param broadKey 以 "String" 为键放入广播的内容
     */
    public void sendBroadcast(String action, String broadKey) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("String", broadKey);
        mContext.sendBroadcast(intent);
    }

    /**
     * 发送一个普通广播
     */
    public void sendBroadcast(String action) {
        sendBroadcast( action, "");
    }

    /**
     * 销毁Receiver
     *
     * @param action 注册时使用的action
     */
    public void destroy(String action) {
        if (receiverMap != null) {
            BroadcastReceiver receiver = receiverMap.remove(action);
            if (receiver != null) {
                mContext.unregisterReceiver(receiver);
            }
        }
    }
}
