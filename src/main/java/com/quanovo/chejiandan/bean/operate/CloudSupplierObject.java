package com.quanovo.chejiandan.bean.operate;

import java.util.ArrayList;
import java.util.List;

public class CloudSupplierObject {

    private ArrayList<CloudSuppliersItemObject> items;

    public ArrayList<CloudSuppliersItemObject> getItems() {
        return items;
    }

    public static class CloudSuppliersItemObject {
    }
}
