/*
 * Outer class with no fields of its own, serving only as a namespace for the nested row type.
 */
package com.quanovo.chejiandan.bean.operate;

public class SuppliersPayManagerObject {

    /**
     * Static, so rows are built without an outer instance. Each row holds a supplier payment:
     * supplier, contact person and phone, money and total money as strings, a code and the payee
     * time, all read-only.
     */
    public static class SuppliersPayManagerItemObject {
        private String supplierName;
        private String money;
        private String contactor;
        private String mobilePhone;
        private String totalMoney;
        private String code;
        private String payeeTime;

        public String getSupplierName() {
            return supplierName;
        }

        public String getMoney() {
            return money;
        }

        public String getContactor() {
            return contactor;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getCode() {
            return code;
        }

        public String getPayeeTime() {
            return payeeTime;
        }
    }
}
