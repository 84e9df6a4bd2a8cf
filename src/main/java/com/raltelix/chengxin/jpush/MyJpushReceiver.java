/*
 * Handles JPush notification events. Arrival is passed straight to the library's receiver. A tap
 * clears the app badge, reads now_login_identity from the notification's JSON extras, and opens
 * PartTimeRecordActivity for "1" or ZPMainActivity for "2", passing the notification title and
 * content along as extras.
 */
package com.raltelix.chengxin.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.wenming.library.util.LogUtil;
import com.raltelix.chengxin.ui.qiuzhi.activity.PartTimeRecordActivity;
import com.raltelix.chengxin.ui.zhaopin.activity.ZPMainActivity;

import org.json.JSONObject;

public class MyJpushReceiver extends JPushMessageReceiver {
    // 接收通知到达的函数。
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {

        super.onNotifyMessageArrived(context, message);
    }

    //处理点击事件
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {

            try {
                // Cleared before anything else can throw, so the badge resets even when the extras
                // can't be parsed.
                JPushInterface.setBadgeNumber(context,0);
                Intent intent = null;
                // notificationExtras is parsed as JSON; a missing key or malformed extras makes
                // this throw, and the catch below ends the handler silently.
                String now_login_identity = new JSONObject(message.notificationExtras).getString("now_login_identity");
                LogUtil.e("Jpush----"+message.notificationExtras);
                LogUtil.e("Jpush----"+now_login_identity);
                if(now_login_identity.equals("1")){
                    intent = new Intent(context, PartTimeRecordActivity.class); //自定义打开的界面
                }
                if(now_login_identity.equals("2")){
                    intent = new Intent(context, ZPMainActivity.class); //自定义打开的界面
                }
                Bundle bundle = new Bundle();
                bundle.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, message.notificationTitle);
                bundle.putString(JPushInterface.EXTRA_ALERT, message.notificationContent);
                // Any identity other than "1" or "2" leaves intent null, so this call throws, the
                // catch swallows it, and nothing is opened.
                intent.putExtras(bundle);
                // NEW_TASK is required to start an activity from a non-activity context such as
                // this receiver's; CLEAR_TOP finishes any activities above an existing instance of
                // the target in the task.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Throwable e) {
            }
    }
}
