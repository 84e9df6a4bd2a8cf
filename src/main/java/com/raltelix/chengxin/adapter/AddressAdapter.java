/*
 * Lists place search results with their title and snippet, marks one row as selected, and keeps
 * the selected place's title and coordinates for the caller to read through the getters. Clicking
 * a row stores its adapter position through setClickPosition, which redraws every row so that only
 * the matching one shows ivSelected. The click then records that row's title, latitude and
 * longitude.
 */
package com.raltelix.chengxin.adapter;

import android.view.View;
import android.widget.ImageView;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltelix.chengxin.R;

import java.util.ArrayList;

public class AddressAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is shown as selected before any click, while selectedAddress
     * stays null and lat and lng stay 0 until a row is clicked.
     */
    int position;

    public String selectedAddress;

    private double lat,lng;

    public AddressAdapter() {
        super(R.layout.item_maplocation_msg, new ArrayList<>());
    }

    public void setClickPosition(int position){
        this.position=position;
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, final PoiItem item) {
        viewHolder.setText(R.id.tvTitle,item.getTitle());
        viewHolder.setText(R.id.tvContent,item.getSnippet());
        ImageView selected = (ImageView) viewHolder.itemView.findViewById(R.id.ivSelected);
        // Checked on every bind, so a recycled row shows or hides the mark to match the current
        // selection.
        if (position==viewHolder.getAdapterPosition()){
            selected.setVisibility(View.VISIBLE);
        }else {
            selected.setVisibility(View.GONE);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更新
                setClickPosition(viewHolder.getAdapterPosition());
                AddressAdapter.this.notifyDataSetChanged();
            setSelectedAddress(item.getTitle());

        setLat(item.getLatLonPoint().getLatitude());
        setLng(item.getLatLonPoint().getLongitude());
            }
        });


    }

    public String getSelectedAddress(){
        return selectedAddress;
    }

    public void setSelectedAddress(String address){
        this.selectedAddress=address;
    }


    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
