/*
 * Wraps a list of EntryOrderItemObject rows; Items stays null until it is filled by reflection.
 */
package com.quanovo.chejiandan.bean.operate;

import com.quanovo.chejiandan.lf.bean.order.EntryOrderItemObject;
import java.util.ArrayList;

public class ReservationManageObject {

    private ArrayList<EntryOrderItemObject> Items;

    public ArrayList<EntryOrderItemObject> getItems() {
        return Items;
    }
}
