package com.netease.nis.ocr.c;

import android.content.Context;

/**
 * Runs b's recursive asset copy on its own thread instead of the caller's.
 */
public class AssetCopyThread extends Thread {

    public final Context a;
    public final String b_3;
    public final String c;

    public AssetCopyThread(Context context, String assetPath, String destPath) {

        a = context;

        b_3 = assetPath;

        c = destPath;

    }

    @Override
    public void run() {

        b.a(a, b_3, c);

    }

}
