package com.raltelix.chengxin.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;

import com.netease.nis.ocr.OcrCropListener;
import com.netease.nis.ocr.OcrScanView;
import com.netease.nis.ocr.OcrScanner;
import com.netease.nis.ocr.TimeoutTask;
import com.raltelix.chengxin.StubServerRule;
import com.raltelix.stub.ShadowFileCamera;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J76: a caller scans one side of an ID card through OcrScanner (camera and native engine are stand-ins). The vendor's
 * service refuses every business key, so the crop is driven behind that check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFileCamera.class)
public class OcrScanTest {
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final List<Thread> threads = new CopyOnWriteArrayList<>();

    /** A scan view on screen, its camera facing a white card held inside the guide box, or nothing. */
    private OcrScanView scanView(boolean card) throws IOException {
        StubServerRule.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OcrScanView view = new OcrScanView(activity);
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        ImageView mask = view.maskView;
        Mat picture = new Mat(view.getHeight(), view.getWidth(), CvType.CV_8UC3, new Scalar(40, 40, 40));
        if (card) {
            Imgproc.rectangle(picture, new Point(mask.getLeft() + 20, mask.getTop() + 20),
                    new Point(mask.getRight() - 20, mask.getBottom() - 20), new Scalar(235, 235, 235), -1);
        }
        File file = File.createTempFile("camera", ".png");
        file.deleteOnExit();
        assertTrue(Imgcodecs.imwrite(file.getPath(), picture));
        System.setProperty("camera.image", file.getPath());
        view.cameraView.surfaceCreated(view.cameraView.getHolder()); // the window gives the view its surface
        return view;
    }

    /** Scans with start(), or (checked false) with what start() runs once the vendor's service accepts the key. */
    private void scan(OcrScanView view, int type, long timeout, boolean checked) {
        events.clear();
        OcrScanner scanner = OcrScanner.getInstance();
        scanner.init(view.getContext(), view, "ocr-business-key");
        scanner.setScanType(type);
        scanner.setTimeOut(timeout);
        scanner.setCropListener(new OcrCropListener() {
            @Override
            public void onSuccess(String imagePath) {
                threads.add(Thread.currentThread());
                events.add(imagePath);
            }

            @Override
            public void onError(int code, String msg) {
                events.add("error " + code + " " + msg);
            }

            @Override
            public void onOverTime() {
                events.add("overtime");
            }
        });
        if (checked) {
            scanner.start();
        } else {
            view.start();
            (scanner.timeoutTimer = new Timer("timeout")).schedule(new TimeoutTask(scanner), scanner.timeOut);
        }
        StubServerRule.until(() -> !events.isEmpty());
    }

    @Test
    public void scanningEachSideOfACardGivesItsCrop() throws Exception {
        OcrScanView view = scanView(true);
        ImageView mask = view.maskView;
        String[] names = {"back.jpg", "frontal.jpg"};
        for (int type : new int[]{OcrScanner.SCAN_TYPE_NATIONAL_EMBLEM, OcrScanner.SCAN_TYPE_AVATAR}) {
            scan(view, type, 60_000, false);
            assertEquals(Collections.singletonList(OcrScanner.getInstance().imageDir + "/" + names[type]), events);
            threads.get(0).join(5000); // the scan has stopped
            Mat crop = Imgcodecs.imread(events.get(0));
            assertEquals(mask.getWidth() - 39, crop.cols(), 1);
            assertEquals(mask.getHeight() - 39, crop.rows(), 1);
            Core.MinMaxLocResult gray = Core.minMaxLoc(crop.reshape(1));
            assertTrue("only the card: " + gray.minVal, gray.minVal > 200);
            threads.clear();
        }
    }

    @Test
    public void withNoCardInViewTheScanTimesOut() throws Exception {
        OcrScanView view = scanView(false);
        long start = System.currentTimeMillis();
        scan(view, OcrScanner.SCAN_TYPE_AVATAR, 1500, false);
        assertEquals(Collections.singletonList("overtime"), events);
        assertTrue(System.currentTimeMillis() - start >= 1500);
        assertFalse(new File(OcrScanner.getInstance().imageDir, "frontal.jpg").exists());
    }

    @Test
    public void theVendorsServiceRefusesTheBusinessKeySoStartEndsInOnError() throws Exception {
        scan(scanView(false), OcrScanner.SCAN_TYPE_AVATAR, 60_000, true);
        assertTrue(events.toString(), events.get(0).startsWith("error 403 "));
    }
}
