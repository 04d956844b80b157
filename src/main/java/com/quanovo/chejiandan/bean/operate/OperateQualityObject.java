/*
 * Write-only quality check record: who checked, by id and by name, when, the comment and the
 * result. Every field is a string set by its setter, and nothing in the class reads them back, so
 * they are reached only reflectively, under these names.
 */
package com.quanovo.chejiandan.bean.operate;

public class OperateQualityObject {

    private String checkPersonID;
    private String checkPerson;
    private String checkTime;
    private String checkComment;
    private String check;

    public void setCheckPersonID(String checkPersonID) {
        this.checkPersonID = checkPersonID;
    }

    public void setCheckPerson(String checkPerson) {
        this.checkPerson = checkPerson;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public void setCheckComment(String checkComment) {
        this.checkComment = checkComment;
    }

    public void setCheck(String check) {
        this.check = check;
    }
}
