/*
 * Lets the user pick a city in two steps. Provinces load first with pid 0, and the first province
 * is selected at once. Each selection requests that province's cities, using its adcode as the
 * pid. Both requests go through request and come back on getProvinceSuccess or getCitySuccess.
 * provinceBeans, cityBeans and cityLabelDatas are shared between these callbacks and the click
 * handlers, and a city label's position is read back as an index into cityBeans, so the labels
 * must be built in cityBeans order.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.raltelix.chengxin.bean.ProvinceBean;
import com.raltelix.chengxin.presenter.SelectCityPresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.LocationUtil;
import com.raltelix.chengxin.util.RSAEncrypt;
import com.raltelix.chengxin.util.ToastUtils;
import com.raltelix.chengxin.view.SelectCityView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择城市: province list, then city labels. With extra "isSelectReturnData" the choice returns
 * selectedProvince, selectedCity, selectedArea and cityCode with result 3008; otherwise it sets
 * LocationUtil.city and cityCode.
 */
public class SelectCityActivity extends BaseMvpActivity<SelectCityPresenter> implements SelectCityView {
    @BindView(R.id.select_city_titleBar)
    EasyTitleBar select_city_titleBar;
    @BindView(R.id.rv_sort_left)
    RecyclerView leftRecyclerView;
    @BindView(R.id.city)
    LabelsView city;
    @BindView(R.id.current_position)
    TextView current_position;

    private LevelOneClassifyAdapter leftAdapter;
    private Gson gson = new Gson();
    private List<ProvinceBean> provinceBeans;
    private List<CityBean> cityBeans;
    /**
     * Label texts, rebuilt from cityBeans in the same order, so a label's position matches its
     * CityBean.
     */
    private List<String> cityLabelDatas = new ArrayList<>();
    /**
     * Short name of the selected province, sent back with the city in return mode.
     */
    private String province = "";
    private boolean isSelectReturnData;

    @Override
    protected SelectCityPresenter createPresenter() {
        return new SelectCityPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);
        // Read once here; when the extra is absent, a city tap writes LocationUtil instead of
        // returning a result.
        isSelectReturnData = getIntent().getBooleanExtra("isSelectReturnData", false);
    }

    @Override
    protected void bindViews() {
        current_position.setText(LocationUtil.city);
        leftAdapter = new LevelOneClassifyAdapter();
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        leftRecyclerView.setAdapter(leftAdapter);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // pid "0" is sent for the province list, and the rest of the flow starts from its
        // callback.
        request(true, "0");
    }

    private void request(boolean isProvince, String pid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pid", pid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Province and city requests share one JSON body; only the presenter method that receives
        // it differs.
        String data = RSAEncrypt.apiRequestEncrypt(jsonObject.toString(), false);
        if (isProvince) {
            mvpPresenter.getProvince(this, data);
        } else {
            mvpPresenter.getCity(this, data);
        }
    }

    private void selectProvince(int position) {
        // Exactly one province is flagged: for position 2 of five the flags are false, false,
        // true, false, false. notifyDataSetChanged then redraws every row.
        for (int i = 0; i < provinceBeans.size(); i++) {
            provinceBeans.get(i).setSelected(i == position);
        }
        leftAdapter.notifyDataSetChanged();
        province = provinceBeans.get(position).getShortname();
        // Old labels are cleared at once, so the previous province's cities cannot be tapped while
        // the new list loads.
        cityLabelDatas.clear();
        city.setLabels(cityLabelDatas);
        request(false, String.valueOf(provinceBeans.get(position).getAdcode()));
    }

    @Override
    protected void setListener() {
        select_city_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectProvince(position);
            }
        });
        city.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // position indexes cityBeans, which relies on the labels having been built from
                // that same list.
                String cityCode = String.valueOf(cityBeans.get(position).getAdcode());
                if (isSelectReturnData) {
                    Intent intent = new Intent();
                    intent.putExtra("selectedProvince", province);
                    intent.putExtra("selectedCity", data.toString());
                    // Only a province and a city are chosen on this screen, so the area goes back
                    // empty.
                    intent.putExtra("selectedArea", "");
                    intent.putExtra("cityCode", cityCode);
                    setResult(3008, intent);
                } else {
                    // No result is set in this mode; the choice goes into LocationUtil's static
                    // fields before the screen closes.
                    LocationUtil.city = data.toString();
                    LocationUtil.cityCode = cityCode;
                }
                finish();
            }
        });
    }

    @Override
    public void getProvinceSuccess(String result) {
        CommonBean commonBean = gson.fromJson(result, CommonBean.class);
        if (commonBean.getCode() == 200) {
            if (commonBean.getData() != null) {
                provinceBeans = gson.fromJson(RSAEncrypt.apiRequestDecrypt(commonBean.getData(), false), new TypeToken<List<ProvinceBean>>() {
                }.getType());
                CommonUtil.setListData(leftAdapter, true, provinceBeans, 9);
                // Selecting the first province also sends its city request, so the screen opens
                // with cities shown. A null or empty list selects nothing.
                if (provinceBeans != null && !provinceBeans.isEmpty()) {
                    selectProvince(0);
                }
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
            if (commonBean.getData() != null) {
                cityBeans = gson.fromJson(RSAEncrypt.apiRequestDecrypt(commonBean.getData(), false), new TypeToken<List<CityBean>>() {
                }.getType());
                // Labels are rebuilt in cityBeans order, and a null list leaves them empty.
                // String.valueOf turns a null shortname into the text "null".
                cityLabelDatas.clear();
                if (cityBeans != null) {
                    for (CityBean bean : cityBeans) {
                        cityLabelDatas.add(String.valueOf(bean.getShortname()));
                    }
                }
                city.setLabels(cityLabelDatas);
            }
        } else {
            ToastUtils.showToast(commonBean.getMsg());
        }
    }

    @Override
    public void getCityFailed() {
        // The label area keeps whatever it showed before; after a province tap it stays empty.
        ToastUtils.showToast("获取城市列表失败");
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }
}
