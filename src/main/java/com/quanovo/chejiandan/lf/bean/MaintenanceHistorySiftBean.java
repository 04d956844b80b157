/*
 * Holds five text filter values, each starting as an empty string rather than null, with plain get
 * and set access and no checks.
 */
package com.quanovo.chejiandan.lf.bean;

public class MaintenanceHistorySiftBean {
    private String State = "";
    private String checkoutState = "";
    private String checkoutType = "";
    private String pickName = "";
    private String name = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState() {
        return State;
    }

    /**
     * The field is State with a capital S, so the lower-case parameter is a separate name and no
     * this prefix is needed; passing null replaces the empty default.
     */
    public void setState(String state) {
        State = state;
    }

    public String getCheckoutState() {
        return checkoutState;
    }

    public void setCheckoutState(String checkoutState) {
        this.checkoutState = checkoutState;
    }

    public String getCheckoutType() {
        return checkoutType;
    }

    public void setCheckoutType(String checkoutType) {
        this.checkoutType = checkoutType;
    }

    public String getPickName() {
        return pickName;
    }

    public void setPickName(String pickName) {
        this.pickName = pickName;
    }
}
