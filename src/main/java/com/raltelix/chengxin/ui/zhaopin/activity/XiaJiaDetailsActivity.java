/*
 * Shows the details of one job posting and lets the user take it down. loadViewLayout reads the
 * "id" and "type" extras, sets the title and the recruiting panel by type, and calls request(),
 * which sends RSA-encrypted JSON to the presenter. getOtherDetailsSuccess decrypts the reply into
 * XiaJiaBean, fills the text views and the record list, decides whether the take-down button
 * shows, and stores gangwei_id for the view-details button. The take-down button opens a
 * confirmation dialog whose confirm button calls xiajia_request. On a 200 reply, delPubSuccess
 * calls request() again, so the screen reloads the same posting.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.XiaJiaBean;
import com.raltelix.chengxin.presenter.XiaJiaPresenter;
import com.raltelix.chengxin.ui.qiuzhi.activity.ApplyDetailActivity;
import com.raltelix.chengxin.util.MyDialog;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.XiaJiaView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//下架详情
public class XiaJiaDetailsActivity extends BaseMvpActivity<XiaJiaPresenter> implements XiaJiaView {
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.city_tv)
    TextView city_tv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.name_titleBar)
    EasyTitleBar EasyTitleBar;
    @BindView(R.id.xiajia_gangwei_tv)
    TextView xiajia_gangwei_tv;
    @BindView(R.id.ybm_num_tv)
    TextView ybm_num_tv;
    @BindView(R.id.yfq_num_tv)
    TextView yfq_num_tv;
    @BindView(R.id.sjlu_num_tv)
    TextView sjlu_num_tv;
    @BindView(R.id.zhaopinzhong_linear)
    LinearLayout zhaopinzhong_linear;
    /**
     * Read from the intent extra, defaulting to 0. A value of 1 shows the recruiting panel and 4
     * hides it; any other value leaves the layout's default title and visibility.
     */
    private int type;

    @Override
    protected XiaJiaPresenter createPresenter() {
        return new XiaJiaPresenter(this);
    }

    private Gson gson = new Gson();

    /**
     * Rows for the record list; replaced by the response list only when that list is non-empty.
     */
    private List<XiaJiaBean.ListDTO> list = new ArrayList<>();
    /**
     * Intent extra identifying the posting; sent as "pinfo_id" when loading and as "id" when
     * taking down.
     */
    private String id = "";
    /**
     * Stays empty until a detail reply arrives, so a view-details click before then passes an
     * empty id to ApplyDetailActivity.
     */
    private String gangwei_id  = "";

    @Override
    protected void bindViews() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.xiajia_rorddetails);
        // Binding must follow setContentView, because the generated binding searches the window's
        // decor view for the ids.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        Logger.e("id===" + id);
        // The detail request goes out before the title is set; the reply callback fills everything
        // else.
        request();
        if (type == 1) {
            EasyTitleBar.setTitle("招聘中详情");
            zhaopinzhong_linear.setVisibility(View.VISIBLE);
        }
        if (type == 4) {
            EasyTitleBar.setTitle("已下架详情");
            zhaopinzhong_linear.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        EasyTitleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.chakan_tv, R.id.xiajia_gangwei_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.xiajia_gangwei_tv://下架岗位
                dialog();
                break;
            case R.id.chakan_tv://查看岗位详情
                // The detail screen receives "type" as the String "1", unlike the int extra this
                // screen reads.
                startActivity(new Intent(this, ApplyDetailActivity.class).putExtra("id",gangwei_id).putExtra("type", "1"));
                break;
        }
    }
    @Override
    public void getOtherDetailsSuccess(String result) {
        // Only code 200 is handled; other codes and a null data field leave the screen unchanged.
        CommonBean commonBean = gson.fromJson(result, CommonBean.class);
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() == null) return;
            // Decrypted with the same boolean flag that request() passes to apiRequestEncrypt.
            String data = RSAEncrypt.apiRequestDecrypt(commonBean.getData(),true);
            XiaJiaBean xiaJiaBean = gson.fromJson(data, XiaJiaBean.class);
            name_tv.setText("" + xiaJiaBean.name);
            city_tv.setText(xiaJiaBean.city + " | " + xiaJiaBean.work_time + " | " + xiaJiaBean.money);
            // Converts the response id to text, e.g. 57 becomes "57", for the view-details extra.
            gangwei_id = xiaJiaBean.id+"";
            // A new adapter is built only for a non-empty list; an empty list keeps whatever
            // adapter is already attached.
            if (xiaJiaBean.list.size() > 0) {
                list = xiaJiaBean.list;
                adapter();
            }
            // "1" shows the take-down button and "2" hides it; any other value keeps its current
            // visibility.
            if (xiaJiaBean.is_xiajia.equals("1")){
                xiajia_gangwei_tv.setVisibility(View.VISIBLE);
            }

            if (xiaJiaBean.is_xiajia.equals("2")){
                xiajia_gangwei_tv.setVisibility(View.GONE);
            }
            // Appending "" turns each count into text for setText.
            ybm_num_tv.setText(xiaJiaBean.ybm_num+"");
            yfq_num_tv.setText(xiaJiaBean.yfq_num+"");
            sjlu_num_tv.setText(xiaJiaBean.sjlu_num+"");
        }
    }
    @Override
    public void getOtherDetailsFailed() {

    }

    /**
     * Each call creates a fresh adapter over the current list and attaches it with a vertical
     * layout manager.
     */
    private void adapter(){
        CommonAdapter commonAdapter = new CommonAdapter<XiaJiaBean.ListDTO>(this, R.layout.item_parttime, list) {
            @Override
            protected void convert(ViewHolder holder, XiaJiaBean.ListDTO listDTO, int position) {
                View view = holder.getView(R.id.view);
                TextView create_time_tv = holder.getView(R.id.create_time_tv);
                TextView content_tv = holder.getView(R.id.content_tv);

                create_time_tv.setText(""+listDTO.create_time);
                content_tv.setText(""+listDTO.content);
                String is_red = listDTO.is_red;
                // Every row gets the blue marker and the app-colored time; only the content color
                // depends on is_red.
                view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_view_blue));
                create_time_tv.setTextColor(mContext.getResources().getColor(R.color.appColor));
                // "0" gives dark gray and "1" gives red; other values keep the text color already
                // on the reused view.
                if (is_red.equals("0")){
                    content_tv.setTextColor(mContext.getResources().getColor(R.color.color_333));
                }
                if (is_red.equals("1")){
                    content_tv.setTextColor(mContext.getResources().getColor(R.color.red));
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commonAdapter);
    }

    @Override
    public void delPubSuccess(String result) {
        // On 200 the message is shown and the details reload, so is_xiajia, the button and the
        // counts reflect the new state.
        CommonBean commonBean = gson.fromJson(result, CommonBean.class);
        if (commonBean.getCode() == 200) {
            ToastUtils.showToast(commonBean.getMsg());
            request();
        }else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void delPubFailed() {
        ToastUtils.showToast("下架岗位失败");
    }

    public void request() {
        // Payload is {"pinfo_id": id}, encrypted before it reaches the presenter.
        JSONObject object = new JSONObject();
        try {
            object.put("pinfo_id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.getOtherDetails(this, RSAEncrypt.apiRequestEncrypt(object.toString(),true));
    }

    public void dialog() {
        View dialog = View.inflate(mContext, R.layout.second_dialog, null);
        MyDialog builder = new MyDialog(mContext,0,0, dialog, R.style.DialogTheme);
        TextView text_tv = builder.findViewById(R.id.text_tv);
        text_tv.setText("确认要下架岗位吗？");
        TextView tv_cancel = builder.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        TextView tv_commit = builder.findViewById(R.id.tv_commit);
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent first and the dialog closes right away, whatever the
                // outcome.
                xiajia_request();
                builder.dismiss();
            }
        });
        builder.show();
    }

    public void xiajia_request() {
        // Same id as request(), but under the key "id".
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.del_pub(this, RSAEncrypt.apiRequestEncrypt(object.toString(),true));
    }
}
