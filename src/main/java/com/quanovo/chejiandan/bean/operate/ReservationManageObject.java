package com.quanovo.chejiandan.bean.operate;

import java.util.ArrayList;
import java.util.List;

public class ReservationManageObject {

    private ArrayList<EntryOrderItemObject> items;

    public ArrayList<EntryOrderItemObject> getItems() {
        return items;
    }
}
