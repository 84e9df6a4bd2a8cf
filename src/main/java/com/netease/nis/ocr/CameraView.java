package com.netease.nis.ocr;

import android.content.Context;
import android.util.AttributeSet;

import com.netease.nis.ocr.d.CameraPreview;

import org.opencv.core.Mat;

public class CameraView extends CameraPreview {

    static {
        // Loads the OpenCV library once, when the class is first used, before any instance exists.
        System.loadLibrary("opencv_java3");
    }

    public int[] points;
    public String label;
    public Mat grayMat;
    public Mat frameMat;
    public boolean enabled = false;
    public boolean running;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CameraView(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Layout as filled by OcrScanView.start: mask left, right, top, bottom, then the scan view
     * width and height.
     */
    public void setPoints(int[] points) {
        this.points = points;
    }
}
