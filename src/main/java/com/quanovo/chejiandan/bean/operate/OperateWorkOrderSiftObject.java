/*
 * Filter settings for a work order list: start and end bounds for the bill date, the last pay time
 * and the finished time, plus a comment. Every field has a getter and a setter, so a filter screen
 * can fill the object and read it back, and any bound left unset stays null.
 */
package com.quanovo.chejiandan.bean.operate;

public class OperateWorkOrderSiftObject {

    /**
     * Each range is two independent strings. The class checks neither the format nor that the
     * start comes before the end.
     */
    private String billDateStartTime;
    private String billDateEndTime;
    private String lastPayTimeStartTime;
    private String lastPayTimeEndTime;
    private String finishedTimeStartTime;
    private String finishedTimeEndTime;
    /**
     * comment is free text kept apart from the three time ranges.
     */
    private String comment;

    /**
     * Setters only store the value, so clearing a bound means passing null.
     */
    public void setBillDateStartTime(String billDateStartTime) {
        this.billDateStartTime = billDateStartTime;
    }

    public String getBillDateStartTime() {
        return billDateStartTime;
    }

    public void setBillDateEndTime(String billDateEndTime) {
        this.billDateEndTime = billDateEndTime;
    }

    public String getBillDateEndTime() {
        return billDateEndTime;
    }

    public void setLastPayTimeStartTime(String lastPayTimeStartTime) {
        this.lastPayTimeStartTime = lastPayTimeStartTime;
    }

    public String getLastPayTimeStartTime() {
        return lastPayTimeStartTime;
    }

    public void setLastPayTimeEndTime(String lastPayTimeEndTime) {
        this.lastPayTimeEndTime = lastPayTimeEndTime;
    }

    public String getLastPayTimeEndTime() {
        return lastPayTimeEndTime;
    }

    public void setFinishedTimeStartTime(String finishedTimeStartTime) {
        this.finishedTimeStartTime = finishedTimeStartTime;
    }

    public String getFinishedTimeStartTime() {
        return finishedTimeStartTime;
    }

    public void setFinishedTimeEndTime(String finishedTimeEndTime) {
        this.finishedTimeEndTime = finishedTimeEndTime;
    }

    public String getFinishedTimeEndTime() {
        return finishedTimeEndTime;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }
}
