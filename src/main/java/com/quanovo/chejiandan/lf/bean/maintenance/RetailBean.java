/*
 * Holds a car id and a customer id as mutable strings. Both start null until their setters run.
 */
package com.quanovo.chejiandan.lf.bean.maintenance;

public class RetailBean {
    String CarID;

    public String getCarID() {
        return CarID;
    }

    public void setCarID(String carID) {
        CarID = carID;
    }

    String CustomerID;

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }
}
