/*
 * Holds one original app identifier string behind a plain getter and setter.
 */
package com.quanovo.chejiandan.bean;

public class AppOriginalIDBean {

    private String appOriginalID;

    public String getAppOriginalID() {
        return appOriginalID;
    }

    public void setAppOriginalID(String appOriginalID) {
        this.appOriginalID = appOriginalID;
    }
}
