/*
 * Holds a transfer-price setting as three strings. Only the rate goes through
 * StringUtils.getNullOrStringNum on read, and the type and car-type values come back as stored.
 */
package com.quanovo.chejiandan.bean.operate;

import com.quanovo.chejiandan.utils.StringUtils;

public class TranferSettingObject {
    private String transferPriceCarType;
    private String transferPriceRate;
    private String type;

    public String getType() {
        return type;
    }

    /**
     * Only this getter is normalized; getType and getTransferPriceCarType can return null.
     */
    public String getTransferPriceRate() {
        return StringUtils.getNullOrStringNum(transferPriceRate);
    }

    public String getTransferPriceCarType() {
        return transferPriceCarType;
    }
}
