// Stand-in for AMap location SDK (not served): a fix read from the system properties amap.lat, amap.lon, amap.city, amap.province, amap.district, amap.address, amap.adcode.
package com.amap.api.location;

public class AMapLocation {
    /**
     * Each instance reads the properties when it is built. Unset ones give 0 or an empty string,
     * and a non-numeric coordinate throws NumberFormatException.
     */
    private final double latitude = Double.parseDouble(System.getProperty("amap.lat", "0"));
    private final double longitude = Double.parseDouble(System.getProperty("amap.lon", "0"));
    private final String city = System.getProperty("amap.city", "");
    private final String province = System.getProperty("amap.province", "");
    private final String district = System.getProperty("amap.district", "");
    private final String address = System.getProperty("amap.address", "");
    private final String adCode = System.getProperty("amap.adcode", "");

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getAdCode() {
        return adCode;
    }
}
