/*
 * Binds job search results. Each row shows title, salary, publisher, work time, avatar, an
 * insurance icon and the city plus labels, and has an apply button styled by whether the item has
 * any application times. Tapping the row opens the detail screen with the item's position list.
 * Tapping apply opens a bottom dialog listing those times. Toggling times sets each entry's choose
 * flag and rebuilds label_str. Confirming sends label_str under "id", encrypted, to the
 * presenter's officeApply. label_str is a single adapter field reset by each dialog, so it always
 * reflects the dialog opened last.
 */
package com.raltelix.chengxin.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.bean.SearchResultBean;
import com.raltelix.chengxin.presenter.SearchResultPresenter;
import com.raltelix.chengxin.ui.qiuzhi.activity.PartTimeDetailActivity;
import com.raltelix.chengxin.util.BottomDialog;
import com.raltelix.chengxin.util.FolderTextView;
import com.raltelix.chengxin.util.ImageLoader;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultAdapter extends BaseQuickAdapter<SearchResultBean, BaseViewHolder> {

    SearchResultPresenter presenter;
    String keyword="";

    public SearchResultAdapter(SearchResultPresenter presenter) {
        super(R.layout.item_recommend_office, new ArrayList<>());

        this.presenter=presenter;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean item) {
        TextView officeTitle = helper.itemView.findViewById(R.id.office_title);
        TextView officeMoney = helper.itemView.findViewById(R.id.office_money);
        TextView officeDate = helper.itemView.findViewById(R.id.office_dates);
        TextView announcer = helper.itemView.findViewById(R.id.office_announcer);
        LabelsView labelsView = helper.itemView.findViewById(R.id.office_labels);
        ImageView buyBx=helper.itemView.findViewById(R.id.is_buy_bx_tv);
        FolderTextView office_dates_tv=helper.itemView.findViewById(R.id.office_dates_tv);
        RoundedImageView pub_avatar=helper.itemView.findViewById(R.id.pub_avatar);
        TextView baoming_tv=helper.itemView.findViewById(R.id.baoming_tv);
        // Only 1 shows the insurance icon and only 2 hides it; any other value leaves the
        // visibility a recycled row already had.
        if (item.is_buy_bx==1){
            buyBx.setVisibility(View.VISIBLE);
        }
        if (item.is_buy_bx==2){
            buyBx.setVisibility(View.GONE);
        }

        // An empty time list means nothing is left to apply for, so the button shows a grey "已报名";
        // otherwise it shows "报名" in white on the app colour. The list must not be null, since
        // size() is called on it directly.
        if (item.getBm_info_list().size()==0){
            baoming_tv.setText("已报名");
            baoming_tv.setTextColor(mContext.getResources().getColor(R.color.color_999));
            baoming_tv.setBackgroundResource(R.drawable.shape_huise);
        }
        if (item.getBm_info_list().size()>0){
            baoming_tv.setText("报名");
            baoming_tv.setTextColor(mContext.getResources().getColor(R.color.white));
            baoming_tv.setBackgroundResource(R.drawable.appcolor_10_conner);
        }

        officeTitle.setText(item.getName());
        officeMoney.setText("￥" + item.getMax_money());
        announcer.setText(item.getPub_user());
        // The empty-string prefix turns a null value into the text "null" instead of throwing.
        office_dates_tv.setText(""+item.work_time_str);
        ImageLoader.headWith(mContext,""+item.pub_avatar,pub_avatar);


        StringBuffer id = new StringBuffer();

        if (item.getPos_info_list()!=null) {
            for (int j = 0; j < item.getPos_info_list().size(); j++) {
                id.append(item.getPos_info_list().get(j).getId() + ",");
            }
            if (id.length() > 0) {
                id.toString().substring(0, id.toString().length() - 1);
            }
        }
        List<String> stringList= new ArrayList<>();
        stringList.clear();
        //循环取出List里面的元素
        for (int i = 0; i < item.getPos_info_list().size(); i++) {
            // Collects every position id as text for str_pos below. The position list must not be
            // null here.
            stringList.add(item.getPos_info_list().get(i).getId()+"");
        }

        // Strips the brackets and spaces from the list's text form. For example, [12, 15] becomes
        // "12,15" and an empty list gives "". The result is only written to the log.
        String str_pos = stringList.toString().substring(stringList.toString().indexOf("[") + 1, stringList.toString().indexOf("]")).replaceAll(" ","");

        List<String> label = new ArrayList<String>();
        label.clear();
        for (String s : item.label_arr) {
            label.add(s);
        }
        // The city always comes first and the item's labels follow. For example, 杭州 with 日结 and 包吃
        // shows three tags. label_arr must not be null.
        List<String> cdname=new ArrayList<>();
        cdname.add(item.getCity());
        cdname.addAll(label);
        labelsView.setLabels(cdname);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PartTimeDetailActivity.class);
                // The list is cast to Serializable to travel in the Intent, so its runtime type
                // must be serializable or the cast throws.
                intent.putExtra("dates", (Serializable) item.getPos_info_list());
                mContext.startActivity(intent);
            }
        });

        baoming_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.e("职位ID-------"+str_pos);
                // Returns early to match the greyed "已报名" state: with no times there is nothing to
                // choose.
                if (item.getBm_info_list().size()==0) {
                    return;
                }
                dialog(item.address_info+"",item.getBm_info_list());
            }
        });
    }

    /**
     * Comma-joined ids of the times chosen in the open dialog; an empty string means none are
     * chosen.
     */
    private String label_str="";

    public void dialog(String dz,List<SearchResultBean.BmInfoListDTO> bmInfoListDTOList ) {
        // Cleared so a choice left from an earlier dialog cannot be submitted from this one.
        label_str="";
        for (SearchResultBean.BmInfoListDTO dto : bmInfoListDTOList) {
            dto.setChoose(false);
        }
        View inflate = View.inflate(mContext, R.layout.bmt_dialog, null);
        BottomDialog builder = new BottomDialog(mContext, 0, 0, inflate, R.style.DialogTheme);
        TextView address_tv = (TextView) builder.findViewById(R.id.address_tv);
        address_tv.setText(dz);
        TextView diss_tv = (TextView) builder.findViewById(R.id.diss_tv);
        TextView baoming_tv = (TextView) builder.findViewById(R.id.baoming_tv);
        RecyclerView recycler_time = (RecyclerView) builder.findViewById(R.id.recycler_time);
        // The inner list reuses the result item's own beans, so toggling a time writes straight
        // into that item's choose flags.
        recycler_time.setAdapter(new CommonAdapter<SearchResultBean.BmInfoListDTO>(mContext,R.layout.item_bmt,bmInfoListDTOList) {
            @Override
            protected void convert(ViewHolder holder, SearchResultBean.BmInfoListDTO item, int position) {
                TextView time_tv = (TextView) holder.itemView.findViewById(R.id.time_tv);
                time_tv.setText(""+item.work_time);
                // Each bind shows the time's current choice. The flags are cleared when a dialog
                // opens, so a new dialog carries no choice over from the last one.
                if (item.isChoose()) {
                    time_tv.setBackgroundResource(R.drawable.shape_blue_blue_10);
                    time_tv.setTextColor(mContext.getResources().getColor(R.color.appColor));
                } else {
                    time_tv.setBackgroundResource(R.drawable.shape_white_huise_10);
                    time_tv.setTextColor(mContext.getResources().getColor(R.color.color_999));
                }
                time_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap flips the flag, restyles this row at once, and rebuilds
                        // label_str from the whole list. The ids therefore follow list order, not
                        // tap order. For example, tapping ids 9 and then 5 gives "5,9".
                        if (item.isChoose()) {
                            item.setChoose(false);
                            time_tv.setBackgroundResource(R.drawable.shape_white_huise_10);
                            time_tv.setTextColor(mContext.getResources().getColor(R.color.color_999));
                            select(bmInfoListDTOList);
                        } else {
                            item.setChoose(true);
                            time_tv.setBackgroundResource(R.drawable.shape_blue_blue_10);
                            time_tv.setTextColor(mContext.getResources().getColor(R.color.appColor));
                            select(bmInfoListDTOList);
                        }
                    }
                });
            }
        });
        recycler_time.setLayoutManager(new LinearLayoutManager(mContext));
        diss_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        baoming_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty label_str blocks the request with a toast. Otherwise {"id":"5,9"} is
                // encrypted and sent, and the dialog closes without waiting for the result.
                if (label_str.equals("")){
                    ToastUtils.showToast("请选择报名时间");
                }else {
                    Logger.e("报名---"+label_str);
                    JSONObject json=new JSONObject();
                    try {
                        json.put("id",label_str);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    presenter.officeApply(mContext, RSAEncrypt.apiRequestEncrypt(json.toString(),true));
                    builder.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Uses the same bracket stripping as str_pos. With no choices the text "[]" becomes "", which
     * the confirm button treats as nothing chosen.
     */
    private void select(List<SearchResultBean.BmInfoListDTO> bmInfoListDTOList3) {
        List<String> stringList = new ArrayList<>();
        //循环取出List里面的元素
        for (int i = 0; i < bmInfoListDTOList3.size(); i++) {
            if (bmInfoListDTOList3.get(i).isChoose()){
                stringList.add(bmInfoListDTOList3.get(i).id+"");
            }
        }
        label_str = stringList.toString().substring(stringList.toString().indexOf("[") + 1, stringList.toString().indexOf("]")).replaceAll(" ", "");
        Logger.e("报名---"+label_str);
    }
}
