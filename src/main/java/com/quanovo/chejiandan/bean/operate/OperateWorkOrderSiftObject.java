package com.quanovo.chejiandan.bean.operate;

public class OperateWorkOrderSiftObject {

    private String BillDateStartTime;
    private String BillDateEndTime;
    private String LastPayTimeStartTime;
    private String LastPayTimeEndTime;
    private String FinishedTimeStartTime;
    private String FinishedTimeEndTime;
    private String Comment;

    public void setBillDateStartTime(String billDateStartTime) {
        this.BillDateStartTime = billDateStartTime;
    }

    public String getBillDateStartTime() {
        return BillDateStartTime;
    }

    public void setBillDateEndTime(String billDateEndTime) {
        this.BillDateEndTime = billDateEndTime;
    }

    public String getBillDateEndTime() {
        return BillDateEndTime;
    }

    public void setLastPayTimeStartTime(String lastPayTimeStartTime) {
        this.LastPayTimeStartTime = lastPayTimeStartTime;
    }

    public String getLastPayTimeStartTime() {
        return LastPayTimeStartTime;
    }

    public void setLastPayTimeEndTime(String lastPayTimeEndTime) {
        this.LastPayTimeEndTime = lastPayTimeEndTime;
    }

    public String getLastPayTimeEndTime() {
        return LastPayTimeEndTime;
    }

    public void setFinishedTimeStartTime(String finishedTimeStartTime) {
        this.FinishedTimeStartTime = finishedTimeStartTime;
    }

    public String getFinishedTimeStartTime() {
        return FinishedTimeStartTime;
    }

    public void setFinishedTimeEndTime(String finishedTimeEndTime) {
        this.FinishedTimeEndTime = finishedTimeEndTime;
    }

    public String getFinishedTimeEndTime() {
        return FinishedTimeEndTime;
    }

    public void setComment(String comment) {
        this.Comment = comment;
    }

    public String getComment() {
        return Comment;
    }
}
