package com.raltelix.chengxin.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView for dates and times, drawn with the app's TTF font from assets.
 */
public class DateTTFTextView extends TextView {
    public DateTTFTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            // createFromAsset caches the font by path; the style keeps the layout's textStyle.
            setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/DejaVuSansCondensed.ttf"),
                    getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL);
        }
    }
}
