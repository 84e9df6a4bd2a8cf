/*
 * Real-name callbacks; the word-info success also hands over a WebView.
 */
package com.raltelix.chengxin.view;

import android.webkit.WebView;

public interface RealNameVew {
    void real_nameSuccess(String msg);

    void real_nameFailed();

    void real_wordInfoSuccess(String msg, WebView awebview);
}
