/*
 * Shows a read-only preview of the HistoryListBean passed under the intent extra "historyList":
 * its text fields, the recruit checkbox, a three-column image grid and wrapping label chips. There
 * is no presenter, and processLogic and bindViews do nothing; all filling happens in
 * loadViewLayout right after ButterKnife.bind, because the views must be bound before the bean is
 * read. The bottom buttons either return to SelectHistoryTemplateActivity or pass the same bean on
 * to CompleteOfficeActivity, and both close this screen.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.bean.HistoryListBean;
import com.raltelix.chengxin.util.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SeeHistoryActivity extends BaseMvpActivity {

    @BindView(R.id.office_info_titleBar)
    EasyTitleBar office_info_titleBar;
    @BindView(R.id.work_class_tv)
    TextView work_class_tv;
    @BindView(R.id.office_title)
    TextView office_title;
    @BindView(R.id.work_address)
    TextView work_address;
    @BindView(R.id.work_date)
    TextView work_date;
    @BindView(R.id.contact_phone)
    TextView contact_phone;
    @BindView(R.id.direct_admit)
    CheckBox direct_admit;
    @BindView(R.id.photo_list)
    RecyclerView photo_list;
    @BindView(R.id.work_tab_recycle)
    RecyclerView work_tab_recycle;

    /**
     * Copy of the bean's image URLs that backs the grid adapter; convert reads it by position.
     */
    List<String> shlist = new ArrayList<>();
    HistoryListBean historyListBean;

    /**
     * Replaced by the bean's own label list when it has labels; otherwise it stays empty and
     * unused.
     */
    List<HistoryListBean.LabelArrDTO> work_tab_liat=new ArrayList<>();
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_sh);
        ButterKnife.bind(this);
        // When the extra is absent, the whole block below is skipped and the views keep their
        // layout defaults.
        historyListBean = (HistoryListBean) getIntent().getSerializableExtra("historyList");
        if (historyListBean!=null) {
            // Concatenating with "" turns each field into a String for setText, so a null field is
            // shown as the text "null".
            work_class_tv.setText("" + historyListBean.classify_name);
            office_title.setText("" + historyListBean.name);
            work_address.setText("" + historyListBean.address);
            work_date.setText("" + historyListBean.work_time_str);
            contact_phone.setText("" + historyListBean.link_tel);
            // "1" checks the box and "0" unchecks it; any other value leaves the checkbox as the
            // layout set it.
            if ("1".equals(historyListBean.if_recruit)) {
                direct_admit.setChecked(true);
            }
            if ("0".equals(historyListBean.if_recruit)) {
                direct_admit.setChecked(false);
            }
            // With no images the grid gets no adapter and stays empty.
            if (historyListBean.position_img.size()>0){
                for (String str : historyListBean.position_img) {
                    shlist.add(str);
                }
                CommonAdapter<String> commonAdapter=new CommonAdapter<String>(this,R.layout.item_img,shlist) {
                    @Override
                    protected void convert(ViewHolder holder, String s, int position) {
                        ImageView imageView = holder.itemView.findViewById(R.id.image);
                        ImageLoader.bgWith(SeeHistoryActivity.this, shlist.get(position), imageView);
                    }
                };
                photo_list.setAdapter(commonAdapter);
                // Three images per row.
                photo_list.setLayoutManager(new GridLayoutManager(this, 3));
            }

            // The adapter shares the bean's label list directly instead of copying it.
            if (historyListBean.label_arr.size()>0){
                work_tab_liat=historyListBean.label_arr;
                CommonAdapter<HistoryListBean.LabelArrDTO> commonAdapter=new CommonAdapter<HistoryListBean.LabelArrDTO>(this,R.layout.item_work_tab,work_tab_liat) {
                    @Override
                    protected void convert(ViewHolder holder, HistoryListBean.LabelArrDTO s, int position) {
                        TextView title= holder.itemView.findViewById(R.id.text);
                        title.setText(""+s.label_name);
                        title.setBackgroundResource(R.drawable.shape_blue);
                        title.setTextColor(getResources().getColor(R.color.appColor));
                    }
                };
                work_tab_recycle.setAdapter(commonAdapter);
                // Row direction with wrapping makes the labels flow onto new lines instead of
                // scrolling sideways.
                FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this,FlexDirection.ROW, FlexWrap.WRAP){
                    @Override
                    public boolean canScrollVertically() {
                        //禁止滑动
                        return false;
                    }
                };
                work_tab_recycle.setLayoutManager(layoutManager);
            }





        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }


    @Override
    protected void setListener() {
        office_info_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @OnClick({R.id.back_tv, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                startActivity(new Intent(this,SelectHistoryTemplateActivity.class));
                finish();
                break;
            case R.id.sure_tv:
                startActivity(new Intent(this,CompleteOfficeActivity.class).putExtra("historyList",historyListBean));
                finish();
                break;
        }
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void bindViews() {

    }
}
