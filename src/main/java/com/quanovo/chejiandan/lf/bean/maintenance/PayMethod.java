/*
 * Names a payment method and tracks whether it is chosen. Selection starts false and changes
 * through setSelect, and the name field is also reachable directly within this package.
 */
package com.quanovo.chejiandan.lf.bean.maintenance;

public class PayMethod {
    private boolean isSelect = false;
    String PayName;
    public PayMethod(String PayName) {
        this.PayName = PayName;
    }

    public String getPayName() {
        return PayName;
    }

    public void setPayName(String PayName) {
        this.PayName = PayName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
