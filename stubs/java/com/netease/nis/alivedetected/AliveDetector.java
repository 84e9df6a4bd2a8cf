// Stand-in for NetEase liveness SDK (not served): holds the actions to detect; none are served here.
package com.netease.nis.alivedetected;

public class AliveDetector {
    private static final AliveDetector INSTANCE = new AliveDetector();
    public String actions = "";

    public static AliveDetector getInstance() {
        return INSTANCE;
    }

    public String getHdActions() {
        return null;
    }
}
