package com.netease.nis.alivedetected.camera;

import android.content.Context;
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
import android.view.WindowManager;

import com.netease.cloud.nos.yidun.core.UploadTaskExecutor;
import com.netease.nis.alivedetected.AliveDetector;
import com.netease.nis.alivedetected.NISCameraPreview;
import com.netease.nis.alivedetected.upload.DetectTaskHolder;
import com.netease.nis.basesdk.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Camera preview class
 */
@SuppressWarnings("deprecation")
public abstract class CameraSurfacePreview extends SurfaceView implements SurfaceHolder.Callback,
        Camera.PreviewCallback {
    public SurfaceHolder holder;
    public Camera camera;
    public Camera.Parameters parameters;
    public boolean initialSurface = true;
    public Handler handler;
    public Bundle frameData = new Bundle();
    public HandlerThread workThread;

    public CameraSurfacePreview(Context context) {
        super(context);
        initHolder();
    }

    public CameraSurfacePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHolder();
    }

    public CameraSurfacePreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHolder();
    }

    /**
     * Registers this view for surface callbacks, so surface changes restart the preview and
     * surface destruction tears it down. Push buffers are required for camera preview on older
     * platform versions and ignored on newer ones.
     */
    public final void initHolder() {
        this.holder = getHolder();
        this.holder.addCallback(this);
        this.holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * Runs on the camera callback thread. Each frame is handed to the work thread so processing
     * never blocks the camera. Frames are sent only while the work thread is alive and not
     * interrupted, so frames arriving after stopPreview are dropped.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (frameData != null && handler != null) {
            Bundle bundle = new Bundle();
            bundle.putByteArray("data", data);
            Message message = Message.obtain();
            message.setData(bundle);
            if (workThread != null && workThread.isAlive() && !workThread.isInterrupted()) {
                handler.sendMessage(message);
            }

        }
    }

    /**
     * Called on the work thread, with the width and height taken from the preview size set in
     * startPreview.
     */
    public abstract void onPreviewFrame(Camera camera, byte[] data, int width, int height);

    /**
     * Opens a camera only when none is open. Every call builds a new work thread and resets the
     * detection state, and stopPreview undoes both. The view must be a NISCameraPreview, or the
     * cast below throws.
     */
    public void startPreview() {
        Logger.d("CameraPreview", "==============startPreview==============");
        if (camera == null) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            int frontCameraId = -1;
            // Takes the first front-facing camera. If there is none, the id stays -1.
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);

                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    frontCameraId = i;
                    break;

                }

            }

            try {
                camera = Camera.open(frontCameraId);
                Logger.d("CameraPreview", "frontCameraId:" + frontCameraId);
            } catch (RuntimeException e) {
                e.printStackTrace();
                Logger.e("CameraPreview", "open camera failed:" + e.getMessage());
                camera = null;
            }
            if (camera != null) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(frontCameraId, cameraInfo);
                int rotation = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay().getRotation();
                int degrees = 0;
                switch (rotation) {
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
                // Example: a front camera with orientation 270 at rotation 0 gives (360 - 270) %
                // 360 = 90. At rotation 90 it gives (360 - 0) % 360 = 0. A back camera with
                // orientation 90 at rotation 0 gives 90.
                int displayOrientation;
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    // the front camera preview is mirrored
                    displayOrientation = (360 - (cameraInfo.orientation + degrees) % 360) % 360;
                } else {
                    displayOrientation = (cameraInfo.orientation - degrees + 360) % 360;
                }
                Logger.i("preview", "result is" + displayOrientation);
                camera.setDisplayOrientation(displayOrientation);

                parameters = camera.getParameters();
                List<Camera.Size> sizeList = parameters.getSupportedPreviewSizes();
                int w = this.getMeasuredWidth();
                int h = this.getMeasuredHeight();
                Camera.Size result = null;
                if (sizeList != null) {
                    for (Camera.Size size : sizeList) {
                        Logger.d("CameraPreview", "camera support size width:" + size.width + " height:" + size.height);
                    }
                    // Height over width is compared with camera width over height, because camera
                    // sizes are landscape while the view is portrait. Example: a 1080x1920 view
                    // gives 1.78, which matches a 1920x1080 size.
                    double targetRatio = (double) h / (double) w;
                    double minDiff = Double.MAX_VALUE;
                    // prefer a size close to the view's aspect ratio whose height is nearest to the view width
                    for (Camera.Size size : sizeList) {
                        double ratio = (double) size.width / (double) size.height;
                        // A size is kept only if its ratio is within 0.2 of the target and its
                        // height is strictly closer to the view width than the best so far. On a
                        // tie the earlier size wins.
                        if (Math.abs(ratio - targetRatio) > 0.2 || !(Math.abs(size.height - w) < minDiff)) {
                            continue;
                        }
                        minDiff = Math.abs(size.height - w);
                        result = size;
                    }
                    // When no size is close in ratio, the fallback ignores ratio and only matches
                    // height to the view width.
                    if (result == null) {
                        minDiff = Double.MAX_VALUE;
                        for (Camera.Size size : sizeList) {
                            if (Math.abs(size.height - w) < minDiff) {
                                minDiff = Math.abs(size.height - w);
                                result = size;
                            }
                        }
                    }
                }
                Log.d("CameraPreview", "surfaceview width:" + getWidth() + " surfaceview height:" + getHeight() + " " +
                        "choose" +
                        " width:" + result.width + " " +
                        "choose height:" + result.height);
                // The work thread reads this preview size back to report the frame dimensions.
                parameters.setPreviewSize(result.width, result.height);

                camera.setParameters(parameters);
                parameters.getPreviewFormat();
                camera.setPreviewCallback(this);
                try {
                    camera.setPreviewDisplay(holder);
                } catch (IOException e) {
                    e.printStackTrace();
                    Logger.e("CameraPreview", "setPreviewDisplay failed:" + e.getMessage());
                }
            }
            if (camera != null) {
                camera.startPreview();
            }
        }

        workThread = (new HandlerThread("work"));
        workThread.start();
        handler = new Handler(workThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Bundle bundle = msg.getData();
                byte[] data = bundle.getByteArray("data");
                if (data != null) {
                    // Reads camera and parameters when the message is handled, not when the frame
                    // arrived.
                    onPreviewFrame(camera, data, parameters.getPreviewSize().width, parameters.getPreviewSize().height);

                }
            }
        };

        NISCameraPreview preview = (NISCameraPreview) this;
        preview.isRunning = true;
        preview.actionIndex = new AtomicInteger(0);
        preview.currentAction = "";
        // cancel uploads left over from a previous detection
        UploadTaskExecutor uploadExecutor = DetectTaskHolder.uploadExecutor;
        if (uploadExecutor != null) {
            uploadExecutor.cancel();
            DetectTaskHolder.uploadExecutor = null;
        }
        UploadTaskExecutor extraUploadExecutor = DetectTaskHolder.extraUploadExecutor;
        if (extraUploadExecutor != null) {
            extraUploadExecutor.cancel();
            DetectTaskHolder.extraUploadExecutor = null;
        }
        // A "0" action is put in front, and each character becomes one action. Example: "12" gives
        // "012", the array ["0","1","2"] and a count of 3.
        preview.actions = "0" + AliveDetector.getInstance().actions;
        String[] actionArray = new String[preview.actions.length()];
        for (int i = 0; i < actionArray.length; i++) {
            actionArray[i] = String.valueOf(preview.actions.charAt(i));
        }
        preview.actionArray = actionArray;
        preview.actionCount = preview.actions.length();
        String hdActions = AliveDetector.getInstance().getHdActions();
        // With no HD actions, the existing list is left unchanged.
        if (hdActions != null) {
            ArrayList<String> hdActionList = new ArrayList<>();
            for (char c : hdActions.toCharArray()) {
                hdActionList.add(String.valueOf(c));
            }
            preview.hdActionList = hdActionList;
        }
        Logger.d("NISCameraPreview",
                "\u4ece\u670d\u52a1\u7aef\u83b7\u53d6\u5230\u7684\u547d\u4ee4\u4fe1\u606f\u4e3a:" + preview.actions
                + " \u9ad8\u6e05\u7167\u4fe1\u606f\u4e3a:" + preview.hdActionList);
        preview.isFinished = false;
    }

    /**
     * Clears the preview callback before release so no frame arrives on a released camera. Setting
     * the field to null makes the next startPreview reopen the camera.
     */
    public void stopPreview() {
        Logger.d("CameraPreview", "==============stopPreview==============");
        if (workThread != null) {
            workThread.quit();
            workThread.interrupt();
        }
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Logger.d("CameraPreview", "==============surfaceChanged==============");
        // The first change is skipped because startPreview already attached the display. Later
        // changes reattach the preview to the new surface. stopPreview failures, including a null
        // camera, are ignored.
        if (!initialSurface && this.holder.getSurface() != null) {
            try {
                camera.stopPreview();
            } catch (Exception e) {
                // nothing
            }
            try {
                if (camera != null) {
                    camera.setPreviewDisplay(this.holder);
                    camera.setPreviewCallback(this);
                    camera.startPreview();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        initialSurface = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logger.d("CameraPreview", "==============surfaceCreated==============");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logger.d("CameraPreview", "==============surfaceDestroyed==============");
        // Unregisters first, so no further surface events reach this view after teardown.
        holder.removeCallback(this);
        stopPreview();

    }
}
