/*
 * Carries a single identifier string, exposed read-only through its getter and never changed by
 * this class.
 */
package com.quanovo.chejiandan.bean.mall;

public class BizUserObject {

    private String biz_user_id;

    public String getBiz_user_id() {
        return biz_user_id;
    }
}
