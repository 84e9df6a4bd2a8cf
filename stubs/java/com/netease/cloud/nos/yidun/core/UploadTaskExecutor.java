// Stand-in for the NetEase NOS uploader (not served): an upload task that can be cancelled.
package com.netease.cloud.nos.yidun.core;

import java.util.concurrent.Future;

public class UploadTaskExecutor {
    private final Future<?> future;

    public UploadTaskExecutor(Future<?> future) {
        this.future = future;
    }

    public void cancel() {
        future.cancel(true);
    }
}
