/*
 * Carries a shop state value as text, null when not filled, so callers compare it as a string.
 */
package com.quanovo.chejiandan.bean;

public class PartsMallNewShopState {

    private String dms_new_shop_state;

    public String getDms_new_shop_state() {
        return dms_new_shop_state;
    }
}
