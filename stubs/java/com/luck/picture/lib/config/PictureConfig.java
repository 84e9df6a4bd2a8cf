// Stand-in for PictureSelector 2.x (its served build needs unserved dependencies): only the members the app calls.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
}
