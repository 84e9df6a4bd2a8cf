package com.netease.nis.ocr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class OcrScanView extends FrameLayout {

    public CameraView cameraView;
    public ImageView maskView;

    public OcrScanView(Context context) {
        this(context, null);
    }

    public OcrScanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OcrScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflates the layout into this view itself. The mask is raised above the camera view.
     */
    public final void initViews(Context context) {
        FrameLayout parent = (FrameLayout) LayoutInflater.from(context)
                .inflate(R.layout.yd_layout_view_ocr, this);
        cameraView = (CameraView) parent.findViewById(R.id.yd_camera_view);
        maskView = (ImageView) parent.findViewById(R.id.iv_mask);
        maskView.bringToFront();
    }

    public void start() {
        if (cameraView != null) {
            if (maskView != null) {
                // Six values: mask left, right, top, bottom, then this view's width and height.
                // All of them are zero before layout, so start must run after layout.
                int[] position = new int[6];
                position[0] = maskView.getLeft();
                position[1] = maskView.getRight();
                position[2] = maskView.getTop();
                position[3] = maskView.getBottom();
                position[4] = this.getWidth();
                position[5] = this.getHeight();
                cameraView.setPoints(position);
            }
            cameraView.startPreview();
        }
    }

    /**
     * Exceptions from stopPreview are swallowed, so stop can be called repeatedly.
     */
    public void stop() {
        if (cameraView != null) {
            try {
                cameraView.stopPreview();
            } catch (Exception ex) {
            }
        }

    }
}
