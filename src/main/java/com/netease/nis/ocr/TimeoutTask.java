package com.netease.nis.ocr;

import java.util.TimerTask;

public class TimeoutTask extends TimerTask {

    public final OcrScanner scanner;

    public TimeoutTask(OcrScanner scanner) {
        this.scanner = scanner;
    }

    /**
     * Runs on the timer thread, not the main thread. Scanning is stopped before the listener hears
     * of the timeout.
     */
    @Override
    public void run() {
        scanner.stop();
        if (scanner.cropListener != null) {
            scanner.cropListener.onOverTime();
        }
    }
}
