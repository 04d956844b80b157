package com.quanovo.chejiandan.bean;

import com.quanovo.chejiandan.lf.bean.transfer.TransferSheetGoodsBean;
import java.util.ArrayList;

public class OperateSupplierListBean {

    private ArrayList<TransferSheetGoodsBean> Items;
    private String TotalSize;

    public ArrayList<TransferSheetGoodsBean> getItems() {
        return Items;
    }

    public String getTotalSize() {
        return TotalSize;
    }

    public static class ItemsBean {

        private String id;
        private String supplierName;
        private String discountPriceOne;

        public String getId() {
            return id;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getDiscountPriceOne() {
            return discountPriceOne;
        }
    }
}
