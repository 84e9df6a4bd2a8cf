// Stand-in for AndroidPdfViewer (its pdfium natives cannot load here): only the members the app calls.
// load() reads the document off the main thread and keeps its bytes; nothing is rendered, pages are counted.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {
    private volatile byte[] document;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Pages of the loaded document, 0 until it is loaded. */
    public int getPageCount() {
        if (document == null) return 0;
        Matcher m = Pattern.compile("/Type\\s*/Page(?!s)").matcher(new String(document, StandardCharsets.ISO_8859_1));
        int n = 0;
        while (m.find()) n++;
        return n;
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    public class Configurator {
        private final InputStream stream;

        Configurator(InputStream stream) {
            this.stream = stream;
        }

        public void load() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buf = new byte[8192];
                        for (int n; (n = stream.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                        }
                        stream.close();
                        document = out.toByteArray();
                    } catch (IOException | RuntimeException e) {
                        Log.e("PDFView", "load failed", e);
                    }
                }
            }).start();
        }
    }
}
