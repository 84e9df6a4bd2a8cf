package com.raltelix.chengxin.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ViewPagerTitle for a few fixed tabs that share the width equally.
 */
public class DefaultViewPagerTitle extends ViewPagerTitle {

    public DefaultViewPagerTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isEqualWidth() {
        return true;
    }
}
