package com.quanovo.chejiandan.bean.operate;

import com.quanovo.chejiandan.bean.OperateProcureSelectGoodsBean;
import java.util.List;

public class OperatePurchaseGroupObject {

    private String CheckoutState;
    private String SupplierName;
    private String PurchaseCode;
    private String PurchaseTime;
    private boolean Check;
    private List<OperateProcureSelectGoodsBean.ItemsBean> ItemList;

    public String getCheckoutState() {
        return CheckoutState;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public String getPurchaseCode() {
        return PurchaseCode;
    }

    public String getPurchaseTime() {
        return PurchaseTime;
    }

    public boolean isCheck() {
        return Check;
    }

    public List<OperateProcureSelectGoodsBean.ItemsBean> getItemList() {
        return ItemList;
    }
}
