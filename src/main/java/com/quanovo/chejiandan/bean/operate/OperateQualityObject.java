package com.quanovo.chejiandan.bean.operate;

public class OperateQualityObject {

    private String CheckPersonID;
    private String CheckPerson;
    private String CheckTime;
    private String CheckComment;
    private String Check;

    public void setCheckPersonID(String checkPersonID) {
        this.CheckPersonID = checkPersonID;
    }

    public void setCheckPerson(String checkPerson) {
        this.CheckPerson = checkPerson;
    }

    public void setCheckTime(String checkTime) {
        this.CheckTime = checkTime;
    }

    public void setCheckComment(String checkComment) {
        this.CheckComment = checkComment;
    }

    public void setCheck(String check) {
        this.Check = check;
    }
}
