/*
 * Builds a row of TextView tabs and keeps one selected index, which three paths set: a tap, the
 * attached pager's page change, and direct calls. titles stays empty until initView runs, and
 * initData attaches the pager. Each selection recolours all titles, scrolls the chosen one toward
 * the centre after layout, and moves the short line dispatchDraw paints under it.
 */
package com.raltelix.chengxin.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.raltelix.chengxin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrolling row of tab titles for a SlideViewPager. A tap turns the pager to that page, and a page
 * change moves the highlight and the line under the selected title.
 */
public class ViewPagerTitle extends HorizontalScrollView {
    /**
     * Same order as the tabs passed to initView; cleared by removeAllViews.
     */
    private final List<TextView> titles = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SlideViewPager viewPager;
    private int selectedIndex;
    /**
     * Held in a field so initData can detach it from a previous pager.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            setSelectedIndex(position);
        }
    };

    public ViewPagerTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        paint.setColor(getResources().getColor(R.color.appColor));
    }

    /**
     * True makes the titles share the width equally instead of scrolling.
     */
    protected boolean isEqualWidth() {
        return false;
    }

    public void initView(String[] tabs, int index) {
        // Also clears titles, so calling initView again starts a fresh list instead of appending.
        removeAllViews();
        boolean equal = isEqualWidth();
        // Fill viewport stretches the row to the view's width, which the weighted layout below
        // needs.
        setFillViewport(equal);
        LinearLayout row = new LinearLayout(getContext());
        // dp rounds to nearest: at density 2.75, 15dp gives 41.25 + 0.5, so 41 pixels.
        int pad = dp(15);
        for (int i = 0; i < tabs.length; i++) {
            TextView title = new TextView(getContext());
            title.setText(tabs[i]);
            title.setTextSize(15);
            title.setGravity(Gravity.CENTER);
            title.setPadding(pad, 0, pad, 0);
            final int position = i;
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Highlights first; setCurrentItem fires onPageSelected only when the page
                    // really changes, and that repeats the same index.
                    setSelectedIndex(position);
                    if (viewPager != null) {
                        viewPager.setCurrentItem(position);
                    }
                }
            });
            // Width 0 with weight 1 gives each title an equal share; otherwise each wraps its text
            // and the row may scroll.
            row.addView(title, equal ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            titles.add(title);
        }
        addView(row, new LayoutParams(equal ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // Selects without touching the pager, which may not be attached yet.
        setSelectedIndex(index);
    }

    /**
     * May come before the pager has an adapter: it only listens for page changes.
     */
    public void initData(SlideViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(pageListener);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        for (int i = 0; i < titles.size(); i++) {
            TextView title = titles.get(i);
            title.setTextColor(getResources().getColor(i == index ? R.color.appColor : R.color.color_333));
            title.setTypeface(null, i == index ? Typeface.BOLD : Typeface.NORMAL);
        }
        // An index outside the range leaves every title unhighlighted, skips scrolling and draws
        // no line.
        if (index >= 0 && index < titles.size()) {
            final TextView title = titles.get(index);
            // Posted so positions are measured first; e.g. title left 300, width 100 and view
            // width 400 scroll to 300 − 150 = 150, and negative targets are clamped to 0.
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(title.getLeft() - (getWidth() - title.getWidth()) / 2, 0);
                }
            });
        }
        invalidate();
    }

    public void refreshTitle(List<String> list) {
        // Updates only as many titles as both lists share; extra items on either side are ignored.
        for (int i = 0; i < titles.size() && i < list.size(); i++) {
            titles.get(i).setText(list.get(i));
        }
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        titles.clear();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selectedIndex >= 0 && selectedIndex < titles.size()) {
            TextView title = titles.get(selectedIndex);
            // Centre in scroll content: row left plus title left plus half the title's width.
            float center = ((View) title.getParent()).getLeft() + title.getLeft() + title.getWidth() / 2f;
            float half = dp(10);
            // A bar 20dp wide and 3dp tall on the bottom edge; at density 2 it is 40 by 6 pixels.
            canvas.drawRect(center - half, getHeight() - dp(3), center + half, getHeight(), paint);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
