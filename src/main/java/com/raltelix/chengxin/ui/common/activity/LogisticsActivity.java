/*
 * Shows the shipment tracking details of one order. processLogic sends the order id, passed
 * through RSAEncrypt, to LogisticsPresenter, and the presenter answers through LogisticsSuccess or
 * LogisticsFailed. LogisticsSuccess decrypts the response data and fills the header views. When
 * the tracking list is non-empty, it also builds a RecyclerView adapter whose rows depend on their
 * position in that list. The copy button puts the shown tracking number on the clipboard, and the
 * title bar's left area closes the screen.
 */
package com.raltelix.chengxin.ui.common.activity;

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
import com.makeramen.roundedimageview.RoundedImageView;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.LogisticsBean;
import com.raltelix.chengxin.presenter.LogisticsPresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.ImageLoader;
import com.raltelix.chengxin.util.MathUtil;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.view.LogisticsView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * FileName:     LogisticsActivity
 * Description: 物流信息
 */
public class LogisticsActivity extends BaseMvpActivity<LogisticsPresenter> implements LogisticsView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.or_titleBar)
    EasyTitleBar or_titleBar;
    @BindView(R.id.commodity_logo)
    RoundedImageView commodity_logo;
    @BindView(R.id.order_commodity_num)
    TextView order_commodity_num;
    @BindView(R.id.logistics_status_word)
    TextView logistics_status_word;

    @BindView(R.id.logistics_name)
    TextView logistics_name;

    @BindView(R.id.logistics_number)
    TextView logistics_number;



    private Gson gson = new Gson();

    /**
     * Tracking entries shown by the adapter. The response's list replaces this object as a whole
     * rather than being appended to it.
     */
    private List<LogisticsBean.ListDTO> list = new ArrayList<>();

    /**
     * Read from the launching intent's "order_id" extra in loadViewLayout and sent as the only
     * field of the request.
     */
    private String order_id;

    /**
     * String form of the last tracking entry's index, set before the adapter is built. The adapter
     * compares each row's position, as text, against it.
     */
    private  String num;
    @Override
    protected LogisticsPresenter createPresenter() {
        return new LogisticsPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_lo);

        // Binding must follow setContentView, because the annotated views are looked up in the
        // layout that was just set.
        ButterKnife.bind(this);

        order_id = getIntent().getStringExtra("order_id");
    }

    @Override
    protected void bindViews() {


    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        request();

    }

    public void request() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id", order_id);
        } catch (JSONException e) {

            e.printStackTrace();
        }

        // The JSON body goes through RSAEncrypt.apiRequestEncrypt before the presenter sends it.
        // The reply arrives in LogisticsSuccess or LogisticsFailed.
        mvpPresenter.Shoporder_geLogisticsInfo(mContext, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), true));

    }


    @Override
    protected void setListener() {

        or_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                finish();

            }
        });

    }

    /**
     * Builds a new adapter over the current list on each call, so a repeated success response
     * replaces the whole RecyclerView content.
     */
    private void adapter() {
        CommonAdapter adapter = new CommonAdapter<LogisticsBean.ListDTO>(LogisticsActivity.this, R.layout.item_logistics, list) {
            @Override
            protected void convert(ViewHolder holder, LogisticsBean.ListDTO dto, int position) {

                holder.setText(R.id.word, dto.word);
                holder.setText(R.id.time, dto.time);

                ImageView image = holder.itemView.findViewById(R.id.image);

                View view = holder.itemView.findViewById(R.id.view);

                LinearLayout linear_image2 = holder.itemView.findViewById(R.id.linear_image2);

                // Row 0 shows the single image view, and every later row shows linear_image2
                // instead, so the first entry is drawn differently from the rest.
                if (position > 0) {
                    linear_image2.setVisibility(View.VISIBLE);

                    image.setVisibility(View.GONE);

                } else {
                    linear_image2.setVisibility(View.GONE);

                    image.setVisibility(View.VISIBLE);
                }

                // the last item has no connecting line below it
                if (("" + position).equals(num)) {


                    view.setVisibility(View.GONE);

                } else {
                    view.setVisibility(View.VISIBLE);
                }


            }
        };
        recycler.setLayoutManager(new LinearLayoutManager(LogisticsActivity.this));
        recycler.setAdapter(adapter);
    }

    @OnClick({R.id.copy_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.copy_tv:

                // Copies whatever text the tracking number view currently shows.
                CommonUtil.copyText(LogisticsActivity.this, logistics_number.getText().toString());

                break;
        }
    }

    @Override
    public void LogisticsSuccess(String result) {
        CommonBean commonBean = gson.fromJson(result, CommonBean.class);

        // Only a reply with code 200 and non-null data updates the screen; any other reply leaves
        // the views unchanged.
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                // The data field is decrypted before it is parsed into LogisticsBean.
                String resultValue = RSAEncrypt.apiRequestDecrypt(commonBean.getData(), true);

                LogisticsBean logisticsBean = gson.fromJson(resultValue, LogisticsBean.class);

                ImageLoader.defaultWith(mContext, logisticsBean.order_commodity_logo, commodity_logo);

                order_commodity_num.setText("共" + logisticsBean.order_commodity_num + "件商品");

                logistics_status_word.setText(logisticsBean.logistics_status_word);

                logistics_name.setText("快递公司：" + logisticsBean.logistics_name);

                logistics_number.setText(logisticsBean.logistics_number);

                // With an empty tracking list, the header is still filled but no adapter is set,
                // so list and num keep their earlier values.
                if (logisticsBean.list.size() > 0) {

                    list = logisticsBean.list;

                    // For three entries this should give "2", the last index. Only row 2 then
                    // hides its line, provided MathUtil.subtract returns plain integer text
                    // matching what ("" + position) produces.
                    num = MathUtil.subtract("" + list.size(), "1");

                    adapter();
                }

            }
        }
    }

    @Override
    public void LogisticsFailed() {

    }
    @Override
    protected int getScreenMode() {
        return 2;
    }
}
