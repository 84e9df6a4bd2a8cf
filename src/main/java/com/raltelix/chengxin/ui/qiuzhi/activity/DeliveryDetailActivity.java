/*
 * Shows the detail of one delivery job chosen by id and offers navigation to its location.
 * loadViewLayout reads the job id and a display date from the intent. processLogic sets up the
 * time-slot grid and asks the presenter for the detail with an encrypted id.
 * getOfficeDetailSuccess fills the text fields and time slots, and keeps the coordinates and
 * address for navigation. The navigation button opens an action sheet of two map apps; each is
 * launched with those stored values or, when not installed, replaced by a prompt to open its
 * download page in the browser.
 */
package com.raltelix.chengxin.ui.qiuzhi.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.OfficeTimeAdapter;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.PartTimeDetailBean;
import com.raltelix.chengxin.customview.MoneyTTFTextView;
import com.raltelix.chengxin.presenter.PartTimeDetailPresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.MapNaviUtils;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.PartTimeDetailView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配送-详情页面
 **/
public class DeliveryDetailActivity extends BaseMvpActivity<PartTimeDetailPresenter> implements PartTimeDetailView {
    /**
     * Job id from the intent; it is 0 when the extra is absent, and that 0 is still sent in the
     * request.
     */
    private int id;
    /**
     * Date text from the intent; it is shown as is and is not taken from the server response.
     */
    private String date;

    @BindView(R.id.delivery_detail_titleBar)
    EasyTitleBar delivery_detail_titleBar;

    @BindView(R.id.parttime_title)
    TextView parttime_title;//名称
    @BindView(R.id.office_type)
    TextView office_type;//类型
    @BindView(R.id.office_people_num)
    TextView office_people_num;//招聘人数
    @BindView(R.id.office_money)
    TextView office_money;//工资
    @BindView(R.id.office_date)
    MoneyTTFTextView office_date;//日期
    @BindView(R.id.office_time)
    RecyclerView office_time;//时间段
    OfficeTimeAdapter adapter;
    @BindView(R.id.office_address)
    TextView office_address;//地址
    @BindView(R.id.office_introduction)
    TextView office_introduction;//岗位须知

    /**
     * Coordinates and street address for navigation; until a detail response arrives they stay 0,
     * 0 and empty, and those are what the map apps would receive.
     */
    private double lat,lng;
    private String address = "";
    PartTimeDetailBean bean1;
    private Gson gson = new Gson();

