/*
 * Write-only record of one checked item: the setters fill it and nothing here reads it back, so
 * its capitalised fields are reached only by reflection, which goes by these names.
 */
package com.quanovo.chejiandan.bean.check;

public class OperateCheckSectionSaveObject {

    private String CheckedValueID;
    private String ID;
    private String ItemName;
    private String ValueType;

    public void setCheckedValueID(String checkedValueID) {
        this.CheckedValueID = checkedValueID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setItemName(String itemName) {
        this.ItemName = itemName;
    }

    public void setValueType(String valueType) {
        this.ValueType = valueType;
    }
}
