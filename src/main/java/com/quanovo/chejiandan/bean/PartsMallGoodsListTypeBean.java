/*
 * Carries a goods type name as text, which is null when not filled.
 */
package com.quanovo.chejiandan.bean;

public class PartsMallGoodsListTypeBean {

    private String nameCn;

    public String getNameCn() {
        return nameCn;
    }
}
