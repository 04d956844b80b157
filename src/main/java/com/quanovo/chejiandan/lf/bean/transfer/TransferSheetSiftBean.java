/*
 * Holds eight string fields: a state list, a start and an end time, out and in storage IDs and
 * names, and a handler name. Constructors and setters store values unchanged. Each getter passes
 * its field through StringUtils.getNullOrString, so callers read the normalised form, while
 * toString prints the raw fields.
 */
package com.quanovo.chejiandan.lf.bean.transfer;

import com.quanovo.chejiandan.utils.StringUtils;

public class TransferSheetSiftBean {
    private String outStorageName;
    private String stateList;
    private String transferTimeStartTime;
    private String transferTimeEndTime;
    private String outStorageID;
    private String handlerName;
    private String inStorageID;
    private String inStorageName;

    public TransferSheetSiftBean() {
    }

    /**
     * Sets five of the eight fields. outStorageName, inStorageID and inStorageName stay null until
     * their setters run, and their getters still pass that null through
     * StringUtils.getNullOrString.
     */
    public TransferSheetSiftBean(String stateList, String transferTimeStartTime, String transferTimeEndTime, String outStorageID, String handlerName) {
        this.stateList = stateList;
        this.transferTimeStartTime = transferTimeStartTime;
        this.transferTimeEndTime = transferTimeEndTime;
        this.outStorageID = outStorageID;
        this.handlerName = handlerName;
    }

    /**
     * As with every getter here, the field is read through StringUtils.getNullOrString rather than
     * returned raw.
     */
    public String getOutStorageName() {
        return StringUtils.getNullOrString(outStorageName);
    }

    public void setOutStorageName(String outStorageName) {
        this.outStorageName = outStorageName;
    }

    public String getInStorageID() {
        return StringUtils.getNullOrString(inStorageID);
    }

    public void setInStorageID(String inStorageID) {
        this.inStorageID = inStorageID;
    }

    public String getInStorageName() {
        return StringUtils.getNullOrString(inStorageName);
    }

    public void setInStorageName(String inStorageName) {
        this.inStorageName = inStorageName;
    }

    public String getStateList() {
        return StringUtils.getNullOrString(stateList);
    }

    /**
     * Stores the value unchanged, null included; normalisation happens only on read.
     */
    public void setStateList(String stateList) {
        this.stateList = stateList;
    }

    public String getTransferTimeStartTime() {
        return StringUtils.getNullOrString(transferTimeStartTime);
    }

    public void setTransferTimeStartTime(String transferTimeStartTime) {
        this.transferTimeStartTime = transferTimeStartTime;
    }

    public String getTransferTimeEndTime() {
        return StringUtils.getNullOrString(transferTimeEndTime);
    }

    public void setTransferTimeEndTime(String transferTimeEndTime) {
        this.transferTimeEndTime = transferTimeEndTime;
    }

    public String getOutStorageID() {
        return StringUtils.getNullOrString(outStorageID);
    }

    public void setOutStorageID(String outStorageID) {
        this.outStorageID = outStorageID;
    }

    public String getHandlerName() {
        return StringUtils.getNullOrString(handlerName);
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    /**
     * Prints the raw fields, so a null shows as the text null even though its getter normalises
     * it. outStorageName, inStorageID and inStorageName are not included.
     */
    @Override
    public String toString() {
        return "TransferSheetSiftBean{" +
                "stateList='" + stateList + '\'' +
                ", transferTimeStartTime='" + transferTimeStartTime + '\'' +
                ", transferTimeEndTime='" + transferTimeEndTime + '\'' +
                ", outStorageID='" + outStorageID + '\'' +
                ", handlerName='" + handlerName + '\'' +
                '}';
    }
}
