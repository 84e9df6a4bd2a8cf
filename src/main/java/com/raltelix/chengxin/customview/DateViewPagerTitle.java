package com.raltelix.chengxin.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ViewPagerTitle for a scrolling row of work dates, one tab per date.
 */
public class DateViewPagerTitle extends ViewPagerTitle {

    public DateViewPagerTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
