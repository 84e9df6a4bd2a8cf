/*
 * Builds a list of candidate work addresses from the last location fix and returns the one chosen.
 * The list starts with LocationUtil.address when that is present. Each search tap prepends the
 * typed text as a new entry at the coordinates LocationUtil holds at that moment; the text is not
 * looked up. Confirming takes the entry whose title matches the adapter's selected address, or
 * else the first entry, and returns its title and coordinates. Province, city, district and city
 * code all come from LocationUtil.
 */
package com.raltelix.chengxin.ui.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.next.easytitlebar.view.EasyTitleBar;
import com.raltelix.chengxin.R;
import com.raltelix.chengxin.adapter.AddressAdapter;
import com.raltelix.chengxin.base.BaseMvpActivity;
import com.raltelix.chengxin.base.BasePresenter;
import com.raltelix.chengxin.util.CommonUtil;
import com.raltelix.chengxin.util.LocationUtil;
import com.raltelix.chengxin.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择工作地点 in the located city: the located address, or a typed one placed at the located
 * point. Returns selectedAddress, selectedProvice, selectedCity, selectedArea, cityCode, lat and
 * lng with result 3002.
 */
public class SelectAddressActivity extends BaseMvpActivity {
    @BindView(R.id.select_address_titleBar)
    EasyTitleBar select_address_titleBar;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.address_list)
    RecyclerView address_list;

    private AddressAdapter adapter;
    /**
     * The activity keeps this list, newest first, and the adapter gets a copy on each change.
     * Entries are never removed, so repeated searches for the same text add duplicates.
     */
    private List<PoiItem> pois = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is needed: this screen sends no requests and reads everything from
        // LocationUtil.
        return null;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_select_address);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        adapter = new AddressAdapter();
        address_list.setLayoutManager(new LinearLayoutManager(this));
        address_list.setAdapter(adapter);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        if (!TextUtils.isEmpty(LocationUtil.address)) {
            addAddress(LocationUtil.address);
        }
    }

    private void addAddress(String title) {
        // The snippet joins city and district, using an empty string when district is null.
        // Example: with located address A, searching B leaves pois as [B, A].
        pois.add(0, new PoiItem("", new LatLonPoint(LocationUtil.lat, LocationUtil.lng), title, LocationUtil.city + (LocationUtil.district == null ? "" : LocationUtil.district)));
        // Clearing the selection and moving the click position to 0 highlights the entry just
        // added.
        adapter.setSelectedAddress(null);
        adapter.setClickPosition(0);
        CommonUtil.setListData(adapter, true, new ArrayList<>(pois), 0);
    }

    @Override
    protected void setListener() {
        select_address_titleBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.search_tv, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_tv:
                hintKbTwo();
                // The check is on the untrimmed text, so only a zero-length field is rejected.
                if (TextUtils.isEmpty(search_et.getText().toString())) {
                    ToastUtils.showToast("请输入工作地点");
                    return;
                }
                addAddress(search_et.getText().toString());
                break;
            case R.id.sure_tv:
                if (adapter.getData().isEmpty()) {
                    ToastUtils.showToast("请选择工作地点");
                    return;
                }
                // Defaults to the first, most recently added entry. The loop keeps the last title
                // match, so among duplicate titles the oldest matching entry wins; a null
                // selection matches nothing.
                PoiItem item = adapter.getData().get(0);
                for (PoiItem poi : adapter.getData()) {
                    if (poi.getTitle().equals(adapter.getSelectedAddress())) {
                        item = poi;
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("selectedAddress", item.getTitle());
                // These extras come from LocationUtil, not from the chosen entry.
                intent.putExtra("selectedProvice", LocationUtil.province);
                intent.putExtra("selectedCity", LocationUtil.city);
                intent.putExtra("selectedArea", LocationUtil.district);
                intent.putExtra("cityCode", LocationUtil.cityCode);
                intent.putExtra("lat", String.valueOf(item.getLatLonPoint().getLatitude()));
                intent.putExtra("lng", String.valueOf(item.getLatLonPoint().getLongitude()));
                setResult(3002, intent);
                finish();
                break;
        }
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }
}
