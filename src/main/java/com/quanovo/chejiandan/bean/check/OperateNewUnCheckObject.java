/*
 * Holds two lists side by side, offer items and repair items; both stay null unless filled
 * reflectively, since the class has no setter or constructor.
 */
package com.quanovo.chejiandan.bean.check;

import java.util.ArrayList;

public class OperateNewUnCheckObject {
    private ArrayList<OperateNewUnCheckOfferItemObject> offer;
    private ArrayList<OperateNewUnCheckRepairItemObject> repair;

    public ArrayList<OperateNewUnCheckOfferItemObject> getOffer() {
        return offer;
    }

    public ArrayList<OperateNewUnCheckRepairItemObject> getRepair() {
        return repair;
    }
}
