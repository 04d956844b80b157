/*
 * Holds four read-only customer strings, with getters and no setters. A value that was never given
 * comes back as null.
 */
package com.quanovo.chejiandan.bean.marketing;

public class CollectorCustomerObject {

    private String wxNickName;
    private String mobilePhone;
    private String headImgurl;
    private String customerName;

    public String getWxNickName() {
        return wxNickName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getHeadImgurl() {
        return headImgurl;
    }

    public String getCustomerName() {
        return customerName;
    }

}
