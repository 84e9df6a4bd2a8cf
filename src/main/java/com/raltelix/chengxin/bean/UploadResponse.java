/*
 * Upload reply carrying the avatar text returned after an upload.
 */
package com.raltelix.chengxin.bean;

public class UploadResponse {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
