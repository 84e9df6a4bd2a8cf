/*
 * Binds each part-time record row of a RecyclerView and turns the row's buttons into server
 * requests. convert fills the texts and picks the main status color from colour_status. It then
 * shows one fixed set of action buttons per button_status code. Its click handlers open a
 * confirmation dialog, a contact bottom sheet or another activity. Confirmed actions go through
 * small builders that put the record id, and sometimes a state string, into a JSON object. The
 * builders encrypt it with RSAEncrypt.apiRequestEncrypt and hand it to the shared
 * PartTimeRecordPresenter with the row position or the id, and nothing here changes the adapter's
 * own list.
 */
package com.raltelix.chengxin.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.bean.PartTimeRecordBean;
import com.raltelix.chengxin.presenter.PartTimeRecordPresenter;
import com.raltelix.chengxin.ui.qiuzhi.activity.LeaveEarlyQiuZhiActivity;
import com.raltelix.chengxin.ui.qiuzhi.activity.PartTimeRordDetailsActivity;
import com.raltelix.chengxin.util.MyBottomDialog;
import com.raltelix.chengxin.util.MyDialog;
import com.raltelix.chengxin.util.RSAEncrypt;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PartTimeRecordAdapter extends BaseQuickAdapter<PartTimeRecordBean, BaseViewHolder> {

    /**
     * Receives every request built by this adapter; it is set once in the constructor and is
     * dereferenced on each confirmed action, so it must be non-null before any button is tapped.
     */
    PartTimeRecordPresenter presenter;
    int type;

    /**
     * Starts with an empty ArrayList as backing data, so no rows appear until the owner supplies
     * records; every row inflates item_part_time_record.
     */
    public PartTimeRecordAdapter(int type, PartTimeRecordPresenter presenter) {
        super(R.layout.item_part_time_record, new ArrayList());
        this.type = type;
        this.presenter = presenter;
    }

    /**
     * Runs each time a recycled row view is bound to a record, so any view not set on a given path
     * keeps whatever the record previously shown in that view left there.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final PartTimeRecordBean item) {
        TextView class_name_tv = helper.itemView.findViewById(R.id.class_name_tv);
        class_name_tv.setText(item.getName() + "");
        TextView city_tv = helper.itemView.findViewById(R.id.city_tv);
        // Joins four fields into one line, for example city "A", day_text "D", work_time "T" and
        // money 80 give "A | D T | 80元".
        city_tv.setText(item.getCity() + " | " + item.getDay_text() + " " + item.getWork_time() + " | " + item.getMoney() + "元");
        TextView status_word_main_tv = helper.itemView.findViewById(R.id.status_word_main_tv);
        status_word_main_tv.setText(item.getStatus_word_main());
        LinearLayout linear_distance_start = helper.itemView.findViewById(R.id.linear_distance_start);//距开始横栏
        TextView button_status_tv = helper.itemView.findViewById(R.id.button_status_tv);//距开始
        View view = helper.itemView.findViewById(R.id.view);//距开始横栏下面
        // Exactly one of the distance bar and the divider under it is visible: an empty
        // distance_start hides the bar and shows the divider, while any other text fills
        // button_status_tv and hides the divider.
        if (item.getDistance_start().equals("")) {
            linear_distance_start.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        } else {
            linear_distance_start.setVisibility(View.VISIBLE);
            button_status_tv.setText(item.getDistance_start());
            view.setVisibility(View.GONE);
        }
        TextView quxiao_tv = helper.itemView.findViewById(R.id.quxiao_tv);
        TextView lianxi_tv = helper.itemView.findViewById(R.id.lianxi_tv);
        TextView delete_tv = helper.itemView.findViewById(R.id.delete_tv);
        TextView sign_tv = helper.itemView.findViewById(R.id.sign_tv);
        TextView zaotuishenqiang_tv = helper.itemView.findViewById(R.id.zaotuishenqiang_tv);
        TextView work_finish_tv = helper.itemView.findViewById(R.id.work_finish_tv);
        TextView see_add_gongzi_tv = helper.itemView.findViewById(R.id.see_add_gongzi_tv);
        TextView see_zaotuigongzi_tv = helper.itemView.findViewById(R.id.see_zaotuigongzi_tv);
        TextView see_zaotuiyuanyin_tv = helper.itemView.findViewById(R.id.see_zaotuiyuanyin_tv);
        TextView tiqian_jiesu_tv = helper.itemView.findViewById(R.id.tiqian_jiesu_tv);
        LinearLayout fangqi_linear = helper.itemView.findViewById(R.id.fangqi_linear);
        TextView lianxi_tv2 = helper.itemView.findViewById(R.id.lianxi_tv2);
        TextView fangqi_tv = helper.itemView.findViewById(R.id.fangqi_tv);
        TextView status_word_vice_tv = helper.itemView.findViewById(R.id.status_word_vice_tv);
        status_word_vice_tv.setText(item.getStatus_word_vice() + "");
        // Only the values "1" to "5" set a color; any other value matches no branch, so the text
        // keeps the color from the layout or from the record this recycled view showed before.
        String colour_status = item.getColour_status();
        //colour_status picks the color of the main status text
        if (colour_status.equals("1")) {
            status_word_main_tv.setTextColor(helper.itemView.getResources().getColor(R.color.color_333));
        }
        if (colour_status.equals("2")) {
            status_word_main_tv.setTextColor(helper.itemView.getResources().getColor(R.color.color_999));
        }
        if (colour_status.equals("3")) {
            status_word_main_tv.setTextColor(helper.itemView.getResources().getColor(R.color.appColor));
        }
        if (colour_status.equals("4")) {
            status_word_main_tv.setTextColor(helper.itemView.getResources().getColor(R.color.color_FC4953));
        }
        if (colour_status.equals("5")) {
            status_word_main_tv.setTextColor(helper.itemView.getResources().getColor(R.color.color_lvse));
        }
        //button_status decides which action buttons are visible
        String button_status = item.getButton_status();
        // Each branch below sets all eleven action controls, so the visible set depends only on
        // the code and not on the earlier record. For example, "1" shows only delete_tv, "2" only
        // lianxi_tv, and "15" hides every button and shows only fangqi_linear. lianxi_tv is
        // visible for every code from "2" to "14". A code outside "1" to "15" matches nothing and
        // leaves the recycled visibilities unchanged.
        if (button_status.equals("1")) {
            delete_tv.setVisibility(View.VISIBLE);
            quxiao_tv.setVisibility(View.GONE);
            lianxi_tv.setVisibility(View.GONE);
            sign_tv.setVisibility(View.GONE);
            zaotuishenqiang_tv.setVisibility(View.GONE);
            work_finish_tv.setVisibility(View.GONE);
            see_add_gongzi_tv.setVisibility(View.GONE);
            see_zaotuigongzi_tv.setVisibility(View.GONE);
            tiqian_jiesu_tv.setVisibility(View.GONE);
            see_zaotuiyuanyin_tv.setVisibility(View.GONE);
            fangqi_linear.setVisibility(View.GONE);
        }
        if (button_status.equals("2")) {
            delete_tv.setVisibility(View.GONE);
            quxiao_tv.setVisibility(View.GONE);
            lianxi_tv.setVisibility(View.VISIBLE);
            sign_tv.setVisibility(View.GONE);
            zaotuishenqiang_tv.setVisibility(View.GONE);
            work_finish_tv.setVisibility(View.GONE);
            see_add_gongzi_tv.setVisibility(View.GONE);
            see_zaotuigongzi_tv.setVisibility(View.GONE);
            tiqian_jiesu_tv.setVisibility(View.GONE);
            see_zaotuiyuanyin_tv.setVisibility(View.GONE);
            fangqi_linear.setVisibility(View.GONE);
        }
        // "3" is the only code that shows quxiao_tv, next to lianxi_tv.
        if (button_status.equals("3")) {
            delete_tv.setVisibility(View.GONE);
            quxiao_tv.setVisibility(View.VISIBLE);
            lianxi_tv.setVisibility(View.VISIBLE);
            sign_tv.setVisibility(View.GONE);
            zaotuishenqiang_tv.setVisibility(View.GONE);
            work_finish_tv.setVisibility(View.GONE);
            see_add_gongzi_tv.setVisibility(View.GONE);
            see_zaotuigongzi_tv.setVisibility(View.GONE);
            tiqian_jiesu_tv.setVisibility(View.GONE);
            see_zaotuiyuanyin_tv.setVisibility(View.GONE);
            fangqi_linear.setVisibility(View.GONE);
        }
        // "4" is the only code that shows sign_tv.
        if (button_status.equals("4")) {
            delete_tv.setVisibility(View.GONE);
            quxiao_tv.setVisibility(View.GONE);
            lianxi_tv.setVisibility(View.VISIBLE);
            sign_tv.setVisibility(View.VISIBLE);
            zaotuishenqiang_tv.setVisibility(View.GONE);
            work_finish_tv.setVisibility(View.GONE);
            see_add_gongzi_tv.setVisibility(View.GONE);
            see_zaotuigongzi_tv.setVisibility(View.GONE);
            tiqian_jiesu_tv.setVisibility(View.GONE);
            see_zaotuiyuanyin_tv.setVisibility(View.GONE);
            fangqi_linear.setVisibility(View.GONE);
        }
        // zaotuishenqiang_tv appears for "5" and "6"; "6" also adds work_finish_tv.
        if (button_status.equals("5")) {
            delete_tv.setVisibility(View.GONE);
            quxiao_tv.setVisibility(View.GONE);
            lianxi_tv.setVisibility(View.VISIBLE);
            sign_tv.setVisibility(View.GONE);
            zaotuishenqiang_tv.setVisibility(View.VISIBLE);
            work_finish_tv.setVisibility(View.GONE);
            see_add_gongzi_tv.setVisibility(View.GONE);
            see_zaotuigongzi_tv.setVisibility(View.GONE);
            tiqian_jiesu_tv.setVisibility(View.GONE);
            see_zaotuiyuanyin_tv.setVisibility(View.GONE);
            fangqi_linear.setVisibility(View.GONE);
        }
        // work_finish_tv is shown for codes "6", "8", "10", "12" and "13" and hidden for the rest.
        if (button_status.equals("6")) {
            delete_tv.setVisibility(View.GONE);
            quxiao_tv.setVisibility(View.GONE);
            lianxi_tv.setVisibility(View.VISIBLE);
            sign_tv.setVisibility(View.GONE);
            zaotuishenqiang_tv.setVisibility(View.VISIBLE);
            work_finish_tv.setVisibility(View.VISIBLE);
            see_add_gongzi_tv.setVisibility(View.GONE);
            see_zaotuigongzi_tv.setVisibility(View.GONE);
            tiqian_jiesu_tv.setVisibility(View.GONE);
            see_zaotuiyuanyin_tv.setVisibility(View.GONE);
            fangqi_linear.setVisibility(View.GONE);
        }
        // see_add_gongzi_tv appears for "7" and "8".
        if (button_status.equals("7")) {
            delete_tv.setVisibility(View.GONE);
            quxiao_tv.setVisibility(View.GONE);
            lianxi_tv.setVisibility(View.VISIBLE);
            sign_tv.setVisibility(View.GONE);
            zaotuishenqiang_tv.setVisibility(View.GONE);
            work_finish_tv.setVisibility(View.GONE);
            see_add_gongzi_tv.setVisibility(View.VISIBLE);
            see_zaotuigongzi_tv.setVisibility(View.GONE);
            tiqian_jiesu_tv.setVisibility(View.GONE);
            see_zaotuiyuanyin_tv.setVisibility(View.GONE);
            fangqi_linear.setVisibility(View.GONE);
        }
        if (button_status.equals("8")) {
            delete_tv.setVisibility(View.GONE);
            quxiao_tv.setVisibility(View.GONE);
            lianxi_tv.setVisibility(View.VISIBLE);
            sign_tv.setVisibility(View.GONE);
            zaotuishenqiang_tv.setVisibility(View.GONE);
            work_finish_tv.setVisibility(View.VISIBLE);
            see_add_gongzi_tv.setVisibility(View.VISIBLE);
            see_zaotuigongzi_tv.setVisibility(View.GONE);
            tiqian_jiesu_tv.setVisibility(View.GONE);
            see_zaotuiyuanyin_tv.setVisibility(View.GONE);
            fangqi_linear.setVisibility(View.GONE);
        }
        // see_zaotuigongzi_tv appears for "9" and "10".
        if (button_status.equals("9")) {
            delete_tv.setVisibility(View.GONE);
            quxiao_tv.setVisibility(View.GONE);
            lianxi_tv.setVisibility(View.VISIBLE);
            sign_tv.setVisibility(View.GONE);
            zaotuishenqiang_tv.setVisibility(View.GONE);
            work_finish_tv.setVisibility(View.GONE);
            see_add_gongzi_tv.setVisibility(View.GONE);
            see_zaotuigongzi_tv.setVisibility(View.VISIBLE);
            tiqian_jiesu_tv.setVisibility(View.GONE);
            see_zaotuiyuanyin_tv.setVisibility(View.GONE);
            fangqi_linear.setVisibility(View.GONE);
        }
        if (button_status.equals("10")) {
            delete_tv.setVisibility(View.GONE);
            quxiao_tv.setVisibility(View.GONE);
            lianxi_tv.setVisibility(View.VISIBLE);
            sign_tv.setVisibility(View.GONE);
            zaotuishenqiang_tv.setVisibility(View.GONE);
            work_finish_tv.setVisibility(View.VISIBLE);
            see_add_gongzi_tv.setVisibility(View.GONE);
            see_zaotuigongzi_tv.setVisibility(View.VISIBLE);
            tiqian_jiesu_tv.setVisibility(View.GONE);
            see_zaotuiyuanyin_tv.setVisibility(View.GONE);
            fangqi_linear.setVisibility(View.GONE);
        }
        // tiqian_jiesu_tv appears for "11" and "12".
        if (button_status.equals("11")) {
            delete_tv.setVisibility(View.GONE);
            quxiao_tv.setVisibility(View.GONE);
            lianxi_tv.setVisibility(View.VISIBLE);
            sign_tv.setVisibility(View.GONE);
            zaotuishenqiang_tv.setVisibility(View.GONE);
            work_finish_tv.setVisibility(View.GONE);
            see_add_gongzi_tv.setVisibility(View.GONE);
            see_zaotuigongzi_tv.setVisibility(View.GONE);
            tiqian_jiesu_tv.setVisibility(View.VISIBLE);
            see_zaotuiyuanyin_tv.setVisibility(View.GONE);
            fangqi_linear.setVisibility(View.GONE);
        }
        if (button_status.equals("12")) {
            delete_tv.setVisibility(View.GONE);
            quxiao_tv.setVisibility(View.GONE);
            lianxi_tv.setVisibility(View.VISIBLE);
            sign_tv.setVisibility(View.GONE);
            zaotuishenqiang_tv.setVisibility(View.GONE);
            work_finish_tv.setVisibility(View.VISIBLE);
            see_add_gongzi_tv.setVisibility(View.GONE);
            see_zaotuigongzi_tv.setVisibility(View.GONE);
            tiqian_jiesu_tv.setVisibility(View.VISIBLE);
            see_zaotuiyuanyin_tv.setVisibility(View.GONE);
            fangqi_linear.setVisibility(View.GONE);
        }
        if (button_status.equals("13")) {
            delete_tv.setVisibility(View.GONE);
            quxiao_tv.setVisibility(View.GONE);
            lianxi_tv.setVisibility(View.VISIBLE);
            sign_tv.setVisibility(View.GONE);
            zaotuishenqiang_tv.setVisibility(View.GONE);
            work_finish_tv.setVisibility(View.VISIBLE);
            see_add_gongzi_tv.setVisibility(View.GONE);
            see_zaotuigongzi_tv.setVisibility(View.GONE);
            tiqian_jiesu_tv.setVisibility(View.GONE);
            see_zaotuiyuanyin_tv.setVisibility(View.GONE);
            fangqi_linear.setVisibility(View.GONE);
        }
        // "14" is the only code that shows see_zaotuiyuanyin_tv.
        if (button_status.equals("14")) {
            delete_tv.setVisibility(View.GONE);
            quxiao_tv.setVisibility(View.GONE);
            lianxi_tv.setVisibility(View.VISIBLE);
            sign_tv.setVisibility(View.GONE);
            zaotuishenqiang_tv.setVisibility(View.GONE);
            work_finish_tv.setVisibility(View.GONE);
            see_add_gongzi_tv.setVisibility(View.GONE);
            see_zaotuigongzi_tv.setVisibility(View.GONE);
            tiqian_jiesu_tv.setVisibility(View.GONE);
            see_zaotuiyuanyin_tv.setVisibility(View.VISIBLE);
            fangqi_linear.setVisibility(View.GONE);
        }
        if (button_status.equals("15")) {
            delete_tv.setVisibility(View.GONE);
            quxiao_tv.setVisibility(View.GONE);
            lianxi_tv.setVisibility(View.GONE);
            sign_tv.setVisibility(View.GONE);
            zaotuishenqiang_tv.setVisibility(View.GONE);
            work_finish_tv.setVisibility(View.GONE);
            see_add_gongzi_tv.setVisibility(View.GONE);
            see_zaotuigongzi_tv.setVisibility(View.GONE);
            tiqian_jiesu_tv.setVisibility(View.GONE);
            see_zaotuiyuanyin_tv.setVisibility(View.GONE);
            fangqi_linear.setVisibility(View.VISIBLE);
        }
        // Listeners are rebuilt on every bind so each one captures the current item. The position
        // is read with getAdapterPosition at click time rather than at bind time, so it follows
        // moves. RecyclerView reports NO_POSITION (-1) once the row has left the adapter.
        lianxi_tv.setOnClickListener(new View.OnClickListener() {//联系
            @Override
            public void onClick(View v) {
                lianxi_dialog(item, helper.getAdapterPosition());
            }
        });
        // Opens the same contact sheet as lianxi_tv; the visibility of lianxi_tv2 is not set in
        // this method.
        lianxi_tv2.setOnClickListener(new View.OnClickListener() {//联系
            @Override
            public void onClick(View v) {
                lianxi_dialog(item, helper.getAdapterPosition());
            }
        });
        // The flag strings here are mapped by dialog after confirmation: "0" goes to delect, "1"
        // and "3" to cancelApply, "2" to signIn and "4" to fangqi.
        delete_tv.setOnClickListener(new View.OnClickListener() {//删除
            @Override
            public void onClick(View v) {
                dialog("0", "您是否确认要删除？", item.getId(), helper.getAdapterPosition());
            }
        });
        quxiao_tv.setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                dialog("1", "您是否确认要取消报名？", item.getId(), helper.getAdapterPosition());
            }
        });
        sign_tv.setOnClickListener(new View.OnClickListener() {//签到
            @Override
            public void onClick(View v) {
                dialog("2", "您是否确认要签到吗？", item.getId(), helper.getAdapterPosition());
            }
        });
        // Skips the confirmation dialog and opens LeaveEarlyQiuZhiActivity directly; the id
        // travels as a String extra, so id 42 is sent as "42".
        zaotuishenqiang_tv.setOnClickListener(new View.OnClickListener() {//早退申请
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, LeaveEarlyQiuZhiActivity.class).putExtra("id", "" + item.getId()));
            }
        });
        work_finish_tv.setOnClickListener(new View.OnClickListener() {//工作完成
            @Override
            public void onClick(View v) {
                dialog("3", "您是否确认要工作完成吗？", item.getId(), helper.getAdapterPosition());
            }
        });
        // The lookups below pass the record id rather than a row position.
        see_add_gongzi_tv.setOnClickListener(new View.OnClickListener() {//查看加薪
            @Override
            public void onClick(View v) {
                see_add_gongzi(item.getId());
            }
        });
        // The second argument is passed unchanged to presenter.showLeaveEarly: "0" comes from
        // see_zaotuigongzi_tv and "1" from see_zaotuiyuanyin_tv.
        see_zaotuigongzi_tv.setOnClickListener(new View.OnClickListener() {//查看早退工资
            @Override
            public void onClick(View v) {
                showLeaveEarly(item.getId(), "0");
            }
        });
        see_zaotuiyuanyin_tv.setOnClickListener(new View.OnClickListener() {//查看早退原因
            @Override
            public void onClick(View v) {
                showLeaveEarly(item.getId(), "1");
            }
        });
        tiqian_jiesu_tv.setOnClickListener(new View.OnClickListener() {//查看提前结束
            @Override
            public void onClick(View v) {
                showAdvanceOver(item.getId());
            }
        });
        fangqi_tv.setOnClickListener(new View.OnClickListener() {//放弃工作
            @Override
            public void onClick(View v) {
                dialog("4", "您是否确认要放弃工作？", item.getId(), helper.getAdapterPosition());
            }
        });
        // A tap anywhere else on the row opens PartTimeRordDetailsActivity with the same String
        // "id" extra.
        helper.itemView.setOnClickListener(new View.OnClickListener() {//点击跳转详情
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, PartTimeRordDetailsActivity.class).putExtra("id", "" + item.getId()));
            }
        });
    }


    /**
     * Reached from dialog flag "2". It sends the id, together with state "5", through
     * presenter.signIn and forwards the row position.
     */
    public void signIn(int id, int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id + "");
            jsonObject.put("state", "5");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON is serialized to text before encryption; the true flag is passed to
        // apiRequestEncrypt by every builder in this class.
        presenter.signIn(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true), position);
    }

    /**
     * Shows a confirmation dialog with the given question, and nothing is sent until tv_commit is
     * tapped. flag selects the request, while id and position are forwarded unchanged. The flag
     * tests are separate ifs on distinct values, so at most one of them runs; an unknown flag only
     * closes the dialog.
     */
    public void dialog(String flag, String text, int id, int position) {
        View view = View.inflate(mContext, R.layout.second_dialog, null);
        final MyDialog builder = new MyDialog(mContext, 0, 0, view, R.style.DialogTheme);
        TextView text_tv = builder.findViewById(R.id.text_tv);
        text_tv.setText(text);
        TextView tv_cancel = builder.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        TextView tv_commit = builder.findViewById(R.id.tv_commit);
        tv_commit.setOnClickListener(new View.OnClickListener() {//确认
            @Override
            public void onClick(View v) {
                if (flag.equals("0")) {
                    delect(id, position);
                }
                if (flag.equals("1")) {
                    cancelApply(id, position, "14");
                }
                if (flag.equals("2")) {
                    signIn(id, position);
                }
                if (flag.equals("3")) {
                    cancelApply(id, position, "7");
                }
                if (flag.equals("4")) {
                    fangqi(id, position);
                }
                // The dialog closes after the request is handed to the presenter, whichever flag
                // matched.
                builder.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Sends only the id, with no state field, to presenter.DelOrderToQzz together with the row
     * position.
     */
    public void delect(int id, int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.DelOrderToQzz(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true), position);
    }

    /**
     * Shared by two confirmations that differ only in the state string: flag "1" sends "14" and
     * flag "3" sends "7". The JSON has the same shape as in signIn.
     */
    public void cancelApply(int id, int position, String state) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id + "");
            jsonObject.put("state", state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.cancelApply(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true), position);
    }

    /**
     * Bottom sheet with three choices. zx_tv calls inputOfficeInfo with 1 and phone_tv with 0,
     * both passing the row position, while diss_tv only closes the sheet. Every choice dismisses
     * the sheet.
     */
    public void lianxi_dialog(PartTimeRecordBean item, int position) {
        View view = View.inflate(mContext, R.layout.lianxi_dialog, null);
        final MyBottomDialog builder = new MyBottomDialog(mContext, 0, 0, view, R.style.DialogTheme);
        TextView zx_tv = builder.findViewById(R.id.zx_tv);
        TextView phone_tv = builder.findViewById(R.id.phone_tv);
        TextView diss_tv = builder.findViewById(R.id.diss_tv);
        zx_tv.setOnClickListener(new View.OnClickListener() {//咨询
            @Override
            public void onClick(View v) {
                presenter.inputOfficeInfo(mContext, position, 1);
                builder.dismiss();
            }
        });
        phone_tv.setOnClickListener(new View.OnClickListener() {//电话
            @Override
            public void onClick(View v) {
                presenter.inputOfficeInfo(mContext, position, 0);
                builder.dismiss();
            }
        });
        diss_tv.setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.show();
    }


    /**
     * The id goes to the presenter twice, once inside the encrypted JSON and once in plain text as
     * the third argument.
     */
    public void see_add_gongzi(int id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.Showorder(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true), id + "");
    }

    /**
     * type is not put into the JSON; it reaches presenter.showLeaveEarly only as a separate
     * argument.
     */
    public void showLeaveEarly(int id, String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.showLeaveEarly(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true), id + "", type);
    }

    /**
     * Same request shape as see_add_gongzi, but handled by presenter.showAdvanceOver.
     */
    public void showAdvanceOver(int id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.showAdvanceOver(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true), id + "");
    }

    /**
     * Reached from dialog flag "4". It sends only the id and forwards the row position to
     * presenter.Tiqian_giveOpWork.
     */
    public void fangqi(int id, int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.Tiqian_giveOpWork(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true), position);
    }
}
