/*
 * Shows the back camera's preview on a surface and hands each frame to OcrEngine on a worker
 * HandlerThread; when a card is recognised, it saves the region as a JPEG and reports the file
 * path. startPreview opens and configures the camera, starts the worker and initialises the
 * engine. onPreviewFrame posts the frame bytes to the worker, whose handler runs ocrScan; on a hit
 * it calls stopPreview, saves a Mat and notifies OcrScanner's cropListener. The class casts itself
 * to CameraView for the shared state (grayMat, frameMat, points, running, enabled, label) and
 * casts its context to Activity. surfaceCreated must allocate the two Mats before any frame is
 * scanned, and surfaceDestroyed stops the camera and worker before it releases them.
 */
package com.netease.nis.ocr.d;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.netease.nis.ocr.CameraView;
import com.netease.nis.ocr.OcrCropListener;
import com.netease.nis.ocr.OcrEngine;
import com.netease.nis.ocr.OcrScanner;
import com.netease.nis.ocr.c.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.opencv.core.Mat;

public abstract class CameraPreview extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Null while no camera is open. startPreview opens a camera only when this is null, and
     * stopPreview releases it and sets it back to null.
     */
    public Camera camera;

    public SurfaceHolder holder;

    /**
     * Set when the camera is configured. The worker reads the chosen preview size from it for
     * every frame, so it has to be set before frames arrive.
     */
    public Camera.Parameters parameters;

    public HandlerThread workThread;

    public Handler workHandler;

    /**
     * Stays true until the first surfaceChanged call, which only clears it; each later call
     * restarts the preview on the new surface.
     */
    public boolean firstChange = true;

    /**
     * Only checked for null. Each frame message carries its own Bundle, so a queued frame is not
     * overwritten by the next one.
     */
    public final Bundle frameData = new Bundle();

    public CameraPreview(Context context) {

        super(context);

        init();

    }

    public CameraPreview(Context context, AttributeSet attrs) {

        super(context, attrs);

        init();

    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        init();

    }

    public final void init() {

        holder = getHolder();

        holder.addCallback(this);

        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        holder.setFormat(PixelFormat.TRANSLUCENT);

    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {

        if (frameData != null) {

            if (workHandler != null) {

                Bundle bundle = new Bundle();

                bundle.putByteArray("data", data);

                Message message = Message.obtain();

                message.setData(bundle);

                // A frame that arrives before the worker has started, or after it has quit, is
                // dropped instead of queued.
                if (workThread != null && workThread.isAlive()) {

                    workHandler.sendMessage(message);

                }

            }

        }

    }

    public void startPreview() {

        Log.d("CameraPreview", "==============startPreview==============");

        //这里使用了同一个camera
        if (camera == null) {

            // Holds the index of the first back-facing camera found, and stays -1 when there is
            // none.
            int backCameraId = -1;

            //Camera.CameraInfo可以获得摄像头的信息
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {

                //获取指定摄像头的描述信息
                Camera.getCameraInfo(i, cameraInfo);

                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {

                    backCameraId = i;

                    break;

                }

            }

            try {

                camera = Camera.open(backCameraId);

                //android.hardware.Camera.open() 这里open是可能报异常的

                Log.d("CameraPreview", "backCameraId:" + backCameraId);

            } catch (RuntimeException e) {

                e.printStackTrace();

                Log.e("CameraPreview", "open camera failed:" + e.getMessage());

            }

            if (camera != null) {

                //设置预览角度
                Activity context = (Activity) getContext();

                android.hardware.Camera.CameraInfo info =
                        new android.hardware.Camera.CameraInfo();

                android.hardware.Camera.getCameraInfo(backCameraId, info);

                int rotation = context.getWindowManager().getDefaultDisplay()
                        .getRotation();

                int degrees = 0;

                switch (rotation) {

                    case Surface.ROTATION_0:

                        degrees = 0;

                        break;

                    case Surface.ROTATION_90:

                        degrees = 90;

                        break;

                    case Surface.ROTATION_180:

                        degrees = 180;

                        break;

                    case Surface.ROTATION_270:

                        degrees = 270;

                        break;

                }

                int result;

                // Example for a back camera with sensor orientation 90: display rotation 0 gives
                // (90 - 0 + 360) % 360 = 90, and rotation 90 gives 0. For a front camera with
                // orientation 270 at rotation 0, the first step gives 270 and the second gives
                // (360 - 270) % 360 = 90.
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {

                    result = (info.orientation + degrees) % 360;

                    //360-结果角度
                    result = (360 - result) % 360;  // compensate the mirror

                } else {  // back-facing

                    result = (info.orientation - degrees + 360) % 360;

                }

                Log.e("preview", "result is" + result);

                camera.setDisplayOrientation(result);

                parameters = camera.getParameters();

                List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();

                int width = getMeasuredWidth();

                int height = getMeasuredHeight();

                Camera.Size bestSize = null;

                if (sizes != null) {

                    for (Camera.Size s : sizes) {

                        Log.d("CameraPreview", "camera support size width:" + s.width + " height:" + s.height);

                    }

                    // Camera sizes are compared with the ratio flipped (size width/height against
                    // view height/width), and a size's height is matched to the view's width.
                    // Example: a 1080x1920 view gives 1.78. A 1920x1080 size (1.78) passes the 0.2
                    // tolerance, while 640x480 (1.33) is skipped. Among the sizes kept, the one
                    // whose height is closest to 1080 wins, and the strict less-than keeps the
                    // first listed on a tie.
                    double targetRatio = (double) height / width;

                    double minDiff = Double.MAX_VALUE;

                    for (Camera.Size size : sizes) {

                        if (Math.abs(((double) size.width / size.height) - targetRatio) > 0.2) {

                            continue;

                        }

                        if (Math.abs(size.height - width) < minDiff) {

                            bestSize = size;

                            minDiff = Math.abs(size.height - width);

                        }

                    }

                    // When no size is within 0.2 of the target ratio, the size whose height is
                    // closest to the view width is chosen with no ratio check.
                    if (bestSize == null) {

                        minDiff = Double.MAX_VALUE;

                        for (Camera.Size size : sizes) {

                            if (Math.abs(size.height - width) < minDiff) {

                                bestSize = size;

                                minDiff = Math.abs(size.height - width);

                            }

                        }

                    }

                }

                Log.d("CameraPreview", "surfaceview width:" + getWidth() + " surfaceview height:" + getHeight() + " choose width:" + bestSize.width + " choose height:" + bestSize.height);

                parameters.setPreviewSize(bestSize.width, bestSize.height);

                // Continuous-picture focus is requested only when the camera lists it as
                // supported; otherwise the camera keeps its current focus mode.
                if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {

                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);

                }

                camera.setParameters(parameters);

                parameters.getPreviewFormat();

                // Registers this view so onPreviewFrame receives every preview frame.
                camera.setPreviewCallback(this);

                // If attaching the surface throws, the error is only logged and startPreview
                // carries on to start the preview and the worker.
                try {

                    camera.setPreviewDisplay(holder);

                } catch (IOException e) {

                    e.printStackTrace();

                    Log.e("CameraPreview", "setPreviewDisplay failed:" + e.getMessage());

                }

            }

        } else {

            // A camera that is already open keeps its orientation, size and focus settings; it is
            // only stopped here and started again below.
            camera.stopPreview();

        }

        if (camera != null) {

            camera.startPreview();

        }

        // Each call quits any previous worker thread and creates a new one, which stopPreview
        // quits. OCR runs here, off the camera callback thread.
        if (workThread != null) {

            workThread.quit();

        }

        workThread = new HandlerThread("work");

        workThread.start();

        workHandler = new Handler(workThread.getLooper()) {

            @Override
            public void handleMessage(Message msg) {

                super.handleMessage(msg);

                if (msg != null) {

                    Bundle data = msg.getData();

                    byte[] bytes = data.getByteArray("data");

                    if (bytes != null) {

                        // The frame bytes are read as having the configured preview size, so a
                        // change to parameters without reconfiguring the camera would misdescribe
                        // them.
                        int previewWidth = CameraPreview.this.parameters.getPreviewSize().width;

                        int previewHeight = CameraPreview.this.parameters.getPreviewSize().height;

                        CameraView view = (CameraView) CameraPreview.this;

                        Log.d("OcrScanView", "预览回调---------->");

                        /*
                         * bytes 每一帧图片byte数据
                         * previewWidth 数据宽
                         * previewHeight 数据高
                         * running 正反面检测标识
                         * grayMat 扫描到正面后回填的正面识别区域
                         * frameMat 扫描到反面后回填的反面识别区域
                         * 返回扫描结果true或false
                         */
                        if (view.enabled && OcrEngine.ocrScan(bytes, previewWidth, previewHeight, view.points, view.running,
                                view.grayMat.getNativeObjAddr(), view.frameMat.getNativeObjAddr())) {

                            // This stopPreview call runs on the worker thread itself. quit lets
                            // the current message finish, so the save and listener call below
                            // still run, while frames still queued are dropped.
                            stopPreview();

                            String path;

                            // The file name follows view.running: frontal.jpg when it is true, back.jpg
                            // otherwise.
                            if (view.running) {

                                path = view.label + File.separator + "frontal.jpg";

                                FileUtil.saveJpeg(view.grayMat, new File(path));

                            } else {

                                path = view.label + File.separator + "back.jpg";

                                FileUtil.saveJpeg(view.frameMat, new File(path));

                            }

                            // The listener receives path whatever saveJpeg returned.
                            OcrScanner ocrScanner = OcrScanner.getInstance();

                            OcrCropListener listener = ocrScanner.cropListener;

                            if (listener != null) {

                                listener.onSuccess(path);

                            }

                            // Called after the listener, once per successful scan.
                            ocrScanner.stop();

                        }

                    }

                }

            }

        };

        // The engine is initialised after the handler exists. view.enabled is set only when init returns
        // true, and the handler scans frames only while it is set.
        CameraView view = (CameraView) this;

        // view.label is assigned inside this call and later used as the directory for the saved
        // images.
        if (OcrEngine.init(OcrScanner.getInstance().modelPath, view.label = OcrScanner.getInstance().imageDir)) {

            view.enabled = true;

        }

        // True only when scanType is 1. The value is passed to ocrScan and also decides which Mat
        // and which file name the handler saves.
        view.running = OcrScanner.getInstance().scanType == 1;

    }

    /**
     * Quits the worker thread, then releases the camera. OcrEngine.destroy runs if a camera was
     * open or the engine was initialised, and a second call only quits the thread again.
     */
    public synchronized void stopPreview() {

        Log.d("CameraPreview", "==============stopPreview==============");

        if (workThread != null) {

            workThread.quit();

        }

        if (camera != null) {

            camera.stopPreview();

            // The preview callback is cleared before release, so onPreviewFrame is not called with
            // a released camera.
            camera.setPreviewCallback(null);

            camera.release();

            // Setting the field to null makes the next startPreview open and configure a camera
            // from scratch.
            camera = null;

            OcrEngine.destroy();

        } else if (((CameraView) this).enabled) {

            OcrEngine.destroy();

        }

        ((CameraView) this).enabled = false;

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        Log.d("CameraPreview", "==============surfaceCreated==============");

        CameraView view = (CameraView) this;

        // New native Mats are created for every new surface. The worker passes their native
        // addresses to ocrScan, which fills them in.
        view.grayMat = new Mat();

        view.frameMat = new Mat();

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        Log.d("CameraPreview", "==============surfaceChanged==============");

        if (!firstChange) {

            if (holder.getSurface() == null) {

                return;

            }

            // Any exception here is ignored, including the one thrown when camera is null.
            try {

                camera.stopPreview();

            } catch (Exception e) {


            }

            try {

                // The surface and frame callback are attached again before restarting, but only
                // when a camera is open.
                if (camera != null) {

                    camera.setPreviewDisplay(holder);

                    camera.setPreviewCallback(this);

                    camera.startPreview();

                }

            } catch (IOException e) {

                e.printStackTrace();

            }

        }

        firstChange = false;

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        Log.d("CameraPreview", "==============surfaceDestroyed==============");

        // The callback is removed first, so this view gets no more surface events.
        holder.removeCallback(this);

        stopPreview();

        CameraView view = (CameraView) this;

        // The Mats are released only after stopPreview has quit the worker's looper and released
        // the camera.
        if (view.grayMat != null) {

            view.grayMat.release();

        }

        if (view.frameMat != null) {

            view.frameMat.release();

        }

    }

}
