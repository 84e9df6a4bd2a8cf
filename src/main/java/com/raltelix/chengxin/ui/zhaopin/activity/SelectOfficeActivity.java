/*
 * Lets the user pick a city in two levels: provinces in a left list, and the cities of the chosen
 * province as labels. On start it sends an encrypted request with pid "0" through the presenter.
 * getProvinceSuccess decrypts the province list, fills the left adapter and at once requests the
 * cities of the first province. Tapping a province marks it selected and requests its cities, and
 * getCitySuccess turns them into label texts. Tapping a city label writes its name and adcode into
 * static fields on LocationUtil and closes the screen, while the relocate button asks for fine
 * location permission, starts location, and shows LocationUtil.city when a LocationResult event
 * arrives.
 */
package com.raltelix.chengxin.ui.zhaopin.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.next.easytitlebar.view.EasyTitleBar;
import com.orhanobut.logger.Logger;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.LevelOneClassifyAdapter;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.bean.CityBean;
import com.raltelix.chengxin.bean.CommonBean;
import com.raltelix.chengxin.bean.LocationResult;
import com.raltelix.chengxin.bean.ProvinceBean;
import com.raltelix.chengxin.presenter.SelectCityPresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.LocationUtil;
import com.raltelix.chengxin.util.PermissionsUtils;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.SelectCityView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectOfficeActivity extends BaseMvpActivity<SelectCityPresenter> implements SelectCityView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.select_city_titleBar)
    EasyTitleBar select_city_titleBar;
    @BindView(R.id.rv_sort_left)
    RecyclerView leftRecyclerView;
    private LevelOneClassifyAdapter leftAdapter;
    private Gson gson = new Gson();

    @BindView(R.id.city)
    LabelsView city;
    /**
     * Cities from the last successful city reply; a label's position indexes into this list.
     */
    List<CityBean> cityBeans;
    /**
     * Set by getProvinceSuccess and handed to the left adapter; onItemClick uses the clicked
     * position as an index into it.
     */
    List<ProvinceBean> provinceBeans;
    /**
     * Reused across requests and cleared before each refill, so labels of a previous province
     * don't stay behind.
     */
    List<String> cityLabelDatas = new ArrayList<>();
    @BindView(R.id.current_position)
    TextView current_position;
    @BindView(R.id.again_location)
    TextView again_location;

    @Override
    protected SelectCityPresenter createPresenter() {
        return new SelectCityPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // Registered here so onMessageEvent can receive location results; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);
    }


    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // pid "0" requests the top-level list of provinces
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pid","0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The false flag matches the apiRequestDecrypt(..., false) calls in getProvinceSuccess and
        // getCitySuccess.
        mvpPresenter.getProvince(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(),false));
        leftAdapter = new LevelOneClassifyAdapter();
        // The activity itself handles province taps through onItemClick.
        leftAdapter.setOnItemClickListener(this);
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        leftRecyclerView.setAdapter(leftAdapter);

    }

    @Override
    protected void setListener() {
        select_city_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        city.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // The position matches cityBeans because cityLabelDatas is built from cityBeans in
                // the same order.
                LocationUtil.city=data.toString();
                // The adcode is stored as a string next to the city name, so both static fields
                // describe the same city.
                LocationUtil.cityCode=String.valueOf(cityBeans.get(position).getAdcode());
                finish();
            }
        });
    }

    @OnClick({R.id.current_position, R.id.again_location})
    public void OnClick(View view) {

        switch (view.getId()) {
            case R.id.again_location:
                // Request code 4 and permissionsResult go to PermissionsUtils, whose callback
                // either starts location or shows a refusal toast.
                String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
                PermissionsUtils.getInstance().chekPermissions(SelectOfficeActivity.this, 4, perms, permissionsResult);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system's answer on to PermissionsUtils, which owns the permission request
        // started in OnClick.
        PermissionsUtils.getInstance().onRequestPermissionsResult(SelectOfficeActivity.this, requestCode, permissions, grantResults);
    }

    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            // Only starts location; onMessageEvent, not this callback, updates the shown position.
            LocationUtil.startLocation(SelectOfficeActivity.this);

        }

        @Override
        public void forbitPermissons() {
            Toast.makeText(SelectOfficeActivity.this, "权限不通过!", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clears every flag first so that only the tapped province stays selected, then redraws
        // the whole list.
        for (int i = 0; i < provinceBeans.size(); i++) {
            provinceBeans.get(i).setSelected(false);
        }
        provinceBeans.get(position).setSelected(true);
        leftAdapter.notifyDataSetChanged();
        // A province's adcode is the pid for its cities; for example, tapping position 2 requests
        // cities with pid equal to provinceBeans.get(2).getAdcode().
        getCityList(String.valueOf(provinceBeans.get(position).getAdcode()));

    }

    /**
     * Runs on the main thread, so it can set text directly; the text comes from LocationUtil.city,
     * while the event's own flag is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocationResult locationResult) {
        Logger.e("-------定位结果----------" + locationResult.isLocationResult());
        current_position.setText(LocationUtil.city);
    }

    /**
     * The request has the same shape as the province load, and only the pid differs: "0" for
     * provinces, or a province adcode for its cities.
     */
    public void getCityList(String provinceNum) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pid",provinceNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.getCity(this, RSAEncrypt.apiRequestEncrypt(jsonObject.toString(),false));
    }

    @Override
    protected void onDestroy() {
        // Matches the register in loadViewLayout; without it the bus would keep delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void getProvinceSuccess(String result) {
        Logger.e("-------省市数据----------" + result);
        CommonBean commonBean = gson.fromJson(result, CommonBean.class);
        // Code 200 means success; any other code shows the server's message instead.
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
               // The data field is encrypted and must be decrypted before it is parsed as a JSON
               // array of provinces.
               String data =  RSAEncrypt.apiRequestDecrypt(commonBean.getData(), false);
                 provinceBeans = gson.fromJson(data, new TypeToken<List<ProvinceBean>>() {
                }.getType());
                CommonUtil.setListData(leftAdapter, true, provinceBeans, 0x09);
                // Loads the first province's cities right away so the label area isn't empty; this
                // needs at least one province in the reply.
                getCityList(String.valueOf(provinceBeans.get(0).getAdcode()));
            }
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void getProvinceFailed() {
        ToastUtils.showToast("获取省份列表失败");
    }

    @Override
    public void getCitySuccess(String result) {
        Logger.e("-------城市数据----------" + result);
        CommonBean commonBean = gson.fromJson(result, CommonBean.class);
        if (commonBean.getCode() == 200) {
            String data =  RSAEncrypt.apiRequestDecrypt(commonBean.getData(), false);
           cityBeans = gson.fromJson(data, new TypeToken<List<CityBean>>() {}.getType());
            // If parsing gives null, the previous labels remain as they were.
            if (cityBeans!=null){
                cityLabelDatas.clear();
                for (int i = 0; i <cityBeans.size() ; i++) {
                    cityLabelDatas.add(cityBeans.get(i).getShortname());
                }

                // The label update is posted to the UI thread, so this works whichever thread the
                // presenter calls back on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        city.setLabels(cityLabelDatas);
                    }
                });
            }

        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void getCityFailed() {
        ToastUtils.showToast("获取城市列表失败");
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

}
