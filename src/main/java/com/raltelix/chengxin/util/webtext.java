package com.raltelix.chengxin.util;

import android.webkit.WebView;

public class webtext {

    /**
     * Shows an HTML fragment from the server, with images scaled to the view width.
     */
    public static void webtext(String html, WebView webView) {
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
