/*
 * Gathers four payment values through setters only; as a Serializable object, a filled instance
 * can be handed on as one unit.
 */
package com.quanovo.chejiandan.bean;

import java.io.Serializable;

public class PayIntentObject implements Serializable {

    private String BizID;
    /**
     * Amount is kept as the text given; nothing here parses or checks it.
     */
    private String Amount;
    private String ParamInfo;
    private String PayType;

    public void setBizID(String BizID) {
        this.BizID = BizID;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public void setParamInfo(String ParamInfo) {
        this.ParamInfo = ParamInfo;
    }

    public void setPayType(String PayType) {
        this.PayType = PayType;
    }
}
