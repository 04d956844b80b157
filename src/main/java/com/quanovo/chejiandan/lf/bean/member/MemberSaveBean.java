/*
 * Holds just the sheet ID returned after a member-level save.
 */
package com.quanovo.chejiandan.lf.bean.member;

public class MemberSaveBean {
    private String sheetID;

    public String getSheetID() {
        return sheetID;
    }
}
