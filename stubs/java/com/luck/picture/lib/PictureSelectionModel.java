// Stand-in for PictureSelector 2.x (its served build needs unserved dependencies): only the members the app calls.
package com.luck.picture.lib;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final boolean camera;
    private int maxSelectNum = 9;

    PictureSelectionModel(PictureSelector selector, boolean camera) {
        this.selector = selector;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int max) { maxSelectNum = max; return this; }
    /**
     * Minimum count, grid span and selection mode are ignored because the system picker is used
     * instead of PictureSelector's own screen.
     */
    public PictureSelectionModel minSelectNum(int min) { return this; }
    public PictureSelectionModel imageSpanCount(int count) { return this; }
    public PictureSelectionModel selectionMode(int mode) { return this; }

    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            File file = new File(selector.activity.getExternalCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
            PictureSelector.cameraPath = file.getPath();
            // the camera writes through the app's FileProvider (res/xml/file_paths.xml)
            Uri output = FileProvider.getUriForFile(selector.activity, selector.activity.getPackageName() + ".fileprovider", file);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            PictureSelector.cameraPath = null;
            // The maximum only switches multiple selection on when it is above 1, and the picker
            // does not enforce a cap.
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        }
        selector.activity.startActivityForResult(intent, requestCode);
    }
}
