/*
 * Lists reserved talents with avatar, nickname and an age/sex line. A flag switches the list
 * between showing a selection icon and showing a cancel button. Tapping cancel opens a
 * confirmation dialog. Confirming sends an encrypted JSON request naming the talent's id to the
 * presenter's deleteReserveTalent. The adapter does not remove the row itself.
 */
package com.raltelix.chengxin.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.bean.ReserveTalentsBean;
import com.raltelix.chengxin.presenter.ReserveTalentsPresenter;
import com.raltelix.chengxin.util.ImageLoader;
import com.raltelix.chengxin.util.RSAEncrypt;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ReserveTalentListAdapter extends BaseQuickAdapter<ReserveTalentsBean, BaseViewHolder> {

    /**
     * Manage mode; setManage redraws every row so all icons and buttons switch together.
     */
    private boolean isManage=false;
    ReserveTalentsPresenter presenter;

    public ReserveTalentListAdapter(ReserveTalentsPresenter presenter) {
        super(R.layout.item_reserve_talent_list, new ArrayList<>());

        this.presenter=presenter;
    }

    public void setManage(boolean manage) {
        isManage = manage;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ReserveTalentsBean item) {
        TextView cancelReserve = helper.itemView.findViewById(R.id.cancel_reserve);
        RoundedImageView userHead = helper.itemView.findViewById(R.id.user_head);
        TextView nameTv = helper.itemView.findViewById(R.id.user_name);
        TextView ageSexTv = helper.itemView.findViewById(R.id.user_age_sex);
        ImageView selectIcon = helper.itemView.findViewById(R.id.select_icon);


        ImageLoader.headWith(mContext,item.getAvatar(),userHead);
        nameTv.setText(item.getNickname());
        // Joins whatever is present. For example, age "25" and sex "男" give "25岁，男", sex alone
        // gives "男", age alone gives "25岁", and neither gives an empty line.
        String text="";
        if (!TextUtils.isEmpty(item.getAge())){
            text=item.getAge()+"岁";
        }
        if (!TextUtils.isEmpty(item.getSex())){
            if (!TextUtils.isEmpty(item.getAge())){
                text=text+"，"+item.getSex();
            }else {
                text=item.getSex();
            }
        }
        ageSexTv.setText(text);

        // In manage mode the row shows the selection icon in place of the cancel button, so rows
        // cannot be cancelled one at a time while selecting.
        if (isManage){
            selectIcon.setVisibility(View.VISIBLE);
            cancelReserve.setVisibility(View.GONE);
        }else {
            selectIcon.setVisibility(View.GONE);
            cancelReserve.setVisibility(View.VISIBLE);
        }

        // The icon only mirrors the bean's selected flag; nothing in this adapter changes that
        // flag.
        if (item.isSelected()){
            selectIcon.setImageResource(R.mipmap.payway_selected);
        }else {
            selectIcon.setImageResource(R.mipmap.payway_noselect);
        }

        // Replaced on every bind, so the handler always cancels the item currently shown in this
        // row.
        cancelReserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //取消储备
                deleteDialog(item.getId());
            }
        });

    }

    /**
     * The first button ("取消") only closes the dialog; the second ("确定") closes it and then sends
     * the delete request.
     */
    public void deleteDialog(int id){
        NormalDialog normalDialog = new NormalDialog(mContext);
        normalDialog.content("确定要取消储备此人才吗？")
                .style(1)
                .titleTextSize(20)
                .btnTextColor(mContext.getResources().getColor(R.color.color_999), mContext.getResources().getColor(R.color.appColor))
                .titleTextColor(mContext.getResources().getColor(R.color.appColor))
                .btnText("取消", "确定" );
        normalDialog.show();
        normalDialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        normalDialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        normalDialog.dismiss();
                        //取消储备
                        delete(id);
                    }
                });


    }

    /**
     * Sends the id as a string under "ids", so for example 42 becomes {"ids":"42"}. If put fails,
     * the stack trace is printed and an empty object is still sent.
     */
    public void delete(int id){
        JSONObject json=new JSONObject();
        try {
            json.put("ids",String.valueOf(id));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.deleteReserveTalent(mContext, RSAEncrypt.apiRequestEncrypt(json.toString(),true));
    }
}
