/*
 * Pairs a code, which can be set and read, with an id that can only be set.
 */
package com.quanovo.chejiandan.bean.check;

public class BillSheetObject {

    private String code;
    private String id;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }
}
