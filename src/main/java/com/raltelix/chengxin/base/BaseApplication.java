/*
 * Keeps the running Application reachable from static code and sets up logging at process start,
 * while the push and chat SDKs wait for an explicit initialization call.
 */
package com.raltelix.chengxin.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

public class BaseApplication extends Application {

    /**
     * Assigned in onCreate, which Android runs before any activity, service or receiver of the
     * process is created.
     */
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    /**
     * Starts the push and chat SDKs. Runs only once the user has agreed to the privacy notice.
     */
    public void initialization() {
        JPushInterface.init(this);
        RongIM.init(this, ApiService.RONG_appKey);
    }

    public static boolean isApkInDebug(Context context) {
        // FLAG_DEBUGGABLE comes from the build, so this tells debug from release builds at
        // runtime; CommonAclient uses it to choose body logging.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
