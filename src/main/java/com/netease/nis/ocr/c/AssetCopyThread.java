package com.netease.nis.ocr.c;

import android.content.Context;

/**
 * Runs FileUtil's recursive asset copy on its own thread instead of the caller's.
 */
public class AssetCopyThread extends Thread {

    public final Context context;
    public final String assetPath;
    public final String destPath;

    public AssetCopyThread(Context context, String assetPath, String destPath) {

        this.context = context;

        this.assetPath = assetPath;

        this.destPath = destPath;

    }

    @Override
    public void run() {

        FileUtil.copyAssets(context, assetPath, destPath);

    }

}
