/*
 * Serializable record of one check item, filled through setters only: checked value id, item id
 * and name, value type, section name and id, and a photo list.
 */
package com.quanovo.chejiandan.bean.check;

import java.io.Serializable;

public class OperateCheckConstructInfo implements Serializable {

    private String CheckedValueID;
    private String ID;
    private String ItemName;
    private String ValueType;
    private String SectionName;
    private String SectionID;
    /**
     * PhotoList is one string, not a collection; how several photos fit into it is up to the
     * caller.
     */
    private String PhotoList;

    /**
     * Each setter takes a lower-camel parameter and assigns the matching upper-case field through
     * this.
     */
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

    public void setSectionName(String sectionName) {
        this.SectionName = sectionName;
    }

    public void setSectionID(String sectionID) {
        this.SectionID = sectionID;
    }

    public void setPhotoList(String photoList) {
        this.PhotoList = photoList;
    }
}
