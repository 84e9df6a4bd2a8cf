/*
 * Shows a multi-select calendar under a title bar with a 完成 text button. Pressing the button reads
 * the calendar's chosen day strings and stops with a toast on an empty choice or, when the caller
 * asked for it, on today's date. Otherwise it joins the days in two comma-separated forms and
 * returns them as the activity result. setListener reaches the button as right layout 0, which
 * exists only because bindViews added the text view.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.customdatelibrary.ZhxDate;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Picks several dates; returns "selectedDates" (MM.dd list) and "selectYearMonthDay" with result 3004.
 * Extra "is_release_today" "2" refuses today's date.
 */
public class SelectDateActivity extends BaseMvpActivity {
    @BindView(R.id.select_date_titleBar)
    EasyTitleBar select_date_titleBar;
    @BindView(R.id.select_date)
    ZhxDate select_date;

    /**
     * Only the exact value "2" blocks today; null or any other value lets today through.
     */
    private String is_release_today;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this screen makes no server calls.
        return null;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_select_date);
        ButterKnife.bind(this);
        is_release_today = getIntent().getStringExtra("is_release_today");
    }

    @Override
    protected void bindViews() {
        TextView mTextView = new TextView(this);
        mTextView.setText("完成");
        mTextView.setPadding(15, 5, 15, 5);
        mTextView.setTextColor(getResources().getColor(R.color.appColor));
        mTextView.setTextSize(14);
        select_date_titleBar.addRightView(mTextView);
        select_date.setType(2);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        select_date_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Index 0 is the 完成 text view added in bindViews.
        select_date_titleBar.getRightLayout(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection shows a toast and returns no result, so the screen stays
                // open.
                if (select_date.getList().isEmpty()) {
                    ToastUtils.showToast("请选择日期");
                    return;
                }
                // The pattern has no zero padding, so a calendar day matches it only if the
                // calendar writes the same unpadded year-month-day form.
                String today = new SimpleDateFormat("yyyy年M月d").format(new Date());
                StringBuilder dates = new StringBuilder();
                StringBuilder yearMonthDay = new StringBuilder();
                for (int i = 0; i < select_date.getList().size(); i++) {
                    String day = (String) select_date.getList().get(i);
                    // One rejected day ends the whole click with no result, even when the other
                    // chosen days are valid.
                    if ("2".equals(is_release_today) && day.equals(today)) {
                        ToastUtils.showToast("今天已不能发布，请选择其他日期");
                        return;
                    }
                    // The text after 年 is split at 月, so "3月5" gives ["3", "5"]; md[1] keeps
                    // anything that follows the day digits.
                    String[] md = day.split("年")[1].split("月");
                    // The first item gets no leading comma, so days 3月5 and 3月12 give
                    // "03.05,03.12".
                    dates.append(i == 0 ? "" : ",").append(pad(md[0])).append(".").append(pad(md[1]));
                    // Keeps the calendar's own strings unchanged, in the same order as the short
                    // forms.
                    yearMonthDay.append(i == 0 ? "" : ",").append(day);
                }
                Intent intent = new Intent();
                intent.putExtra("selectedDates", dates.toString());
                intent.putExtra("selectYearMonthDay", yearMonthDay.toString());
                setResult(3004, intent);
                finish();
            }
        });
    }

    /**
     * Strings shorter than two characters, including an empty one, get a single leading 0: "5"
     * becomes "05" and "12" stays "12".
     */
    private String pad(String s) {
        return s.length() < 2 ? "0" + s : s;
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }
}
