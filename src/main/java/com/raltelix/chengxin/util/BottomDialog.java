/*
 * Passes every constructor argument unchanged to MyBottomDialog and adds nothing of its own.
 */
package com.raltelix.chengxin.util;

import android.content.Context;
import android.view.View;

public class BottomDialog extends MyBottomDialog {

    public BottomDialog(Context context, int width, int height, View layout, int style) {
        super(context, width, height, layout, style);
    }
}
