/*
 * Callbacks for a scan's outcome; onSuccess receives the saved image path.
 */
package com.netease.nis.ocr;

public interface OcrCropListener {

    void onSuccess(String imagePath);

    void onError(int code, String msg);

    void onOverTime();
}
