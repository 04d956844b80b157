/*
 * Holds a list of id strings behind a getter only; it is null unless filled by reflection.
 */
package com.quanovo.chejiandan.bean;

import java.util.ArrayList;

public class OperateNewProcureSaveBean {

    private ArrayList<String> ids;

    public ArrayList<String> getIds() {
        return ids;
    }
}
