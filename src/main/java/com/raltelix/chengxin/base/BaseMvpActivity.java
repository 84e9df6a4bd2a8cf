/*
 * Base for screens that pair with a presenter: it creates the presenter, runs the setup hooks in a
 * fixed order, and detaches the presenter when the screen is destroyed so pending requests stop. A
 * static list tracks every live instance so a screen can ask whether another of a given class is
 * open. toLogin is the shared way to end the session, used by onLogout here and by
 * SubscriberCallBack when the server rejects the login.
 */
package com.raltelix.chengxin.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.raltelix.chengxin.ui.common.activity.LoginActivity;
import com.raltelix.chengxin.util.SharedPreferencesManager;

import java.util.ArrayList;
import java.util.List;

/**
 * onCreate runs the hooks in this order: createPresenter, loadViewLayout (setContentView and
 * ButterKnife.bind), bindViews, processLogic, setListener.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity {

    /**
     * Shared by every subclass; an activity is in the list from its onCreate to its onDestroy, and
     * the list holds it strongly until then.
     */
    private static final List<Activity> activities = new ArrayList<>();

    /**
     * Null if createPresenter returns null, which onDestroy allows for.
     */
    protected P mvpPresenter;
    protected Context mContext;

    protected abstract P createPresenter();

    protected abstract void loadViewLayout();

    protected abstract void bindViews();

    protected abstract void processLogic(Bundle savedInstanceState);

    protected abstract void setListener();

    /**
     * The requested screen orientation, an ActivityInfo.SCREEN_ORIENTATION_* value.
     */
    protected int getScreenMode() {
        return ActivityInfo.SCREEN_ORIENTATION_USER;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activities.add(this);
        mContext = this;
        setRequestedOrientation(getScreenMode());
        // Created before loadViewLayout so every later hook can already use mvpPresenter.
        mvpPresenter = createPresenter();
        loadViewLayout();
        bindViews();
        processLogic(savedInstanceState);
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activities.remove(this);
        if (mvpPresenter != null) {
            // Detaching cancels the presenter's running requests, so none of them delivers a
            // result to this destroyed screen.
            mvpPresenter.detachView();
        }
    }

    protected void intent2Activity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Login opened from a screen that needs a user: it shows a back button instead of "skip".
     */
    protected void intent2LoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("isLoginIntercept", true);
        startActivity(intent);
    }

    protected void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        // Without a focused view there is no window token to hide from, so the call is skipped;
        // HIDE_NOT_ALWAYS leaves a keyboard that was forced open.
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    protected void hideSoftKeyBoard() {
        hintKbTwo();
    }

    /**
     * Passes againLogin as false, so LoginActivity does not fetch a new device key, then closes
     * this screen.
     */
    protected void onLogout() {
        toLogin(this, false);
        finish();
    }

    /**
     * Matches the exact class only, so a subclass instance does not count; activities already
     * finishing are ignored, which matters while one closes and its replacement checks.
     */
    protected boolean isExsitMianActivity(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass() == cls && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel: at density 2.75, 10 dp gives 27.5
     * + 0.5 = 28.0, so 28 px.
     */
    protected int dip2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Ends the session (token, user key, identity, ids) and opens LoginActivity on a new task.
     * againLogin makes LoginActivity fetch a new device key first.
     */
    static void toLogin(Context context, boolean againLogin) {
        // Strings are reset to an empty value and the numeric ids to 0, so code reading them after
        // logout finds no session.
        for (String key : new String[]{"chenxintoken", "chenxinuser_public_key", "chenxinrong_id", "chenxinqzz_rong_token", "chenxinzpz_rong_token"}) {
            SharedPreferencesManager.setValue(key, "");
        }
        for (String key : new String[]{"chenxinidentity", "chenxinuser_id", "chenxinuser_auth"}) {
            SharedPreferencesManager.setValue(key, 0);
        }
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("againLogin", againLogin);
        // NEW_TASK lets a non-activity context such as the Application start the screen, and
        // CLEAR_TASK drops every activity of that task so back cannot return to a logged-in
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
