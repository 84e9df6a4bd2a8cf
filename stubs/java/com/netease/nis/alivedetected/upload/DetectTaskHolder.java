// Stand-in for NetEase liveness SDK (not served): the running upload tasks.
package com.netease.nis.alivedetected.upload;

import com.netease.cloud.nos.yidun.core.UploadTaskExecutor;

public class DetectTaskHolder {
    public static UploadTaskExecutor uploadExecutor;
    public static UploadTaskExecutor extraUploadExecutor;
}
