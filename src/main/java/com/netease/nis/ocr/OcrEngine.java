package com.netease.nis.ocr;

public class OcrEngine {

    static {
        // Loads the native scanner once, when this class is first used.
        System.loadLibrary("ocr_scan");
    }


    public native static boolean init(String path, String file);

    public native static void destroy();

    public native static boolean ocrScan(
            byte[] data, int w, int h, int[] points,
            boolean isBack, long frontMatAddr, long backMatAddr);

}
