/*
 * Shows the detail of one record, looked up by an id from the intent, under two switchable tabs: a
 * liushui list and a renyuan list. bindViews adds an export label to the title bar and calls
 * request, which sends the encrypted id through the presenter. The reply reaches
 * Tiqian_getSalaryDetailSuccess, which decrypts it, fills the summary text views and rebuilds both
 * adapters. The export label asks for a download URL, which is shown in a bottom dialog. From the
 * dialog the user can copy the URL, or switch to a tab and save a screenshot of it after a delayed
 * permission check.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.GetExcelUrlBean;
import com.raltelix.chengxin.bean.LiuShuiDetailBean;
import com.raltelix.chengxin.presenter.LiuShuiDetailsPresenter;
import com.raltelix.chengxin.presenter.LiushuiDetaisView;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.MyBottomDialog;
import com.raltelix.chengxin.util.PermissionsUtils;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.StatusBarUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LiuShuiDetailsActivity extends BaseMvpActivity<LiuShuiDetailsPresenter> implements LiushuiDetaisView {

    @BindView(R.id.liushui_detail_titleBar)
    EasyTitleBar liushui_detail_titleBar;
    @BindView(R.id.recyclerView_liushui)
    RecyclerView recyclerView_liushui;
    @BindView(R.id.recyclerView_renyuan)
    RecyclerView recyclerView_renyuan;
    @BindView(R.id.liushui_text)
    TextView liushui_text;
    @BindView(R.id.renyuan_text)
    TextView renyuan_text;
    @BindView(R.id.liushui_detail_nestedscroll)
    LinearLayout liushui_detail_nestedscroll;
    @BindView(R.id.yuanren_detail_nestedscroll)
    LinearLayout yuanren_detail_nestedscroll;
    @BindView(R.id.zhanwushuju)
    ImageView zhanwushuju;
    @BindView(R.id.work_word)
    TextView work_word;
    @BindView(R.id.type_word)
    TextView type_word;
    @BindView(R.id.create_time)
    TextView create_time;
    @BindView(R.id.yzf_money)
    TextView yzf_money;
    @BindView(R.id.fw_money)
    TextView fw_money;
    @BindView(R.id.jbgz_money)
    TextView jbgz_money;
    @BindView(R.id.jbfw_money)
    TextView jbfw_money;
    @BindView(R.id.sjyr_money)
    TextView sjyr_money;
    @BindView(R.id.gz_money)
    TextView gz_money;
    @BindView(R.id.nested_scollview)
    NestedScrollView nested_scollview;

    /**
     * Each detail reply replaces these lists with new objects rather than filling them, and new
     * adapters are then built over the replacements.
     */
    List<LiuShuiDetailBean.ListDTO> liushui_list = new ArrayList<>();
    List<LiuShuiDetailBean.ListPersonnelDTO> renyuan_list = new ArrayList<>();
    /**
     * Set from the intent extra "id" in bindViews and sent as the only field of both requests.
     */
    private String id = "";
    private Gson gson = new Gson();

    @Override
    protected LiuShuiDetailsPresenter createPresenter() {
        return new LiuShuiDetailsPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_liushui_details);
        // Binding must follow setContentView, because ButterKnife looks the views up in the layout
        // that has just been set.
        ButterKnife.bind(this);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void bindViews() {
        LinearLayout linearLayout = new LinearLayout(this);
        TextView right_text = new TextView(this);
        right_text.setText("导出报表");
        right_text.setPadding(26, 5, 26, 5);
        right_text.setTextColor(getResources().getColor(R.color.appColor));
        right_text.setTextSize(14);
        linearLayout.addView(right_text);
        right_text.invalidate();
        // This is the first view added to the title bar's right side, which is why setListener
        // finds it with getRightLayout(0).
        liushui_detail_titleBar.addRightView(linearLayout);
        StatusBarUtil.setColor(this, false);
        id = getIntent().getStringExtra("id");
        // The first load starts here, and the liushui tab is shown first.
        request();
        setliushui();

    }

    @Override
    protected void setListener() {
        liushui_detail_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The export label sends the same {"id": id} payload; the download URL comes back through
        // Tiqian_getExcelUrlSuccess.
        liushui_detail_titleBar.getRightLayout(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("id", id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mvpPresenter.Tiqian_getExcelUrl(LiuShuiDetailsActivity.this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
            }
        });

    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    /**
     * A tap on either tab fetches the detail again before switching. The switch happens at once,
     * while the fresh data arrives later through the presenter callback.
     */
    @OnClick({R.id.liushui_text, R.id.renyuan_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.liushui_text:
                request();
                setliushui();
                break;
            case R.id.renyuan_text:
                request();
                setrenyuan();
                break;
        }
    }

    /**
     * Highlights the liushui label with dark text and the rounded background and dims the other
     * label. Only the liushui container stays visible; the renyuan container is GONE.
     */
    private void setliushui() {
        liushui_text.setTextColor(getResources().getColor(R.color.color_333));
        liushui_text.setBackgroundResource(R.drawable.shape_left_right_wite);
        renyuan_text.setTextColor(getResources().getColor(R.color.color_999));
        renyuan_text.setBackgroundResource(R.color.white);
        liushui_detail_nestedscroll.setVisibility(View.VISIBLE);
        yuanren_detail_nestedscroll.setVisibility(View.GONE);
    }

    /**
     * Mirror of setliushui: highlights the renyuan label and shows only the renyuan container.
     */
    private void setrenyuan() {
        renyuan_text.setTextColor(getResources().getColor(R.color.color_333));
        renyuan_text.setBackgroundResource(R.drawable.shape_left_right_wite);
        liushui_text.setTextColor(getResources().getColor(R.color.color_999));
        liushui_text.setBackgroundResource(R.color.white);
        liushui_detail_nestedscroll.setVisibility(View.GONE);
        yuanren_detail_nestedscroll.setVisibility(View.VISIBLE);

    }

    /**
     * Builds a new adapter over whatever liushui_list currently holds, so it must run after the
     * list has been replaced.
     */
    private void liushui_adapter() {

        CommonAdapter liushuiadapter =new CommonAdapter<LiuShuiDetailBean.ListDTO>(this, R.layout.item_liushui_detail, liushui_list) {
            @Override
            protected void convert(ViewHolder holder, LiuShuiDetailBean.ListDTO listDTO, int position) {

                TextView content =holder.itemView.findViewById(R.id.content);
                TextView word=holder.itemView.findViewById(R.id.word);

                // Concatenating with "" turns a null value into the text "null" rather than
                // throwing.
                content.setText(""+listDTO.content);
                word.setText(""+listDTO.word);
            }
        };

        recyclerView_liushui.setAdapter(liushuiadapter);
        recyclerView_liushui.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Each renyuan row holds a nested list of its word_list strings. A new inner adapter and
     * layout manager are created every time a row is bound, including when a row is recycled.
     */
    private void renyuan_adapter() {

        CommonAdapter  commonAdapter=new CommonAdapter<LiuShuiDetailBean.ListPersonnelDTO>(this, R.layout.item_renyuan_detail, renyuan_list) {
            @Override
            protected void convert(ViewHolder holder, LiuShuiDetailBean.ListPersonnelDTO listPersonnelDTO, int position) {

                TextView qzz_name =holder.itemView.findViewById(R.id.qzz_name);
                TextView state_word=holder.itemView.findViewById(R.id.state_word);
                TextView qd_time =holder.itemView.findViewById(R.id.qd_time);
                TextView over_time=holder.itemView.findViewById(R.id.over_time);
                TextView money=holder.itemView.findViewById(R.id.money);

                qzz_name.setText(""+listPersonnelDTO.qzz_name);
                state_word.setText(""+listPersonnelDTO.state_word);
                qd_time.setText(""+listPersonnelDTO.qd_time);
                over_time.setText(""+listPersonnelDTO.over_time);
                money.setText(""+listPersonnelDTO.money);

                RecyclerView word_list_recycler=holder.itemView.findViewById(R.id.word_list_recycler);

                CommonAdapter workadapter =new CommonAdapter<String>(LiuShuiDetailsActivity.this,R.layout.item_work_list,listPersonnelDTO.word_list) {
                    @Override
                    protected void convert(ViewHolder holder, String s, int position) {

                        TextView work_list_tv=holder.itemView.findViewById(R.id.work_list_tv);
                        // Reads the item by position from word_list, which gives the same value as
                        // s.
                        work_list_tv.setText(""+listPersonnelDTO.word_list.get(position));
                    }
                };
                word_list_recycler.setAdapter(workadapter);
                word_list_recycler.setLayoutManager(new LinearLayoutManager(LiuShuiDetailsActivity.this));
            }
        };

        recyclerView_renyuan.setAdapter(commonAdapter);
        recyclerView_renyuan.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void Tiqian_getSalaryDetailSuccess(String data) {
        CommonBean commonBean = gson.fromJson(data, CommonBean.class);
        if (commonBean.getCode() == 200) {
            if (commonBean.getData()!= null) {
                String data_table = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                LiuShuiDetailBean liuShuiDetailBean = gson.fromJson(data_table, LiuShuiDetailBean.class);

                work_word.setText(""+liuShuiDetailBean.work_word);
                type_word.setText(""+liuShuiDetailBean.type_word);
                create_time.setText(""+liuShuiDetailBean.create_time);
                yzf_money.setText(""+liuShuiDetailBean.yzf_money);
                fw_money.setText(""+liuShuiDetailBean.fw_money);
                jbgz_money.setText(""+liuShuiDetailBean.jbgz_money);
                jbfw_money.setText(""+liuShuiDetailBean.jbfw_money);
                sjyr_money.setText(""+liuShuiDetailBean.sjyr_money);
                gz_money.setText(""+liuShuiDetailBean.gz_money);

                // The adapter must be rebuilt after this assignment, because the old adapter still
                // points to the previous list object.
                liushui_list = liuShuiDetailBean.list;
                liushui_adapter();

                renyuan_list = liuShuiDetailBean.list_personnel;
                // The placeholder image shows only for an empty personnel list. The personnel
                // adapter is rebuilt on every reply.
                renyuan_adapter();
                if (renyuan_list.size() > 0){
                    zhanwushuju.setVisibility(View.GONE);
                }
                if (renyuan_list.size() == 0){
                    zhanwushuju.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    @Override
    public void Tiqian_getSalaryDetailsFailed() {

    }

    @Override
    public void Tiqian_getExcelUrlSuccess(String data) {
        CommonBean commonBean = gson.fromJson(data, CommonBean.class);
        if (commonBean.getCode() == 200) {
                String data_table = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                GetExcelUrlBean getExcelUrlBean = gson.fromJson(data_table, GetExcelUrlBean.class);

                dialog_baobiao(""+getExcelUrlBean.download_url);

        }
    }

    @Override
    public void Tiqian_getExcelUrlFailed() {

    }

    /**
     * Builds {"id": id}, encrypts it and passes it to the presenter; the result arrives later in
     * Tiqian_getSalaryDetailSuccess.
     */
    public void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Tiqian_getSalaryDetails(LiuShuiDetailsActivity.this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }
    /**
     * Storage permissions checked before the screenshot is saved to the gallery.
     */
    String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * On grant, the whole nested_scollview is drawn to a bitmap. Only the visible tab appears in
     * it, because the other container is GONE.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {

        @Override
        public void passPermissons() {
        Bitmap bitmap = CommonUtil.getBitmapByView(nested_scollview);
            CommonUtil.saveToSystemGallery(LiuShuiDetailsActivity.this,bitmap);

        }

        @Override
        public void forbitPermissons() {
            Toast.makeText(LiuShuiDetailsActivity.this, "权限不通过!", Toast.LENGTH_SHORT).show();

        }
    };

    /**
     * Forwards the result to PermissionsUtils so that it can call permissionsResult for request
     * code 2, which handleMessage uses.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    // Delayed so the switched tab is laid out before the screenshot is taken
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            PermissionsUtils.getInstance().chekPermissions(LiuShuiDetailsActivity.this, 2, permissions, permissionsResult);

        }
    };


    @Override
    protected void onDestroy() {
        // Drops a screenshot message that is still pending, so the check does not run after the
        // activity has been destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * content is the download URL. The dialog offers two screenshot actions, a copy action and a
     * close action, and each of them dismisses the dialog.
     */
    private void dialog_baobiao(String content) {
        View view1 = View.inflate(mContext, R.layout.baobiao_dialog, null);
        MyBottomDialog builder = new MyBottomDialog(mContext, 0, 0, view1, R.style.DialogTheme);
        TextView liushui_jietu = builder.findViewById(R.id.liushui_jietu);
        TextView renyuan_jietu = builder.findViewById(R.id.renyuan_jietu);
        TextView copy_jietu = builder.findViewById(R.id.copy_jietu);
        TextView guanbi_img = builder.findViewById(R.id.guanbi_img);

        liushui_jietu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setliushui();

                // Posts message 2 after 1000 ms; by then the dialog has been dismissed on the line
                // below.
                handler.sendEmptyMessageDelayed(2, 1000);

                builder.dismiss();
            }
        });

        renyuan_jietu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setrenyuan();

                handler.sendEmptyMessageDelayed(2, 1000);
                builder.dismiss();
            }
        });

        copy_jietu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the download URL as text.
                CommonUtil.copyText(LiuShuiDetailsActivity.this,content);

                builder.dismiss();
            }
        });

        guanbi_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        builder.show();

    }
}
