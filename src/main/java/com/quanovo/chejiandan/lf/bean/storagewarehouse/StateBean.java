/*
 * Two lists of integer states, orderState and locationState, each replaced whole; the lists are
 * stored and returned as given, not copied, and are null until set or parsed.
 */
package com.quanovo.chejiandan.lf.bean.storagewarehouse;

import java.util.List;

public class StateBean {

    private List<Integer> orderState;
    private List<Integer> locationState;

    public List<Integer> getOrderState() {
        return orderState;
    }

    public void setOrderState(List<Integer> orderState) {
        this.orderState = orderState;
    }

    public List<Integer> getLocationState() {
        return locationState;
    }

    public void setLocationState(List<Integer> locationState) {
        this.locationState = locationState;
    }
}
