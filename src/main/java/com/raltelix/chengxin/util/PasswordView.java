/*
 * Combines a numeric password input type, a length filter and a text watcher. The filter keeps the
 * text at most LENGTH characters. The watcher reads the listener field at each change, so a
 * listener set after construction still receives later edits.
 */
package com.raltelix.chengxin.util;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A hidden six-digit password field. typing gets the input after each change, finish gets it
 * once all six digits are in.
 */
public class PasswordView extends AppCompatEditText {

    private static final int LENGTH = 6;
    private OnResultListener listener;

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Caps the text at LENGTH. finish needs a length of exactly LENGTH, so a paste that made
        // the text longer could otherwise pass six without firing it.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits made while no listener is set are dropped, not queued for a later
                // listener.
                if (listener == null) {
                    return;
                }
                listener.typing(s.toString());
                // typing has already run for this change, so at the sixth digit the listener gets
                // typing, then finish, with the same string. Deleting a digit and typing it again
                // fires finish once more.
                if (s.length() == LENGTH) {
                    listener.finish(s.toString());
                }
            }
        });
    }

    public void setOnResultListener(OnResultListener listener) {
        this.listener = listener;
    }

    public interface OnResultListener {
        void typing(String result);

        void finish(String result);
    }
}
