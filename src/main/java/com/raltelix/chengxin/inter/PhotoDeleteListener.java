/*
 * Callback for deleting the photo at a position.
 */
package com.raltelix.chengxin.inter;

public interface PhotoDeleteListener {
    void onPhotoDelete(int position);
}
