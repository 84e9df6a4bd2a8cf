// Stand-in for XTabLayout (not served): only the members the app calls. A scrollable row of text tabs bound to a ViewPager.
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0;

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private ViewPager pager;

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public class Tab {
        final TextView view;

        Tab() {
            view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setPadding(36, 20, 36, 20);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public void select() {
            int index = tabs.indexOf(this);
            for (Tab t : tabs) {
                t.view.setSelected(t == this);
                // The selected and unselected text colours are fixed here. XTabLayout takes them
                // from its XML attributes, which this constructor does not read.
                t.view.setTextColor(t == this ? 0xFF333333 : 0xFF999999);
            }
            if (pager != null && index >= 0 && pager.getCurrentItem() != index) {
                pager.setCurrentItem(index);
            }
        }
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab) {
        tabs.add(tab);
        strip.addView(tab.view);
        tab.view.setTextColor(0xFF999999);
        if (tabs.size() == 1) {
            tab.select();
        }
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    /**
     * The mode is ignored, so tabs always sit in one scrolling row. XTabLayout also supports a
     * fixed mode.
     */
    public void setTabMode(int mode) {
    }

    public void setupWithViewPager(ViewPager viewPager) {
        pager = null;
        tabs.clear();
        strip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            addTab(newTab().setText(adapter.getPageTitle(i)));
        }
        pager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position < tabs.size()) {
                    tabs.get(position).select();
                }
            }
        });
        if (viewPager.getCurrentItem() < tabs.size()) {
            tabs.get(viewPager.getCurrentItem()).select();
        }
    }
}
