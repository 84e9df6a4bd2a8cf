/*
 * Lists orders that can be invoiced and lets the user pick some of them for one invoice.
 * loadViewLayout asks the presenter for page 1 with 30 entries, sending a JSON body encrypted with
 * RSAEncrypt. FpASuccess decrypts the reply, replaces list and builds a new adapter. The selection
 * is stored on each FpABean. Every change, from a row tap or the select-all icon, calls add, which
 * rebuilds ids and all_num and updates all_tv. The next button passes both values to
 * FpDetailsActivity.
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
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.FpABean;
import com.raltelix.chengxin.presenter.FpAPresenter;
import com.raltelix.chengxin.util.MathUtil;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.FpAView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FpApplicationActivity extends BaseMvpActivity<FpAPresenter> implements FpAView {

    @BindView(R.id.fpa_titleBar)
    EasyTitleBar fpa_titleBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CommonAdapter adapter;

    private List<FpABean> list = new ArrayList<>();
    @BindView(R.id.select_img)
    ImageView select_img;
    @BindView(R.id.all_tv)
    TextView all_tv;
    /**
     * Tracks the select-all icon. Deselecting any row clears it, but selecting every row one by
     * one does not set it.
     */
    boolean flag = false;
    private int page = 1;
    private Gson gson = new Gson();
    /**
     * Holds the selected pinfo_id values, each followed by a comma. For example, rows 5 and 9 give
     * "5,9,", and the next button strips the last character to send "5,9". An empty string means
     * nothing is selected.
     */
    private String ids = "";
    /**
     * Set to MathUtil.plusStr of the selected lssue_money strings and shown in all_tv.
     */
    private String all_num = "";

    @Override
    protected FpAPresenter createPresenter() {
        return new FpAPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_fpa);
        ButterKnife.bind(this);
        request();
    }
    public void request(){
        JSONObject object = new JSONObject();
        try {
            // page and limit are sent as strings, not numbers.
            object.put("page",String.valueOf(page));
            object.put("limit","30");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Invoice_getInvoiceList(this, RSAEncrypt.apiRequestEncrypt(object.toString(), true));
    }

    @OnClick({R.id.next_tv, R.id.select_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_tv://下一步
                // Relies on add having reset ids to "" when the last selection was removed.
                if (ids.equals("")){
                    ToastUtils.showToast("请选择");
                }else {
                    startActivity(new Intent(this, FpDetailsActivity.class)
                            .putExtra("ids", ids.substring(0, ids.length() - 1))
                            .putExtra("all_num",all_num));
                }
                break;
            case R.id.select_img://是否全选
                // An empty list returns before toggling, so flag and the icon stay unchanged.
                if (list.size()==0){
                    ToastUtils.showToast("暂无选择");
                    return;
                }
                // Selects all rows when flag is false and clears all rows otherwise. setQuanXuan
                // then updates flag, the icon and the totals through add.
                if (!flag) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelected(true);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    setQuanXuan(true);
                }else {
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
    }
    /**
     * A new adapter is built on each load because FpASuccess assigns a new list object, and an
     * adapter made earlier would keep the old list.
     */
    private void adapter(){
        adapter = new CommonAdapter<FpABean>(this, R.layout.item_fpa, list) {
            @Override
            protected void convert(ViewHolder holder, FpABean item, int position) {
                holder.setText(R.id.name, "" + item.name);
                holder.setText(R.id.address, "" + item.address);
                holder.setText(R.id.time, "" + item.time);
                holder.setText(R.id.lssue_money, "" + item.lssue_money+"元");
                LinearLayout linear = holder.itemView.findViewById(R.id.linear);
                ImageView select_img = holder.itemView.findViewById(R.id.select_img);
                if (item.isSelected()) {
                    select_img.setImageResource(R.mipmap.payway_selected);
                } else {
                    select_img.setImageResource(R.mipmap.payway_noselect);
                }
                linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a row toggles its selection. Unselecting also clears select-all
                        // through setQuanXuan(false), which calls add a second time, while
                        // selecting only recomputes the totals. notifyDataSetChanged then redraws
                        // every row's icon.
                        if (item.isSelected()) {
                            item.setSelected(false);
                            add();
                            setQuanXuan(false);
                        } else {
                            item.setSelected(true);
                            add();
                        }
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
    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void setListener() {
        fpa_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Keeps flag and the header icon in step and then recomputes the selection, so callers do not
     * need to call add themselves.
     */
    private void setQuanXuan(boolean ss) {
        flag = ss;
        if (ss) {
            select_img.setImageResource(R.mipmap.payway_selected);
        } else {
            select_img.setImageResource(R.mipmap.payway_noselect);
        }
        add();
    }

    private void add() {
        // A single pass over list builds both the id string and the money list, so ids and the
        // count shown in all_tv always cover the same rows.
        StringBuffer  ss= new StringBuffer();
        ArrayList<String> listnum = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                ss.append(list.get(i).pinfo_id + ",");
                listnum.add(list.get(i).lssue_money+"");
            }
        }
        ids = ss.toString();
        all_num = MathUtil.plusStr(listnum);
        // The count is the number of selected rows, for example "2笔订单，共" followed by all_num and
        // "元" for two selections.
        all_tv.setText(listnum.size() + "笔订单，共" + all_num + "元");
        Logger.e("--ids" + ids);
    }

    @Override
    public void FpASuccess(String str) {
        CommonBean bean = gson.fromJson(str,CommonBean.class);
        if (bean.getCode()==200){
            // Only a 200 code with non-null data decrypts the payload and replaces the rows;
            // otherwise the old list and adapter stay and no message is shown.
            if (bean.getData()!=null){
                String beandata = RSAEncrypt.apiRequestDecrypt(bean.getData(),true);
                list = gson.fromJson(beandata, new TypeToken<List<FpABean>>(){}.getType());
                adapter();
            }
        }
    }

    @Override
    public void FpAFailed() {

    }
}
