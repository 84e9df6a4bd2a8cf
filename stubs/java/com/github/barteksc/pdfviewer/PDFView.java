// Stand-in for AndroidPdfViewer (its pdfium natives cannot load here): only the members the app calls.
// load() reads the document off the main thread and keeps its bytes; nothing is rendered.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PDFView extends RelativeLayout {
    private volatile byte[] document;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
