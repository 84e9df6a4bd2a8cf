// Stand-in for EasyTitleBar (not served): only the members the app calls. Title from android:title.
package com.next.easytitlebar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EasyTitleBar extends LinearLayout {
    private final LinearLayout leftLayout, rightLayout;
    private final TextView backView, titleView;

    public EasyTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftLayout = new LinearLayout(context);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        backView = new TextView(context);
        backView.setText("\u2039");
        backView.setTextSize(26);
        backView.setPadding(30, 0, 30, 0);
        leftLayout.addView(backView);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(17);
        titleView.setSingleLine(true);
        rightLayout = new LinearLayout(context);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(leftLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
        titleView.setText(a.getText(0));
        a.recycle();
    }

    /** Views written inside the tag in a layout are the right items. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        while (getChildCount() > 3) {
            View v = getChildAt(3);
            removeViewAt(3);
            rightLayout.addView(v);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public LinearLayout getLeftLayout() {
        return leftLayout;
    }

    /** The index-th view added with addLeftImg (the back view is not counted). */
    public View getLeftLayout(int index) {
        return leftLayout.getChildAt(index + 1);
    }

    public View getBackLayout() {
        return backView;
    }

    public LinearLayout getRightLayout() {
        return rightLayout;
    }

    public View getRightLayout(int index) {
        return rightLayout.getChildAt(index);
    }

    public void addLeftImg(int resId) {
        leftLayout.addView(image(resId));
    }

    public void addRightImg(int resId) {
        rightLayout.addView(image(resId));
    }

    public void addRightView(View view) {
        rightLayout.addView(view);
    }

    private ImageView image(int resId) {
        ImageView iv = new ImageView(getContext());
        iv.setImageResource(resId);
        iv.setPadding(20, 0, 20, 0);
        return iv;
    }
}
