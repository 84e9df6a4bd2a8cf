/*
 * Shows a selectable list of people for the record whose id arrives as the "id" extra, then either
 * returns the chosen people to the caller or submits them to the server, depending on the "type"
 * extra. loadViewLayout styles the title and confirm button for the type and calls request(). The
 * encrypted reply lands in getOnekeyUserListSuccess, which decrypts it into list and builds the
 * adapter. Row taps and the select-all icon flip isSelected on list items and then call add().
 * add() rebuilds the shared ids and imgs strings that the confirm branch of onViewClicked reads.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.TypeListBean;
import com.raltelix.chengxin.presenter.TypeListPresenter;
import com.raltelix.chengxin.util.ImageLoader;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.TypeListView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TypeListActivity extends BaseMvpActivity<TypeListPresenter> implements TypeListView {

    @BindView(R.id.work_overtime_titleBar)
    EasyTitleBar work_overtime_titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.select_img)
    ImageView select_img;
    @BindView(R.id.confirm)
    TextView confirm;
    /**
     * Backing data for the rows, replaced wholesale by each successful list response; its
     * isSelected flags are what add() reads to build the selection.
     */
    List<TypeListBean> list = new ArrayList<>();
    private CommonAdapter adapter;
    /**
     * Select-all state shown by the header icon; it changes only through setQuanXuan, so selecting
     * every row one by one leaves it false.
     */
    boolean flag = false;
    private String id;
    private String type;
    /**
     * Comma-joined user_id and avatar values of the selected rows, each with a trailing comma,
     * rebuilt by add(); null until add() first runs.
     */
    private String ids;
    private String imgs;
    private Gson gson = new Gson();


    @Override
    protected TypeListPresenter createPresenter() {
        return new TypeListPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_type_list);
        ButterKnife.bind(this);
        // Both extras are sent by request() as pinfo_id and state; type is dereferenced with
        // equals below, so a null type throws NullPointerException.
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");

        // Types 4 and 5 only pick people and hand them back; types 1, 2 and 3 submit the selection
        // to the server from the confirm handler.
        if (type.equals("4")) {
            work_overtime_titleBar.setTitle("加班人员选择");
            confirm.setBackground(mContext.getResources().getDrawable(R.drawable.e5f1fd_12_conner));
            confirm.setTextColor(mContext.getResources().getColor(R.color.appColor));
            confirm.setText("完成");
        }

        if (type.equals("5")) {
            work_overtime_titleBar.setTitle("提前结束工作人员选择");
            confirm.setBackground(mContext.getResources().getDrawable(R.drawable.e5f1fd_12_conner));
            confirm.setTextColor(mContext.getResources().getColor(R.color.appColor));
            confirm.setText("完成");
        }
        if (type.equals("1")) {
            work_overtime_titleBar.setTitle("一键确认签到");
            confirm.setBackground(mContext.getResources().getDrawable(R.drawable.fdf3ea_12_conner));
            confirm.setTextColor(mContext.getResources().getColor(R.color.color_ff9848));
            confirm.setText("确认签到");
        }
        if (type.equals("3")) {
            work_overtime_titleBar.setTitle("一键确认工作完成");
            confirm.setBackground(mContext.getResources().getDrawable(R.drawable.shape_lvse));
            confirm.setTextColor(mContext.getResources().getColor(R.color.color_lvse));
            confirm.setText("确认完成");
        }
        if (type.equals("2")) {
            work_overtime_titleBar.setTitle("一键人才储备");
            confirm.setBackground(mContext.getResources().getDrawable(R.drawable.e5f1fd_12_conner));
            confirm.setTextColor(mContext.getResources().getColor(R.color.appColor));
            confirm.setText("确认储备");
        }


        request();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

        // The back area of the title bar closes the screen without setting a result.
        work_overtime_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void bindViews() {

    }

    @Override
    public void getOnekeyUserListSuccess(String data) {
        // A code of 200 with non-null data is the only path that fills the list; any other reply
        // keeps the previous rows and shows no message.
        CommonBean bean = gson.fromJson(data, CommonBean.class);

        if (bean.getCode() == 200) {
            if (bean.getData() != null) {
                // The payload is decrypted before being parsed as a JSON array of TypeListBean.
                String s = RSAEncrypt.apiRequestDecrypt(bean.getData(), true);
                Type listType = new TypeToken<List<TypeListBean>>() {
                }.getType();
                list = gson.fromJson(s, listType);
                // A new adapter is built because list now refers to a different object than any
                // earlier adapter holds.
                adpter();
            }
        }

    }

    @Override
    public void getOnekeyUserListFailed() {

    }

    @Override
    public void onekeySuccess(String data) {
        // On code 200 the server message is shown and the screen closes; otherwise the message is
        // shown and the screen stays open, so the user can tap confirm again.
        CommonBean bean = gson.fromJson(data, CommonBean.class);

        if (bean.getCode() == 200) {
            ToastUtils.showToast(bean.getMsg());
            finish();
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void onekeyFailed() {
        ToastUtils.showToast("发送失败");
    }

    @OnClick({R.id.select_img, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_img: {
                if (list.size() == 0) {
                    ToastUtils.showToast("暂无选择人员");
                    return;
                }
                // Works as a toggle: when select-all is off, every row is marked; otherwise every
                // row is cleared. setQuanXuan then updates the icon and rebuilds ids and imgs.
                if (flag == false) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelected(true);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    setQuanXuan(true);

                } else {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelected(false);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    setQuanXuan(false);
                }
                break;
            }

            case R.id.confirm: {
                if (list.size() == 0) {
                    ToastUtils.showToast("暂无选择人员");
                    return;
                }
                // ids is empty when nothing is selected, and null if no selection has been made
                // since the screen opened.
                if (ids == null || ids.equals("")) {
                    ToastUtils.showToast("请选择人员");
                    return;
                }
                // ids and imgs carry a trailing comma from add()
                if (type.equals("4") || type.equals("5")) {
                    // For example, selecting users 7 and 12 gives "7,12," which becomes "7,12";
                    // the result goes back to the caller under result code 3010 and the screen
                    // closes.
                    ids = ids.substring(0, ids.length() - 1);
                    imgs = imgs.substring(0, imgs.length() - 1);
                    Intent intent = new Intent();
                    intent.putExtra("ids", ids);
                    intent.putExtra("imgs", imgs);
                    setResult(3010, intent);
                    finish();
                }

                if (type.equals("1") || type.equals("2") || type.equals("3")) {
                    ids = ids.substring(0, ids.length() - 1);
                    onekey();
                    // add() rebuilds ids with its trailing comma after the request is sent, so a
                    // second tap after a failed submit strips the comma again instead of cutting
                    // the last character of an id.
                    add();
                }
                break;
            }
        }
    }

    private void adpter() {
        adapter = new CommonAdapter<TypeListBean>(this, R.layout.item_typelist, list) {
            @Override
            protected void convert(ViewHolder holder, final TypeListBean item, int i) {
                // This is the row's own check icon, which shadows the header select_img field.
                ImageView select_img = holder.itemView.findViewById(R.id.select_img);
                RoundedImageView user_head = holder.itemView.findViewById(R.id.user_head);
                ImageLoader.headWith(mContext, item.avatar, user_head);
                TextView user_name = holder.itemView.findViewById(R.id.user_name);
                user_name.setText("" + item.true_name);
                TextView time = holder.itemView.findViewById(R.id.time);
                time.setText("" + item.qd_time);
                LinearLayout linear_xuanzhe = holder.itemView.findViewById(R.id.linear_xuanzhe);
                linear_xuanzhe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deselecting any row also clears select-all; selecting a row never sets
                        // it, even when that row completes the set.
                        if (item.isSelected()) {
                            item.setSelected(false);
                            add();
                            setQuanXuan(false);
                        } else {
                            item.setSelected(true);
                            add();
                        }
                        // Redraws every row so all the check icons match the updated flags.
                        notifyDataSetChanged();
                    }
                });

                if (item.isSelected()) {
                    select_img.setImageResource(R.mipmap.payway_selected);
                } else {
                    select_img.setImageResource(R.mipmap.payway_noselect);
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Updating the flag, the header icon and the id strings together keeps them consistent after
     * both bulk and single-row changes.
     */
    private void setQuanXuan(boolean b) {
        flag = b;
        if (b) {
            select_img.setImageResource(R.mipmap.payway_selected);
        } else {
            select_img.setImageResource(R.mipmap.payway_noselect);
        }
        add();
    }

    /**
     * Walks list in order, so ids and imgs stay position-aligned: the n-th avatar belongs to the
     * n-th user_id.
     */
    private void add() {
        final StringBuffer class_st = new StringBuffer();
        final StringBuffer img_st = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                class_st.append(list.get(i).user_id + ",");
                img_st.append(list.get(i).avatar + ",");
            }
        }
        ids = class_st.toString();
        imgs = img_st.toString();
        Logger.e("加班人员--ids" + ids);
    }

    /**
     * Builds a JSON body with pinfo_id and state, encrypts it and hands it to the presenter; the
     * reply arrives in getOnekeyUserListSuccess or getOnekeyUserListFailed.
     */
    public void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pinfo_id", id);
            jsonObject.put("state", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.getOnekeyUserList(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }

    /**
     * Sends the comma-trimmed ids as user_str together with the record id and the type; the reply
     * arrives in onekeySuccess or onekeyFailed.
     */
    public void onekey() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pinfo_id", id);
            jsonObject.put("user_str", ids);
            jsonObject.put("state", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mvpPresenter.onekey(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }


}
