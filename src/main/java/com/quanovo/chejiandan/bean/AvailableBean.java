package com.quanovo.chejiandan.bean;

/**
 * The shop's module licences (queryAvailable): DMS, marketing and big data, each with its term, and
 * the parts-mall flag.
 */
public class AvailableBean {

    private boolean isDms;
    private boolean dmsTime;
    private boolean isMarketing;
    private boolean marketingTime;
    private boolean isBigDate;
    private boolean bigDateTime;
    private boolean mallDisabled;

    public boolean isIsDms() {
        return isDms;
    }

    public boolean isDmsTime() {
        return dmsTime;
    }

    public boolean isIsMarketing() {
        return isMarketing;
    }

    public boolean isMarketingTime() {
        return marketingTime;
    }

    public boolean isIsBigDate() {
        return isBigDate;
    }

    public boolean isBigDateTime() {
        return bigDateTime;
    }

    public boolean isMallDisabled() {
        return mallDisabled;
    }
}
