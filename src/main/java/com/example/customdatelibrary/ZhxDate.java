/*
 * Draws one month as a grid of tappable day cells under a header row with arrows and a row of
 * weekday names. month holds the shown month. The arrows move it and call show(), and each tap on
 * a day goes through toggle(), which edits list and then calls show(). Cells are rebuilt on every
 * redraw and take their highlight from list, which is the only place selection is kept.
 */
package com.example.customdatelibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Month calendar with previous/next month arrows. Tapping a day selects or deselects it; type 1
 * keeps one day at most. getList() gives the selected days as "yyyy年M月d".
 */
public class ZhxDate extends LinearLayout {
    /**
     * The constructor pins this to day 1, so DAY_OF_WEEK in show() is the weekday of the 1st, and
     * month steps never clamp a later day-of-month.
     */
    private final Calendar month = Calendar.getInstance();
    private final List<String> list = new ArrayList<>();
    private final TextView title;
    private final LinearLayout grid;
    private int type;

    public ZhxDate(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        month.set(Calendar.DAY_OF_MONTH, 1);
        LinearLayout head = new LinearLayout(context);
        title = cell("");
        head.addView(arrow("<", -1), new LayoutParams(0, -2, 1));
        head.addView(title, new LayoutParams(0, -2, 3));
        head.addView(arrow(">", 1), new LayoutParams(0, -2, 1));
        addView(head);
        LinearLayout week = new LinearLayout(context);
        for (char c : "日一二三四五六".toCharArray()) {
            week.addView(cell(String.valueOf(c)), new LayoutParams(0, -2, 1));
        }
        addView(week);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        show();
    }

    private TextView cell(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 24, 0, 24);
        return tv;
    }

    private TextView arrow(String text, final int step) {
        TextView tv = cell(text);
        tv.setOnClickListener(v -> {
            month.add(Calendar.MONTH, step);
            show();
        });
        return tv;
    }

    private void show() {
        String prefix = month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月";
        title.setText(prefix);
        grid.removeAllViews();
        // Gives the offset of the 1st in a Sunday-first week: SUNDAY (1) maps to column 0.
        int first = month.get(Calendar.DAY_OF_WEEK) - 1;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        // Rounds the cell count up to whole weeks. For example, first=3 and days=31 give
        // (3+31+6)/7*7 = 35 cells, which is five rows.
        for (int i = 0; i < (first + days + 6) / 7 * 7; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                grid.addView(row);
            }
            // Cells before index first or past days get blank text and no listener.
            int day = i - first + 1;
            TextView tv = cell(day >= 1 && day <= days ? String.valueOf(day) : "");
            if (day >= 1 && day <= days) {
                // The day is appended without padding, so list.contains matches only strings built
                // in this exact form.
                final String date = prefix + day;
                boolean selected = list.contains(date);
                tv.setSelected(selected);
                tv.setBackgroundColor(selected ? Color.parseColor("#3C7CFC") : Color.TRANSPARENT);
                tv.setTextColor(selected ? Color.WHITE : Color.BLACK);
                tv.setOnClickListener(v -> toggle(date));
            }
            row.addView(tv, new LayoutParams(0, -2, 1));
        }
    }

    private void toggle(String date) {
        // A tap on a day that is already selected just removes it. type is read at tap time, so
        // calling setType(1) later does not trim a list that already holds several days.
        if (!list.remove(date)) {
            if (type == 1) {
                list.clear();
            }
            list.add(date);
        }
        show();
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the live list, so a caller's edits change the selection but show on screen only
     * after the next redraw.
     */
    public List<String> getList() {
        return list;
    }
}
