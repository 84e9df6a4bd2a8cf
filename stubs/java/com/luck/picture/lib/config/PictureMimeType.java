// Stand-in for PictureSelector 2.x (its served build needs unserved dependencies): only the members the app calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
