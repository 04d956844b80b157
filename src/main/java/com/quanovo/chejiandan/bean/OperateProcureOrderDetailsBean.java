/*
 * Wraps one purchaseSheet record holding buyName, amountMoney, stayInMoney and an id field. Both
 * the outer class and the nested PurchaseSheetBean implement Serializable, which Java
 * serialization requires for the nested field to be written along with the outer object.
 */
package com.quanovo.chejiandan.bean;

import java.io.Serializable;

public class OperateProcureOrderDetailsBean implements Serializable {

    private PurchaseSheetBean purchaseSheet;

    public PurchaseSheetBean getPurchaseSheet() {
        return purchaseSheet;
    }

    public static class PurchaseSheetBean implements Serializable {

        private String buyName;
        private String amountMoney;
        private String stayInMoney;
        private String id;

        public String getBuyName() {
            return buyName;
        }

        public String getAmountMoney() {
            return amountMoney;
        }

        public String getStayInMoney() {
            return stayInMoney;
        }

        public String getId() {
            return id;
        }
    }
}
