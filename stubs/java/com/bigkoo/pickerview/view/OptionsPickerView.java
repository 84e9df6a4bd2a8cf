// Stand-in for Android-PickerView 4.x (not served): only the members the app calls.
// A bottom dialog: cancel/title/submit bar over two NumberPicker columns.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder b;
    private final Dialog dialog;
    private final NumberPicker first, second;
    private List<List<T>> options2;

    public OptionsPickerView(final OptionsPickerBuilder b) {
        this.b = b;
        dialog = new Dialog(b.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(b.cancelable);
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(b.bgColor);
        LinearLayout bar = new LinearLayout(b.context);
        bar.setBackgroundColor(b.titleBgColor);
        final TextView submit = text(b.submitText, b.submitColor, 16);
        TextView cancel = text(b.cancelText, b.cancelColor, 16);
        TextView title = text(b.titleText, b.titleColor, b.titleSize);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        LinearLayout wheels = new LinearLayout(b.context);
        first = new NumberPicker(b.context);
        second = new NumberPicker(b.context);
        wheels.addView(first, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(second, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        root.addView(wheels);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        first.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillSecond(newVal);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (b.listener != null) {
                    // The third index is always 0 and the view passed is the submit label. The
                    // library can link three wheels.
                    b.listener.onOptionsSelect(first.getValue(), second.getValue(), 0, submit);
                }
            }
        });
    }

    private TextView text(String s, int color, int size) {
        TextView tv = new TextView(b.context);
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(size);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(30, 24, 30, 24);
        return tv;
    }

    private static void fill(NumberPicker picker, List<?> items) {
        String[] values = new String[Math.max(1, items == null ? 0 : items.size())];
        values[0] = "";
        for (int i = 0; items != null && i < items.size(); i++) {
            values[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
    }

    private void fillSecond(int index) {
        fill(second, options2 != null && index < options2.size() ? options2.get(index) : null);
    }

    /**
     * Both wheels reset to index 0 on every call, because this stub has no setSelectOptions to
     * preselect entries as the library does.
     */
    public void setPicker(List<T> options1, List<List<T>> options2) {
        this.options2 = options2;
        fill(first, options1);
        // A null second list hides the second column. The library's three-level setPicker
        // overloads are not present here.
        second.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        fillSecond(0);
    }

    public void show() {
        dialog.show();
    }
}
