/*
 * Shows one refund request and lets the user either submit return-shipping details or cancel the
 * request. processLogic sends the launching intent's order_id through the presenter. The encrypted
 * reply comes back in refundSuccess, which decrypts it into a RefundBean, fills the bound views
 * and shows or hides sections by the server's "1"/"2" flags. The same order_id is used for the
 * shipping submit, which is enabled when odd_button is "1", and for the cancellation, which goes
 * through a confirmation dialog when cancellation_button is "1". A successful shipping submit
 * closes the screen.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.RefundBean;
import com.raltelix.chengxin.presenter.RefundDetailsPresent;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.ImageLoader;
import com.raltelix.chengxin.util.MyDialog;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.RefundDetailsView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RefundDetailsActivity extends BaseMvpActivity<RefundDetailsPresent> implements RefundDetailsView {
    @BindView(R.id.od_titleBar)
    EasyTitleBar od_titleBar;
    @BindView(R.id.commodity_logo)
    RoundedImageView commodity_logo;
    @BindView(R.id.order_commodity_name)
    TextView order_commodity_name;
    @BindView(R.id.order_commodity_num)
    TextView order_commodity_num;
    @BindView(R.id.refund_type)
    TextView refund_type;
    @BindView(R.id.refund_pay_money)
    TextView refund_pay_money;
    @BindView(R.id.refund_pay_integral)
    TextView refund_pay_integral;
    @BindView(R.id.shuoming_tv)
    TextView shuoming_tv;
    @BindView(R.id.refund_word)
    TextView refund_word;
    @BindView(R.id.refund_cl_word)
    TextView refund_cl_word;
    @BindView(R.id.refund_th_name)
    TextView refund_th_name;
    @BindView(R.id.refund_th_address)
    TextView refund_th_address;
    @BindView(R.id.refund_th_bz)
    TextView refund_th_bz;
    @BindView(R.id.refund_th_show)
    LinearLayout refund_th_show;
    @BindView(R.id.odd_button)
    LinearLayout odd_button;
    @BindView(R.id.odd_word_tv)
    TextView odd_word_tv;
    @BindView(R.id.photo_list)
    RecyclerView photo_list;
    @BindView(R.id.commit_tv)
    TextView commit_tv;
    @BindView(R.id.reason_tv)
    TextView reason_tv;
    @BindView(R.id.odd_word_et)
    EditText odd_word_et;
    @BindView(R.id.wuliu_et)
    EditText wuliu_et;
    @BindView(R.id.commit_tv2)
    TextView commit_tv2;
    /**
     * One parser is shared by every server reply handled in this activity.
     */
    private Gson gson = new Gson();
    /**
     * Image URLs from the latest details reply. The grid adapter reads this same instance by
     * position, so it is refilled in place rather than replaced.
     */
    private List<String> list = new ArrayList<>();

    @Override
    public void refundSuccess(String s) {
        // Each reply is a CommonBean envelope. A code other than 200, or a 200 with no data,
        // leaves the screen unchanged.
        CommonBean commonBean = gson.fromJson(s, CommonBean.class);
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                // The data payload goes through RSAEncrypt.apiRequestDecrypt, and the resulting
                // JSON string is parsed as a RefundBean.
                String AES = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);
                RefundBean data = gson.fromJson(AES, RefundBean.class);
                od_titleBar.setTitle(data.refund_type);
                ImageLoader.defaultWith(mContext, data.order_commodity_logo, commodity_logo);
                order_commodity_name.setText(data.order_commodity_name);
                // The count, amount and points are shown with fixed text around the raw server
                // values; for example, a num of 3 is shown as 共3件.
                order_commodity_num.setText("共" + data.order_commodity_num + "件");
                refund_type.setText(data.refund_type_word);
                od_titleBar.setTitle(data.refund_type);
                refund_pay_money.setText("￥" + data.refund_pay_money);
                refund_pay_integral.setText(data.refund_pay_integral + "积分");
                shuoming_tv.setText(data.order_refund_ly);
                refund_word.setText(data.refund_word);
                refund_cl_word.setText(data.refund_cl_word);
                refund_th_name.setText(data.refund_th_name);
                refund_th_address.setText(data.refund_th_address);
                refund_th_bz.setText(data.refund_th_bz);
                reason_tv.setText(data.refund_name);
                // The flags are compared as strings: "1" shows the return-address block and "2"
                // hides it. Any other value leaves the block's visibility as the layout declared
                // it.
                if (data.refund_th_show.equals("1")) {
                    refund_th_show.setVisibility(View.VISIBLE);
                }if (data.refund_th_show.equals("2")) {
                    refund_th_show.setVisibility(View.GONE);
                }
                // When odd_button is "1", the shipping-company field, the tracking-number field
                // and the submit button appear. The button's click listener is set here, so the
                // button acts only after a details reply has arrived.
                if (data.odd_button.equals("1")) {
                    odd_button.setVisibility(View.VISIBLE);
                    commit_tv.setVisibility(View.VISIBLE);
                    commit_tv.setText("填写单号");
                    wuliu_et.setVisibility(View.VISIBLE);
                    odd_word_et.setVisibility(View.VISIBLE);
                    commit_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only an exactly empty field is rejected; a field that holds only
                            // spaces passes. The company name is checked before the tracking
                            // number, so only the first missing value is reported.
                            if (wuliu_et.getText().toString().equals("")) {
                                ToastUtils.showToast("请输入快递名称");
                                return;
                            }
                            if (odd_word_et.getText().toString().equals("")) {
                                ToastUtils.showToast("请输入快递物流单号");
                                return;
                            }
                            num_request();
                        }
                    });
                }
                if (data.odd_button.equals("2")) {
                    odd_button.setVisibility(View.GONE);
                    commit_tv.setVisibility(View.GONE);
                    odd_word_et.setVisibility(View.GONE);
                    wuliu_et.setVisibility(View.GONE);
                }
                // The tracking text view is shown with the server's text when that text is
                // non-empty, and hidden when it is empty.
                if (!data.odd_word.equals("")) {
                    odd_word_tv.setVisibility(View.VISIBLE);
                    odd_word_tv.setText(data.odd_word);
                }
                if (data.odd_word.equals("")) {
                    odd_word_tv.setVisibility(View.GONE);
                }

                // Cancelling goes through dialog(), so a single tap cannot cancel the request
                // without a confirmation.
                if (data.cancellation_button.equals("1")) {
                    commit_tv2.setVisibility(View.VISIBLE);
                    commit_tv2.setText("取消申请");
                    commit_tv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog();
                        }
                    });
                }if (data.cancellation_button.equals("2")) {
                    commit_tv2.setVisibility(View.GONE);
                }

                // The list is cleared before it is refilled, so a repeated reply does not add its
                // images a second time.
                list.clear();
                for (String aa : data.order_refund_img) {
                    list.add(aa);
                }
                // The grid adapter is built only when at least one image URL arrived. When none
                // arrive, this call sets no adapter.
                if (list.size() > 0) {
                    adapter();
                }
            }
        }
    }

    @Override
    public void refundFailed() {

    }

    @Override
    public void Shoporder_refundOddNumbersSuccess(String s) {
        // On code 200 the server message is shown and the activity closes. Otherwise only the
        // message is shown, and the entered fields stay filled so the user can retry.
        CommonBean commonBean = gson.fromJson(s, CommonBean.class);
        if (commonBean.getCode() == 200) {
            ToastUtils.showToast(commonBean.getMsg());
            finish();
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void Shoporder_refundOddNumbersFailed() {

    }

    private void adapter() {
        // The adapter holds the shared list, and convert loads list.get(pos) into the image view
        // of the item_img layout.
        CommonAdapter adapter = new CommonAdapter<String>(this, R.layout.item_img, list) {

            @Override
            protected void convert(ViewHolder holder, String data, final int pos) {
                final ImageView image = (ImageView) holder.itemView.findViewById(R.id.image);
                ImageLoader.defaultWith(mContext, list.get(pos), image);


            }

        };
        photo_list.setAdapter(adapter);
        // The grid has three columns; for example, five images fill one row of three and one row
        // of two.
        photo_list.setLayoutManager(new GridLayoutManager(this, 3));
    }


    /**
     * Sends only the launching intent's order_id, serialized to JSON and passed through
     * RSAEncrypt.apiRequestEncrypt. The reply arrives in refundSuccess.
     */
    public void request() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id", getIntent().getStringExtra("order_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Shoporder_refundOfOrderInfo(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }

    /**
     * Within this class, this is reached only from the submit listener after both empty checks
     * pass. The reply arrives in Shoporder_refundOddNumbersSuccess.
     */
    public void num_request() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id", getIntent().getStringExtra("order_id"));
            jsonObject.put("logistics_name", wuliu_et.getText().toString());
            jsonObject.put("logistics_number", odd_word_et.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Shoporder_refundOddNumbers(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }


    /**
     * Sends the same order_id envelope as request(), but to the cancellation call. It is reached
     * from the dialog's confirm button.
     */
    public void Cancel_request() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id", getIntent().getStringExtra("order_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.Shoporder_refundCancellation(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected RefundDetailsPresent createPresenter() {
        return new RefundDetailsPresent(this);
    }

    @Override
    protected void loadViewLayout() {
        // The content view must be set before ButterKnife.bind. The binding looks the views up in
        // the window's decor view and fails on any missing id.
        setContentView(R.layout.activity_refund_details);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The details load starts here, and the screen is filled when refundSuccess receives the
        // reply.
        request();

    }

    @Override
    protected void setListener() {
        // Tapping the left area of the title bar closes the screen.
        od_titleBar.getLeftLayout()
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        RefundDetailsActivity.this.finish();
                    }
                });
    }

    @OnClick({R.id.copy_tv, R.id.copy_tv2})
    public void onViewClicked(View view) {
        // Copies the current text of the return name or address view. Before the details reply
        // arrives, this is whatever text the layout holds.
        switch (view.getId()) {
            case R.id.copy_tv:
                CommonUtil.copyText(this, refund_th_name.getText().toString());
                break;
            case R.id.copy_tv2:
                CommonUtil.copyText(this, refund_th_address.getText().toString());
                break;
        }
    }


    public void dialog() {
        // The second_dialog layout is used with its message text replaced. Cancel only dismisses
        // the dialog; confirm sends the cancellation request first and then dismisses.
        View view = View.inflate(mContext, R.layout.second_dialog, null);
        final MyDialog myDialog = new MyDialog(mContext, 0, 0, view, R.style.DialogTheme);
        TextView mText_tv = myDialog.findViewById(R.id.text_tv);

        mText_tv.setText("确认取消申请么？");
        TextView mTvCancel = myDialog.findViewById(R.id.tv_cancel);
        TextView mIvCommit = myDialog.findViewById(R.id.tv_commit);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        mIvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Cancel_request();
                myDialog.dismiss();

            }
        });
        myDialog.show();
    }
}
