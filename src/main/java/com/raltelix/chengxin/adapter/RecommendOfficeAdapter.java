/*
 * Renders recommended part-time job results and drives their sign-up flow. Each row shows the
 * title, top pay, publisher, work-time text, avatar and labels, and the sign-up button's look
 * depends on whether bm_info_list has entries. Tapping the row opens PartTimeDetailActivity with
 * the position list, and tapping the button opens a bottom dialog of work times built by dialog().
 * In that dialog, every selection change calls select(), which rewrites the shared label_str field
 * with the chosen ids. The confirm button then sends that string, encrypted, to
 * presenter.officeApply.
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
import com.raltelix.chengxin.presenter.NewOfficePresenter;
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

public class RecommendOfficeAdapter extends BaseQuickAdapter<SearchResultBean, BaseViewHolder> {
    NewOfficePresenter presenter;
    /**
     * Holds the comma-joined ids of the times chosen in the open sign-up dialog, and an empty
     * string means nothing is chosen. It is shared by dialog() and select(), and dialog() resets
     * it each time it opens.
     */
    private String label_str = "";

    public RecommendOfficeAdapter(NewOfficePresenter presenter) {
        super(R.layout.item_recommend_office, new ArrayList<>());
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean item) {

        TextView office_title = helper.itemView.findViewById(R.id.office_title);//标题
        TextView office_money = helper.itemView.findViewById(R.id.office_money);//金额
        TextView office_dates = helper.itemView.findViewById(R.id.office_dates);//时间
        TextView office_announcer = helper.itemView.findViewById(R.id.office_announcer);//发布人
        LabelsView labels = helper.itemView.findViewById(R.id.office_labels);//标签
        ImageView is_buy_bx_tv = helper.itemView.findViewById(R.id.is_buy_bx_tv);
        FolderTextView office_dates_tv = helper.itemView.findViewById(R.id.office_dates_tv);
        RoundedImageView pub_avatar = helper.itemView.findViewById(R.id.pub_avatar);
        TextView baoming_tv = helper.itemView.findViewById(R.id.baoming_tv);

        // Only the values 1 and 2 change the insurance badge: 1 shows it and 2 hides it.
        if (item.is_buy_bx == 1) {
            is_buy_bx_tv.setVisibility(View.VISIBLE);
        }
        if (item.is_buy_bx == 2) {
            is_buy_bx_tv.setVisibility(View.GONE);
        }

        // An empty bm_info_list gives a grey "已报名" button, and the click handler below then
        // returns without opening the dialog; any entries give the active "报名" style. Both
        // branches set text, colour and background together, because a recycled row may still
        // carry the other style.
        if (item.getBm_info_list().size() == 0) {
            baoming_tv.setText("已报名");
            baoming_tv.setTextColor(mContext.getResources().getColor(R.color.color_999));
            baoming_tv.setBackgroundResource(R.drawable.shape_huise);
        }
        if (item.getBm_info_list().size() > 0) {
            baoming_tv.setText("报名");
            baoming_tv.setTextColor(mContext.getResources().getColor(R.color.white));
            baoming_tv.setBackgroundResource(R.drawable.appcolor_10_conner);
        }

        //标题
        office_title.setText(item.getName());
        office_money.setText("￥" + item.getMax_money());
        //发布人名称
        office_announcer.setText(item.getPub_user());
        //时间集合
        office_dates_tv.setText("" + item.work_time_str);
        //发布人头像
        ImageLoader.headWith(mContext, "" + item.pub_avatar, pub_avatar);

        //groudID
        StringBuffer dates_id = new StringBuffer();
        if (item.getPos_info_list() != null) {
            for (int i = 0; i < item.getPos_info_list().size(); i++) {
                dates_id.append(item.getPos_info_list().get(i).getId() + ",");
            }
            String dates_id_str = dates_id.toString();
            if (dates_id_str.length() > 0) {
                dates_id_str.substring(0, dates_id_str.length() - 1);
            }
        }


        List<String> list_id = new ArrayList<>();
        list_id.clear();
        for (int i = 0; i < item.getPos_info_list().size(); i++) {
            list_id.add(item.getPos_info_list().get(i).getId() + "");
        }
        // Turns the id list into a comma string by trimming List.toString: ids 12 and 34 give
        // "[12, 34]", then "12, 34", then "12,34". The result appears only in the log when the
        // sign-up button is tapped.
        String str_pos = list_id.toString().substring(list_id.toString().indexOf("[") + 1, list_id.toString().indexOf("]")).replaceAll(" ", "");


        //标签处理
        List<String> list = new ArrayList<>();
        list.clear();

        // label_arr must not be null here, since the for-each loop reads it directly.
        for (String label : item.label_arr) {
            list.add(label);
        }
        List<String> data = new ArrayList<>();
        data.add(item.getCity());//城市
        data.addAll(list);
        //设置label内容
        labels.setLabels(data);
        //跳转到详情
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PartTimeDetailActivity.class);
                // The list is passed as a Serializable extra, so the runtime list object must be
                // Serializable or the cast fails.
                intent.putExtra("dates", (Serializable) item.getPos_info_list());
                mContext.startActivity(intent);
            }
        });
        baoming_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.e("职位ID-------" + str_pos);
                if (item.getBm_info_list().size() == 0) {
                    return;
                }

                dialog(item.address_info + "", item.getBm_info_list());
            }
        });


    }

    /**
     * 报名弹框
     */
    public void dialog(String address,List<SearchResultBean.BmInfoListDTO> bmInfoListDTO) {
        // Clearing label_str and every choose flag first matters because the beans belong to the
        // item and keep their flags between openings. Without this, a time picked in an earlier
        // dialog would still show as chosen.
        label_str = "";
        for (SearchResultBean.BmInfoListDTO bmInfo : bmInfoListDTO) {
            bmInfo.setChoose(false);
        }
        View inflate = View.inflate(mContext, R.layout.bmt_dialog, null);
        BottomDialog builder = new BottomDialog(mContext, 0, 0, inflate, R.style.DialogTheme);
        TextView address_tv = builder.findViewById(R.id.address_tv);
        address_tv.setText(address);
        TextView diss_tv = builder.findViewById(R.id.diss_tv);//取消
        TextView baoming_tv = builder.findViewById(R.id.baoming_tv);//报名
        RecyclerView recycler_time = builder.findViewById(R.id.recycler_time);//时间集合
        TextView more_tv = builder.findViewById(R.id.more_tv);//更多
        // With a single time there is nothing to choose between, so the "more" view is hidden.
        if (bmInfoListDTO.size() == 1) {
            more_tv.setVisibility(View.GONE);
        }
        //适配器加载
        CommonAdapter adapter = new CommonAdapter<SearchResultBean.BmInfoListDTO>(mContext, R.layout.item_bmt, bmInfoListDTO) {
            @Override
            protected void convert(ViewHolder helper, SearchResultBean.BmInfoListDTO item, int position) {
                TextView time_tv = helper.itemView.findViewById(R.id.time_tv);
                time_tv.setText("" + item.work_time);
                // The chosen state is reset when the dialog opens. Each bind shows the current
                // state, and only the single-time case sets it here.
                if (item.isChoose()) {
                    time_tv.setBackgroundResource(R.drawable.shape_blue_blue_10);
                    time_tv.setTextColor(mContext.getResources().getColor(R.color.appColor));
                } else {
                    time_tv.setBackgroundResource(R.drawable.shape_white_huise_10);
                    time_tv.setTextColor(mContext.getResources().getColor(R.color.color_999));
                }

                // A single time is selected automatically on bind, and select() is called so
                // label_str already holds its id before any tap. Taps on that time are then
                // ignored by the click handler.
                if (bmInfoListDTO.size() == 1) {
                    item.setChoose(true);
                    time_tv.setBackgroundResource(R.drawable.shape_blue_blue_10);
                    time_tv.setTextColor(mContext.getResources().getColor(R.color.appColor));
                    select(bmInfoListDTO);
                }


                time_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (bmInfoListDTO.size() == 1) {
                            return;
                        }
                        // Each tap flips the flag, restyles the view at once and recomputes
                        // label_str from all flags, so the string follows list order rather than
                        // tap order.
                        if (item.isChoose()) {
                            item.setChoose(false);
                            time_tv.setBackgroundResource(R.drawable.shape_white_huise_10);
                            time_tv.setTextColor(mContext.getResources().getColor(R.color.color_999));
                            select(bmInfoListDTO);
                        } else {
                            item.setChoose(true);
                            time_tv.setBackgroundResource(R.drawable.shape_blue_blue_10);
                            time_tv.setTextColor(mContext.getResources().getColor(R.color.appColor));
                            select(bmInfoListDTO);
                        }
                    }
                });

            }
        };

        recycler_time.setAdapter(adapter);
        recycler_time.setLayoutManager(new LinearLayoutManager(mContext));

        diss_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });

        baoming_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty label_str means no time is chosen, so no request is sent and the dialog
                // stays open.
                if (label_str.equals("")) {
                    ToastUtils.showToast("请选择报名时间");
                    return;
                }
                // In the single-time case the id is read straight from the only entry, the same
                // value select() already stored.
                if (bmInfoListDTO.size() == 1) {
                    label_str = bmInfoListDTO.get(0).id;
                }
                Logger.e("报名---" + label_str);
                JSONObject jsonObject = new JSONObject();
                try {

                    // For chosen ids 7 and 9 the body is {"id": "7,9"}. The presenter receives it
                    // encrypted by RSAEncrypt.apiRequestEncrypt, and the dialog closes without
                    // waiting for the result.
                    jsonObject.put("id", label_str);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                presenter.officeApply(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));

                builder.dismiss();

            }
        });


        builder.show();
    }

    /**
     * Rebuilds label_str from every entry whose choose flag is set, in list order. The ids go into
     * a list whose toString is trimmed: ids 7 and 9 give "[7, 9]", then "7, 9", then "7,9". With
     * nothing chosen the text is "[]", which trims to the empty string the confirm button checks
     * for.
     */
    private void select(List<SearchResultBean.BmInfoListDTO> bmInfoListDTO) {
        List<String> list_id = new ArrayList<>();
        for (int i = 0; i < bmInfoListDTO.size(); i++) {
            if (bmInfoListDTO.get(i).isChoose()) {
                list_id.add(bmInfoListDTO.get(i).id + "");
            }
        }

        label_str = list_id.toString().substring(list_id.toString().indexOf("[") + 1, list_id.toString().indexOf("]")).replaceAll(" ", "");
        Logger.e("报名---" + label_str);
    }
}
