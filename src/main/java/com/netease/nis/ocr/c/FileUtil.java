/*
 * Copies bundled assets onto the file system and writes OpenCV images out as JPEG files.
 * copyAssets treats an asset path that lists no children as a single file and streams it to
 * destPath. Otherwise it creates the directory and recurses into each child, joining names with
 * File.separator on both the asset side and the destination side. Every call catches its own
 * exceptions, so a failed child is logged and its siblings are still copied. saveJpeg encodes a
 * Mat in memory and returns true only after it has written a non-empty encoding.
 */
package com.netease.nis.ocr.c;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import org.opencv.core.Mat;
import org.opencv.core.MatOfByte;
import org.opencv.imgcodecs.Imgcodecs;

public class FileUtil {

    public static void copyAssets(Context context, String assetPath, String destPath) {

        try {

            String[] list = context.getAssets().list(assetPath);

            // An empty listing is taken to mean a plain file. An asset directory with no children
            // also ends up here, and the open call then throws into the catch below.
            if (list.length <= 0) {

                InputStream inputStream = context.getAssets().open(assetPath);

                try {

                File file = new File(destPath);

                FileOutputStream outputStream = new FileOutputStream(file);

                try {

                byte[] bytes = new byte[1024];

                // Each pass reads at most 1024 bytes and writes only the count that read returned,
                // so the last partial chunk is written without padding.
                while (true) {

                    int read = inputStream.read(bytes);

                    if (read == -1) {

                        break;

                    }

                    outputStream.write(bytes, 0, read);

                }

                outputStream.flush();

                } finally {

                    outputStream.close();

                }

                } finally {

                    inputStream.close();

                }

            } else {

                File file = new File(destPath);

                if (!file.exists()) {

                    file.mkdirs();

                }

                for (String dir : list) {

                    copyAssets(context, assetPath + File.separator + dir, destPath + File.separator + dir);

                }

            }

        } catch (Exception e) {

            e.printStackTrace();

            Log.e("OCR", "复制文件失败:" + e.toString());

        }

    }

    public static boolean saveJpeg(Mat mat, File file) {

        try {

            MatOfByte matOfByte = new MatOfByte();

            //后缀名对应的就是JpgEncoder对应的编码手段
            Imgcodecs.imencode(".jpg", mat, matOfByte);

            byte[] bytes = matOfByte.toArray();

            // An empty encoding returns false before any output stream is opened, so the target
            // file is not created.
            if (bytes != null && bytes.length != 0) {

                FileOutputStream fos = new FileOutputStream(file);

                FileChannel channelOut = fos.getChannel();

                try {

                    channelOut.write(ByteBuffer.wrap(bytes));

                } finally {

                    channelOut.close();

                    fos.close();

                }

                return true;

            }

        } catch (IOException e) {

            e.printStackTrace();

        }

        return false;

    }

}
