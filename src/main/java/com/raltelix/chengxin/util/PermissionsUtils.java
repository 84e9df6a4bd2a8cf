package com.raltelix.chengxin.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions not yet granted. The result comes back through
 * onRequestPermissionsResult, which the activity forwards here, and reaches the listener given to
 * the last chekPermissions call.
 */
public class PermissionsUtils {

    private static PermissionsUtils instance;
    private IPermissionsResult result;
    private int requestCode;

    public static PermissionsUtils getInstance() {
        if (instance == null) {
            instance = new PermissionsUtils();
        }
        return instance;
    }

    public void chekPermissions(Context context, int requestCode, String[] permissions, IPermissionsResult result) {
        this.result = result;
        this.requestCode = requestCode;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            this.result = null;
            result.passPermissons();
        } else {
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), requestCode);
        }
    }

    public void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions, int[] grantResults) {
        if (result == null || requestCode != this.requestCode) {
            return;
        }
        IPermissionsResult result = this.result;
        // A request that the system cancels comes back with no results, which is not a grant. The
        // listener stays for the answer to a request that is still in progress.
        if (grantResults.length == 0) {
            result.forbitPermissons();
            return;
        }
        this.result = null;
        for (int grant : grantResults) {
            if (grant != PackageManager.PERMISSION_GRANTED) {
                result.forbitPermissons();
                return;
            }
        }
        result.passPermissons();
    }

    public interface IPermissionsResult {
        void passPermissons();

        void forbitPermissons();
    }
}
