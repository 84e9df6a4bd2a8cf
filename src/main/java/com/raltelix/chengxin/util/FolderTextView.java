/*
 * Subclasses AppCompatTextView with only the two-argument constructor used for layout inflation,
 * adding no behaviour.
 */
package com.raltelix.chengxin.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The job-dates text in list rows.
 */
public class FolderTextView extends AppCompatTextView {

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
