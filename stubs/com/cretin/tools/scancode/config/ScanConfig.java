// Stand-in for the unserved cretin scancode library: the scan settings passed to the ZBar scanners.
package com.cretin.tools.scancode.config;

import java.io.Serializable;

public class ScanConfig implements Serializable {

    private boolean showFlashlight;
    private boolean showGalary;
    private boolean needRing;

    public ScanConfig setShowFlashlight(boolean showFlashlight) {
        this.showFlashlight = showFlashlight;
        return this;
    }

    public ScanConfig setShowGalary(boolean showGalary) {
        this.showGalary = showGalary;
        return this;
    }

    public ScanConfig setNeedRing(boolean needRing) {
        this.needRing = needRing;
        return this;
    }
}
