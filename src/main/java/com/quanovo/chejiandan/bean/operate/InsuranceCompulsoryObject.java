/*
 * An insurance choice whose check flag a list can toggle. name and id are only read, while
 * insuranceName is only written and never read back in the class.
 */
package com.quanovo.chejiandan.bean.operate;

public class InsuranceCompulsoryObject {

    private boolean check;
    private String name;
    private String id;
    private String insuranceName;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public void setInsuranceName(String insuranceName) {
        this.insuranceName = insuranceName;
    }
}
