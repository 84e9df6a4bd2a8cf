package com.raltelix.chengxin.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A MyDialog at the bottom of the screen, as wide as the screen.
 */
public class MyBottomDialog extends MyDialog {

    public MyBottomDialog(Context context, int width, int height, View layout, int style) {
        super(context, width != 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT, height, layout, style);
    }

    @Override
    protected int gravity() {
        return Gravity.BOTTOM;
    }
}
