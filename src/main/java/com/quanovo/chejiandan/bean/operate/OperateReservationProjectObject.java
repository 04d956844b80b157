/*
 * Wraps the list of reservation projects; the list stays null until filled by reflection.
 */
package com.quanovo.chejiandan.bean.operate;

import java.util.ArrayList;

public class OperateReservationProjectObject {

    private ArrayList<ReservationProjectObject> Items;

    public ArrayList<ReservationProjectObject> getItems() {
        return Items;
    }
}
