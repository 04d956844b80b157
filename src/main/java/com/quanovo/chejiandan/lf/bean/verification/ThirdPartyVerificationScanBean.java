/*
 * Holds a list of certificate items, a verify token and an order id, each read-only and null on a
 * new instance. Because the class is Serializable, a non-empty certificate list serializes only if
 * its item type is serializable too.
 */
package com.quanovo.chejiandan.lf.bean.verification;

import java.io.Serializable;
import java.util.ArrayList;

public class ThirdPartyVerificationScanBean implements Serializable {

    private ArrayList<ThirdPartyVerificationScanItemBean> certificates;
    private String verify_token;
    private String order_id;

    public ArrayList<ThirdPartyVerificationScanItemBean> getCertificates() {
        return certificates;
    }

    public String getVerify_token() {
        return verify_token;
    }

    public String getOrder_id() {
        return order_id;
    }
}
