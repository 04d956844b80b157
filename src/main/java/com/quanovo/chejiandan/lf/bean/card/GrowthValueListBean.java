package com.quanovo.chejiandan.lf.bean.card;

/**
 * Read-only record of one growth-value change: its type and count as ints, the remaining count as
 * a string, plus the card code, shop name and creation time.
 */
public class GrowthValueListBean {

    private int changeType;
    private int changeCount;
    private String lastCount;
    private String cardCode;
    private String shopName;
    private String createTime;

    public int getChangeType() {
        return changeType;
    }

    public int getChangeCount() {
        return changeCount;
    }

    public String getLastCount() {
        return lastCount;
    }

    public String getCardCode() {
        return cardCode;
    }

    public String getShopName() {
        return shopName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
