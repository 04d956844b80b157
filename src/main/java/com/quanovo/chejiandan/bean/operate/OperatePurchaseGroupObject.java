/*
 * Read-only purchase group with checkout state, supplier, purchase code and time, a check flag,
 * and its goods in itemList. The flag has no setter, so it keeps only what was filled. Any change
 * to the ItemsBean type of OperateProcureSelectGoodsBean also changes these lines.
 */
package com.quanovo.chejiandan.bean.operate;

import com.quanovo.chejiandan.bean.OperateProcureSelectGoodsBean;
import java.util.List;

public class OperatePurchaseGroupObject {

    private String checkoutState;
    private String supplierName;
    private String purchaseCode;
    private String purchaseTime;
    private boolean check;
    /**
     * getItemList hands out this list itself, so edits made through it change the group.
     */
    private List<OperateProcureSelectGoodsBean.ItemsBean> itemList;

    public String getCheckoutState() {
        return checkoutState;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getPurchaseCode() {
        return purchaseCode;
    }

    public String getPurchaseTime() {
        return purchaseTime;
    }

    public boolean isCheck() {
        return check;
    }

    public List<OperateProcureSelectGoodsBean.ItemsBean> getItemList() {
        return itemList;
    }
}
