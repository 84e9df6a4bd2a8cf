package com.raltelix.chengxin.util;

import android.app.Activity;
import android.view.View;

public class StatusBarUtil {

    /**
     * dark true gives dark status bar icons, for the light status bars the screens set.
     */
    public static void setColor(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