    @Override
    protected PartTimeDetailPresenter createPresenter() {
        return new PartTimeDetailPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        date = getIntent().getStringExtra("date");
        id = getIntent().getIntExtra("id",0);

        setContentView(R.layout.activity_delivery_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        adapter = new OfficeTimeAdapter();
        // Time slots are laid out three per row.
        office_time.setLayoutManager(new GridLayoutManager(this,3));
        office_time.setNestedScrollingEnabled(false);
        office_time.setAdapter(adapter);

        JSONObject object = new JSONObject();
        try {
            // The body is {"id":"n"}, with the id sent as a string.
            object.put("id",String.valueOf(id));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The encryption flag matches the one used when the response data is decrypted in
        // getOfficeDetailSuccess.
        mvpPresenter.getOfficeDetail(this, RSAEncrypt.apiRequestEncrypt(object.toString(),false));
    }

    @Override
    protected void setListener() {
        delivery_detail_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.apply_for,R.id.navigation})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.apply_for:
                break;
            case R.id.navigation:
                // The doubles are turned into strings here and parsed back in the dialog;
                // String.valueOf of a double always parses again, so that parse cannot fail.
                navigationDialog(String.valueOf(lat),String.valueOf(lng),address);
                break;
        }
    }

    private void navigationDialog(String lat,String lng,String address){
        String[] mItems = {"高德地图","百度地图"};
        ActionSheetDialog dialog = new ActionSheetDialog(mContext, mItems, null);
        dialog.isTitleShow(false)
                .titleTextSize_SP(14.5f)
                .itemTextColor(mContext.getResources().getColor(R.color.appColor))
                .cancelText(mContext.getResources().getColor(R.color.color_a2a2a2))
                .show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the first listed app and position 1 the second; in both branches
                // the sheet is dismissed, whether the app launched or the download prompt
                // appeared.
                if (position == 0){
                    if (MapNaviUtils.isGdMapInstalled()){
                        MapNaviUtils.openGaoDeNavi(mContext,0,0,null, Double.parseDouble(lat), Double.parseDouble(lng), address);
                    }else {
                        ToastUtils.showToast("您还未安装高德地图！");
                        // The prompt's positive button fires a VIEW intent, so the download page
                        // opens in whichever app handles web links.
                        new AlertDialog.Builder(mContext)
                                .setMessage("下载高德地图？")
                                .setPositiveButton("下载", (DialogInterface dialog, int which) -> {
                                    mContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://www.autonavi.com/")));
                                })
                                .setNegativeButton(R.string.cancel, null).show();
                    }
                    dialog.dismiss();
                }else if (position == 1){
                    if (MapNaviUtils.isBaiduMapInstalled()){
                        MapNaviUtils.openBaiDuNavi(mContext,0,0,null, Double.parseDouble(lat), Double.parseDouble(lng), address);
                    }else {
                        ToastUtils.showToast("您还未安装百度地图！");
                        new AlertDialog.Builder(mContext)
                                .setMessage("下载百度地图？")
                                .setNegativeButton("取消",null)
                                .setPositiveButton("下载", (DialogInterface dialog, int which) -> {
                                    mContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse
                                            ("http://map.baidu.com/zt/client/index/")));
                                }).show();
                    }
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void getOfficeDetailSuccess(String date) {
        // Only code 200 is handled as success; other codes show the server message, and a 200 with
        // null data leaves the screen unchanged.
        CommonBean bean = gson.fromJson(date,CommonBean.class);
        if (bean.getCode() == 200){
            if (bean.getData() != null) {
                String jsondate = RSAEncrypt.apiRequestDecrypt(bean.getData(),false);
                Logger.e("---详情数据--"+jsondate);
                bean1 = gson.fromJson(jsondate, PartTimeDetailBean.class);
                if (bean1 != null){
                    parttime_title.setText(bean1.getName());
                    office_type.setText(bean1.getClass_name());
                    office_people_num.setText(bean1.getNum());
                    // Appending an empty string turns the money value into text for setText.
                    office_money.setText(bean1.getMoney()+"");
                    office_date.setText(this.date);

                    if (bean1.getWork_time() != null){
                        List<String> list = new ArrayList<>();
                        // work_time is a comma-separated list, and each piece becomes one cell:
                        // "9:00-12:00,14:00-18:00" gives two cells, while an empty string gives
                        // one blank cell.
                        for (int i=0;i<bean1.getWork_time().split(",").length;i++){
                            list.add(bean1.getWork_time().split(",")[i]);
                        }
                        // Passing true replaces whatever the adapter held before.
                        CommonUtil.setListData(adapter,true,list,0);
                    }
                    // The shown address joins province, city, area and street with no separators,
                    // whereas only the street part is kept for navigation below.
                    office_address.setText(bean1.getProvince()+bean1.getCity()+bean1.getArea()+bean1.getAddress());
                    office_introduction.setText(bean1.getRemark());

                    // A missing or non-numeric coordinate resets both to 0, so navigation then
                    // targets 0, 0 rather than keeping the one valid value.
                    try {
                        lat = Double.parseDouble(bean1.getLat());
                        lng = Double.parseDouble(bean1.getLng());
                    } catch (NumberFormatException | NullPointerException e) {
                        lat = 0;
                        lng = 0;
                    }
                    address = bean1.getAddress();

                }
            }
        }else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void getOfficeDetailFailed() {
        ToastUtils.showToast("获的投递详情失败");
    }

    @Override
    public void officeApplySuccess(String date) {

    }

    @Override
    public void officeApplyFailed() {

    }

    @Override
    public void followOperateSuccess(String date) {

    }

    @Override
    public void followOperateFailed() {

    }

    @Override
    public void JurisdictionInfoSuccess(String date) {

    }

    @Override
    public void JurisdictionInfoFailed() {

    }

    @Override
    protected int getScreenMode() {
        return 2;
    }
}
