// Stand-in for NetEase liveness SDK (not served): the detection state of a camera preview; frame analysis needs the native engine, so it stays abstract.
package com.netease.nis.alivedetected;

import android.content.Context;
import android.util.AttributeSet;

import com.netease.nis.alivedetected.camera.CameraSurfacePreview;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class NISCameraPreview extends CameraSurfacePreview {
    public boolean isRunning;
    public AtomicInteger actionIndex;
    public String currentAction;
    public String actions;
    public String[] actionArray;
    public int actionCount;
    public ArrayList<String> hdActionList = new ArrayList<>();
    public boolean isFinished;

    public NISCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
