/*
 * Static helpers used by the screens: paging rows into an adapter, copying to the clipboard,
 * converting dp to pixels, drawing QR codes with an optional centre logo, taking view snapshots
 * and saving them to the public Pictures folder, and small text and package checks. Both snapshot
 * methods go through draw(), which paints a view onto a white bitmap. Messages are shown through
 * ToastUtils.
 */
package com.raltelix.chengxin.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.raltelix.chengxin.base.BaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonUtil {

    /**
     * Page 1 (isRefresh true) replaces the adapter's rows, later pages are appended. A null list
     * clears the rows.
     */
    public static void setListData(BaseQuickAdapter adapter, boolean isRefresh, List data, int pageSize) {
        // Callers pass isRefresh as page == 1. With 10 rows shown, page 2 with 10 more rows gives
        // 20.
        if (data == null) {
            adapter.setNewData(new ArrayList());
        } else if (isRefresh) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
    }

    public static void setListData(BaseQuickAdapter adapter, boolean isRefresh, List data, int pageSize, int a, int b) {
        setListData(adapter, isRefresh, data, pageSize);
    }

    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showToast("复制成功");
    }

    public static int dip2px(float dp) {
        // The +0.5f rounds to the nearest pixel before the cast truncates: at density 2.75, 10dp
        // is 27.5 and becomes 28, not 27.
        return (int) (dp * BaseApplication.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A width x height QR code of content, with logo (if any) in the middle at a fifth of the size.
     */
    public static Bitmap generateBitmap(String content, int width, int height, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // A margin of 1 keeps a one-module quiet border instead of ZXing's wider default.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            // Callers get null when encoding fails.
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major index: pixel (x, y) sits at y * width + x, and it is black where the
                // matrix bit is set.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        if (logo != null) {
            // A bitmap built from a pixel array is immutable, and a Canvas needs a mutable one, so
            // the code draws on a copy.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            int w = width / 5, h = height / 5;
            // For 500x500 the logo box is 100x100, from (200, 200) to (300, 300), and the logo is
            // scaled into it.
            int left = (width - w) / 2, top = (height - h) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + w, top + h), null);
        }
        return bitmap;
    }

    /**
     * The whole scroll content, not only the visible part.
     */
    public static Bitmap getBitmapByView(NestedScrollView scrollView) {
        int height = 0;
        // Adds up the children's laid-out heights, so content scrolled out of view is included.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        return draw(scrollView, scrollView.getWidth(), height);
    }

    public static Bitmap getViewGroupBitmap(ViewGroup viewGroup) {
        return draw(viewGroup, viewGroup.getWidth(), viewGroup.getHeight());
    }

    private static Bitmap draw(View view, int width, int height) {
        // Bitmap.createBitmap throws on a zero size, as happens before layout, so each side is at
        // least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Paints white first, so transparent parts of the view come out white.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    public static void saveToSystemGallery(Context context, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = ImageUtils.saveBitmapFile(bitmap, new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getPath());
        // Scanning the file lets gallery apps list it without waiting for a media rescan.
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
        // The save counts as successful when the written file has bytes.
        ToastUtils.showToast(file.length() > 0 ? "保存成功" : "保存失败");
    }

    /**
     * An android.resource:// uri for a drawable, usable where image urls are expected.
     */
    public static String getMipmapToUri(Context context, int resId) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId;
    }

    /**
     * "13812345678" becomes "138****5678"; other lengths are returned unchanged.
     */
    public static String hidePhone(Context context, String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        // Keeps the first three and the last four digits; substring(7) is characters 8 to 11.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static boolean isInstalledApp(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String ListToString(List<String> list) {
        // ["a", "b"] becomes "a,b".
        return TextUtils.join(",", list);
    }

    public static void toast(String msg) {
        ToastUtils.showToast(msg);
    }
}
