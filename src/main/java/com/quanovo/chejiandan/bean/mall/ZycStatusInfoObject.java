/*
 * Holds two status values and an exhibition stock value. With no setters or assignments, each
 * getter returns null unless the fields are filled by means such as reflection.
 */
package com.quanovo.chejiandan.bean.mall;

public class ZycStatusInfoObject {

    private String intell_status;
    private String own_intell_status;
    private String exhibition_stock;

    public String getIntell_status() {
        return intell_status;
    }

    public String getOwn_intell_status() {
        return own_intell_status;
    }

    public String getExhibition_stock() {
        return exhibition_stock;
    }
}
