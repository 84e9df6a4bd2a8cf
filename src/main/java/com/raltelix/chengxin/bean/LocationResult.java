/*
 * Wraps one private boolean, false until setLocationResult is called, behind a getter and a
 * setter.
 */
package com.raltelix.chengxin.bean;

public class LocationResult {
    private boolean locationResult;

    public boolean isLocationResult() {
        return locationResult;
    }

    public void setLocationResult(boolean locationResult) {
        this.locationResult = locationResult;
    }
}
