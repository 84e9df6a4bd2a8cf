/*
 * Builds a route-planning deep link for one of two navigation apps and starts it with the intent
 * restricted to that app's package. The install checks and the intents use the same package
 * constants, so a caller can test with isGdMapInstalled or isBaiduMapInstalled before calling the
 * matching open method. Names are escaped by encodeValue; coordinates are appended as Java double
 * text.
 */
package com.raltelix.chengxin.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.raltelix.chengxin.base.BaseApplication;

/**
 * Route planning in the AMap (GaoDe) or Baidu Maps app, when installed. A start of 0,0 means
 * "from where I am".
 */
public class MapNaviUtils {

    private static final String GAODE = "com.autonavi.minimap";
    private static final String BAIDU = "com.baidu.BaiduMap";

    public static boolean isGdMapInstalled() {
        return isInstalled(GAODE);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(BAIDU);
    }

    private static boolean isInstalled(String pkg) {
        try {
            BaseApplication.getInstance().getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openGaoDeNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan?sourceApplication=").append(context.getPackageName());
        // The start is left out only when both coordinates are exactly 0; (0, 116.4) still sends
        // one.
        if (slat != 0 || slon != 0) {
            uri.append("&slat=").append(slat).append("&slon=").append(slon).append("&sname=").append(encodeValue(sname));
        }
        uri.append("&dlat=").append(dlat).append("&dlon=").append(dlon).append("&dname=").append(encodeValue(dname)).append("&dev=0&t=0");
        open(context, GAODE, uri.toString());
    }

    public static void openBaiDuNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        // coord_type=gcj02 tells the app that the coordinates are GCJ-02.
        StringBuilder uri = new StringBuilder("baidumap://map/direction?mode=driving&coord_type=gcj02");
        if (slat != 0 || slon != 0) {
            uri.append("&origin=name:").append(encodeValue(sname)).append("|latlng:").append(slat).append(",").append(slon);
        }
        uri.append("&destination=name:").append(encodeValue(dname)).append("|latlng:").append(dlat).append(",").append(dlon);
        open(context, BAIDU, uri.toString());
    }

    /**
     * Escapes only the characters that would end or change a query value (% & # +), so a name such
     * as "A&B广场" arrives whole while other text, Chinese included, stays as it is.
     */
    private static String encodeValue(String s) {
        // % is replaced first, so the escapes added afterwards are not escaped again: "50%&"
        // becomes "50%25%26".
        return s == null ? null : s.replace("%", "%25").replace("&", "%26").replace("#", "%23").replace("+", "%2B");
    }

    private static void open(Context context, String pkg, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Only that app may handle the intent; if it is not installed, startActivity throws
        // ActivityNotFoundException.
        intent.setPackage(pkg);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
