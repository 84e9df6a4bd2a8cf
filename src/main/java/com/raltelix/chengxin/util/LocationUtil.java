/*
 * Runs one AMap high-accuracy location fix and publishes the result. startLocation builds a client
 * and its options. The listener writes the fix into the public static fields, falls back to fixed
 * province, city and area-code values when these are empty or the location is null, posts a
 * LocationResult on the default EventBus, and then stops and drops the client. Other code reads
 * the static fields after that event; before the first fix, the fields hold their initial values.
 */
package com.raltelix.chengxin.util;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.raltelix.chengxin.bean.LocationResult;

import org.greenrobot.eventbus.EventBus;

public class LocationUtil {
    /**
     * Set by startLocation and cleared by the listener after the first callback, together with
     * mLocationOption.
     */
    public static AMapLocationClient mLocationClient;//声明AMapLocationClient类对象
    public static AMapLocationClientOption mLocationOption;//声明定位参数

    /**
     * Initial values that are read before any fix; the listener's fallbacks write 丹东, without the
     * 市 suffix.
     */
    public static String city = "丹东市";
    /**
     * 0.0 means no coordinates, both at start and after a null callback.
     */
    public static double lng = 0.0;
    public static double lat = 0.0;
    public static String province = "辽宁省";
    public static String address;
    public static String district;
    public static String cityCode= "210600";
    /**
     * Any exception, for example from the client constructor, is printed, and then no fix is
     * requested and no event is posted.
     */
    public static void startLocation(Context context) {
        try {
            //初始化client
            mLocationClient = new AMapLocationClient(context);
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation amapLocation) {
//                    定位到地址地址
                    boolean locationResult = false;
                    // A non-null location counts as success even if its fields are empty. Empty
                    // city, province and area code are replaced by defaults, while address and
                    // district can stay empty.
                    if (null != amapLocation) {
                        locationResult = true;
                        lat = amapLocation.getLatitude();//获取纬度
                        lng = amapLocation.getLongitude();//获取经度
                        city = amapLocation.getCity();
                        province = amapLocation.getProvince();
                        address = amapLocation.getAddress();
                        district = amapLocation.getDistrict();
                        cityCode = amapLocation.getAdCode();
                        if (TextUtils.isEmpty(cityCode)){
                            cityCode = "210600";
                        }
                        if (TextUtils.isEmpty(city)) {
                            city = "丹东";
                        }
                        if (TextUtils.isEmpty(province)) {
                            province = "辽宁省";
                        }
                    } else {
                        lat = 0.0;
                        lng = 0.0;
                        city = "丹东";
                        province = "辽宁省";
                        cityCode= "210600";
                        address = null;
                        district = null;
                    }

//                    定位结束后发送定位结果通知
                    LocationResult result = new LocationResult();
                    result.setLocationResult(locationResult);
                    EventBus.getDefault().post(result);
                    // Stopping the client and nulling the statics ends this fix; a later
                    // startLocation builds a fresh client.
                    stopLocation();//停止定位
                    if (mLocationClient != null) {
                        mLocationClient = null;
                        mLocationOption = null;
                    }
                }
            });

            //设置定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位场景，目前支持三种场景（签到、出行、运动，默认无场景）
            mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); // 设置高精准模式（GPS定位优先）
            // Single-shot mode; the listener still stops the client itself after its first
            // callback.
            mLocationOption.setOnceLocation(true);//单次定位
            //设置是否返回最新的定位
            mLocationOption.setOnceLocationLatest(true);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(1000);
            // 设置是否返回地址信息
            mLocationOption.setNeedAddress(true);
            // Network request timeout in milliseconds.
            mLocationOption.setHttpTimeOut(20000);
            //关闭缓存机制
            mLocationOption.setLocationCacheEnable(false);
            //给定位客户端对象设置定位参数
            if (mLocationClient != null) {
                mLocationClient.setLocationOption(mLocationOption);
                //停止定位
                mLocationClient.stopLocation();
                //启动定位
                mLocationClient.startLocation();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止定位
     */
    public static void stopLocation() {
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
        }
    }
}
