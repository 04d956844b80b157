/*
 * Two flags telling whether the customer record and the car record are complete; both start false
 * and have no setters.
 */
package com.quanovo.chejiandan.bean;

public class CartsPerfectStateObejct {

    private boolean perfectCustomer;
    private boolean perfectCar;

    public boolean isPerfectCustomer() {
        return perfectCustomer;
    }

    public boolean isPerfectCar() {
        return perfectCar;
    }
}
