/*
 * Write-only body for adding a card: every field has a setter and none a getter, so its values
 * leave only through serialization, such as the Gson request converter. Field names become the
 * JSON keys, so renaming one changes what the server receives.
 */
package com.quanovo.chejiandan.lf.bean.card;

public class AddCardBean {

    private String customerName;
    private String customerId;
    private String mobilePhone;
    private String cardName;
    private String carState;
    private String cardSystemId;
    /**
     * validMonth is a primitive, so a card built without setValidMonth is sent with 0 rather than
     * leaving the key out.
     */
    private int validMonth;
    private String forever;
    private String validDate;
    private String expireTime;
    private String comment;

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCarState(String carState) {
        this.carState = carState;
    }

    public void setCardSystemId(String cardSystemId) {
        this.cardSystemId = cardSystemId;
    }

    public void setValidMonth(int validMonth) {
        this.validMonth = validMonth;
    }

    public void setForever(String forever) {
        this.forever = forever;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
