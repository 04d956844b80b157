/*
 * Carries a goods count as text, so parse it before using it as a number.
 */
package com.quanovo.chejiandan.bean;

public class PartsCartGoodsCountBean {

    private String count;

    public String getCount() {
        return count;
    }
}
