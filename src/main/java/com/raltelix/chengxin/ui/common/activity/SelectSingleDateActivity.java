/*
 * Lets the user pick dates on a ZhxDate picker and returns them to the caller. bindViews adds a
 * "完成" text button to the right side of the title bar. setListener makes the left side close the
 * screen and the right button build the result. On confirm, every picker entry is collected twice:
 * once raw and comma-joined, and once as the two numbers after "年" and around "月", zero-padded and
 * joined with a dot. Both strings go back with result code 3004.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.customdatelibrary.ZhxDate;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.util.ToastUtils;

public class SelectSingleDateActivity extends BaseMvpActivity {
    @BindView(R.id.select_date_titleBar)
    EasyTitleBar select_date_titleBar;
    @BindView(R.id.select_date)
    ZhxDate select_date;

    /**
     * Holds the raw picker entries joined with commas. It is built during confirm and sent as the
     * "selectYearMonthDay" extra.
     */
    private String selectYearMonthDay = "";

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_select_date);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void bindViews() {
        // The TextView is added to the LinearLayout before its params are read. That is why
        // getLayoutParams returns LinearLayout.LayoutParams and the cast holds, so the right
        // margin of 26 can be set.
        LinearLayout  linearLayout = new LinearLayout(this);
        TextView mTextView = new TextView(this);
        mTextView.setText("完成");
        mTextView.setPadding(15,5,15,5);
        mTextView.setBackground(getResources().getDrawable(R.drawable.appcolor_10tran_5_button));
        mTextView.setTextColor(getResources().getColor(R.color.appColor));
        mTextView.setTextSize(14);
        linearLayout.addView(mTextView);
        LinearLayout.LayoutParams lp= (LinearLayout.LayoutParams) mTextView.getLayoutParams();
        lp.setMargins(0,0,26,0);
        mTextView.setLayoutParams(lp);
        mTextView.invalidate();

        select_date_titleBar.addRightView(linearLayout);
        select_date.setType(1);
    }

    @Override
    protected void setListener() {
        select_date_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

        select_date_titleBar.getRightLayout(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing picked, a toast is shown and the screen stays open with no result
                // set.
                if(select_date.getList().isEmpty()){
                    ToastUtils.showToast("请选择日期");
                }else {
                    String selectedDates = "";
                    for (int i = 0; i < select_date.getList().size(); i++) {
                        selectYearMonthDay+=select_date.getList().get(i)+",";
                        // Example: an entry such as "X年5月12" splits on "年" to "5月12". Part 0 after
                        // splitting on "月" is "5", which becomes "05". Part 1 is "12", which stays
                        // as is. So "05.12," is appended.
                        String year = ((String) select_date.getList().get(i)).split("年")[1].split("月")[0];
                        // Padding applies only to values under 10 that lack a leading zero. "5"
                        // becomes "05", while "05" and "12" are left unchanged.
                        if(Integer.parseInt(year)<10&&!year.startsWith("0")){
                            year = "0"+year;
                        }
                        String month = ((String) select_date.getList().get(i)).split("年")[1].split("月")[1];
                        if(Integer.parseInt(month)<10&&!month.startsWith("0")){
                            month = "0"+month;
                        }
                        selectedDates+=year+"."+month+",";
                    }
                    // The non-empty list guarantees at least one trailing comma. Dropping the last
                    // character removes it, so "05.12,06.01," becomes "05.12,06.01".
                    selectedDates = selectedDates.substring(0,(selectedDates.length()-1));
                    selectYearMonthDay = selectYearMonthDay.substring(0,(selectYearMonthDay.length()-1));
                    Intent intent = new Intent();
                    intent.putExtra("selectedDates",selectedDates);
                    intent.putExtra("selectYearMonthDay",selectYearMonthDay);
                    // The caller's onActivityResult has to check for code 3004 to read the two
                    // extras.
                    setResult(3004,intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

}
