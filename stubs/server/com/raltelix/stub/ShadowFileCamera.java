// Stand-in for the device camera (android.hardware.Camera under Robolectric): one back camera that sees the image file named by the setting camera.image.
package com.raltelix.stub;

import android.hardware.Camera;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/** Use with @Config(shadows = ShadowFileCamera.class); frames are NV21 at the preview size, ten a second. */
@Implements(Camera.class)
public class ShadowFileCamera extends ShadowCamera {
    private BufferedImage image;
    private volatile boolean on;

    @Implementation
    protected static int getNumberOfCameras() {
        // Fixed at one camera, where Android reports however many cameras the device has.
        return 1;
    }

    @Implementation
    protected static void getCameraInfo(int id, Camera.CameraInfo info) {
        // The id is ignored: every id reports a back camera at orientation 0, while Android gives
        // each camera its own facing and mounting angle.
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 0;
    }

    private BufferedImage image() {
        String path = System.getProperty("camera.image");
        try {
            if (image == null && path != null) image = ImageIO.read(new File(path));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return image;
    }

    /** The one preview size is the image's (even) size. */
    @Override
    @Implementation
    protected Camera.Parameters getParameters() {
        Camera.Parameters p = super.getParameters();
        if (image() != null) p.set("preview-size-values", (image.getWidth() & ~1) + "x" + (image.getHeight() & ~1));
        return p;
    }

    @Override
    @Implementation
    protected void startPreview() {
        super.startPreview();
        if (image() == null) return;
        Camera.Size size = super.getParameters().getPreviewSize();
        byte[] frame = nv21(image, size.width, size.height);
        on = true;
        // Repeats one still frame every 100 ms until stopPreview or release, where a real camera
        // delivers live frames.
        Thread feed = new Thread(() -> {
            while (on) {
                invokePreviewCallback(frame);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "camera");
        feed.setDaemon(true);
        feed.start();
    }

    @Override
    @Implementation
    protected void stopPreview() {
        on = false;
        super.stopPreview();
    }

    @Override
    @Implementation
    protected void release() {
        on = false;
        super.release();
    }

    /** The image scaled to w x h as an NV21 frame (full-range BT.601). */
    private static byte[] nv21(BufferedImage img, int w, int h) {
        byte[] f = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = img.getRGB(x * img.getWidth() / w, y * img.getHeight() / h);
                int r = rgb >> 16 & 255, g = rgb >> 8 & 255, b = rgb & 255;
                f[y * w + x] = (byte) ((77 * r + 150 * g + 29 * b) >> 8);
                if ((x & 1) == 0 && (y & 1) == 0) {
                    int o = w * h + y / 2 * w + x;
                    f[o] = (byte) (((128 * r - 107 * g - 21 * b) >> 8) + 128);
                    f[o + 1] = (byte) (((-43 * r - 85 * g + 128 * b) >> 8) + 128);
                }
            }
        }
        return f;
    }
}
