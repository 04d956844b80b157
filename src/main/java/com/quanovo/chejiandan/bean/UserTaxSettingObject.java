package com.quanovo.chejiandan.bean;

import java.util.ArrayList;
import java.util.List;

public class UserTaxSettingObject {

    private ArrayList<DepositSlipOrderListObject> purchaseShowSettingList;
    private String inTaxRate;

    public ArrayList<DepositSlipOrderListObject> getPurchaseShowSettingList() {
        return purchaseShowSettingList;
    }

    public String getInTaxRate() {
        return inTaxRate;
    }
}
