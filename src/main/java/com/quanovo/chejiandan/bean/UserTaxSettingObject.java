/*
 * Read-only reply holding a list of DepositSlipOrderListObject entries and an inTaxRate string,
 * both null until filled.
 */
package com.quanovo.chejiandan.bean;

import com.quanovo.chejiandan.bean.operate.DepositSlipOrderListObject;
import java.util.ArrayList;

public class UserTaxSettingObject {

    private ArrayList<DepositSlipOrderListObject> purchaseShowSettingList;
    /**
     * The rate is text, so callers must parse it and handle null.
     */
    private String inTaxRate;

    public ArrayList<DepositSlipOrderListObject> getPurchaseShowSettingList() {
        return purchaseShowSettingList;
    }

    public String getInTaxRate() {
        return inTaxRate;
    }
}
