// Stand-in for EasyNavigationBar (not served): only the members the app calls.
package com.next.easynavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {
    public interface OnTabClickListener {
        boolean onTabSelectEvent(View view, int position);

        boolean onTabReSelectEvent(View view, int position);
    }

    private final FrameLayout content;
    private final LinearLayout tabBar;
    private String[] titles = new String[0];
    private int[] selectIcons, normalIcons;
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fm;
    private int selectColor = 0xFF333333, normalColor = 0xFF999999, current = -1;
    private OnTabClickListener listener;
    private final List<TextView> points = new ArrayList<>();
    private final List<Fragment> added = new ArrayList<>();

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        content.setId(View.generateViewId());
        tabBar = new LinearLayout(context);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EasyNavigationBar titleItems(String[] titles) { this.titles = titles; return this; }
    public EasyNavigationBar fragmentList(List<Fragment> list) { this.fragments = list; return this; }
    public EasyNavigationBar fragmentManager(FragmentManager fm) { this.fm = fm; return this; }
    public EasyNavigationBar selectIconItems(int[] icons) { this.selectIcons = icons; return this; }
    public EasyNavigationBar normalIconItems(int[] icons) { this.normalIcons = icons; return this; }
    /**
     * canScroll is ignored here and only returns the bar; the library uses it to decide whether
     * pages can be switched by swiping.
     */
    public EasyNavigationBar canScroll(boolean canScroll) { return this; }
    /**
     * mode is ignored here and only returns the bar; the library uses it to choose the bar's
     * layout mode.
     */
    public EasyNavigationBar mode(int mode) { return this; }
    public EasyNavigationBar selectTextColor(int color) { this.selectColor = color; return this; }
    public EasyNavigationBar normalTextColor(int color) { this.normalColor = color; return this; }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    public EasyNavigationBar build() {
        tabBar.removeAllViews();
        points.clear();
        for (int i = 0; i < titles.length; i++) {
            final int pos = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 8, 0, 8);
            tab.addView(new ImageView(getContext()));
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setTextSize(11);
            tab.addView(title);
            TextView point = new TextView(getContext());
            point.setTextSize(9);
            point.setTextColor(0xFFFFFFFF);
            point.setBackgroundColor(0xFFFF3B30);
            point.setVisibility(GONE);
            tab.addView(point);
            points.add(point);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && (pos == current ? listener.onTabReSelectEvent(v, pos)
                            : listener.onTabSelectEvent(v, pos))) {
                        return;
                    }
                    select(pos);
                }
            });
            tabBar.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        current = -1;
        if (titles.length > 0) {
            select(0);
        }
        return this;
    }

    private void select(int pos) {
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) tabBar.getChildAt(i);
            int[] icons = i == pos ? selectIcons : normalIcons;
            if (icons != null && i < icons.length) {
                ((ImageView) tab.getChildAt(0)).setImageResource(icons[i]);
            }
            ((TextView) tab.getChildAt(1)).setTextColor(i == pos ? selectColor : normalColor);
        }
        if (fm != null && pos != current && pos < fragments.size()) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : added) {
                ft.hide(f);
            }
            Fragment f = fragments.get(pos);
            if (added.contains(f)) {
                ft.show(f);
            } else {
                ft.add(content.getId(), f);
                added.add(f);
            }
            ft.commitAllowingStateLoss();
        }
        current = pos;
    }

    public void setMsgPointCount(int position, int count) {
        if (position < points.size()) {
            TextView point = points.get(position);
            point.setText(String.valueOf(count));
            point.setVisibility(count > 0 ? VISIBLE : GONE);
        }
    }
}
