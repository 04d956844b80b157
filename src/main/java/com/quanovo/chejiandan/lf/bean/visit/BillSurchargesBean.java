/*
 * Pairs a surcharge name with a comment in a Serializable bean with plain accessors. With no
 * serialVersionUID, any change to its members breaks reading older streams.
 */
package com.quanovo.chejiandan.lf.bean.visit;

import java.io.Serializable;

public class BillSurchargesBean implements Serializable {

    private String comment;
    private String surchargesName;

    public void setSurchargesName(String surchargesName) {
        this.surchargesName = surchargesName;
    }

    public String getSurchargesName() {
        return surchargesName;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }
}
