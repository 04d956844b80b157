/*
 * Wraps one payment record together with a paid flag. The outer object holds a boolean and a
 * reference to a single LeSuaItem. The item is a flat holder of order, operator, sheet and money
 * fields, each with a plain getter and setter that do no checks and derive nothing. The flag and
 * the item's own payStatus are set separately, and nothing here keeps them in step.
 */
package com.quanovo.chejiandan.lf.bean.settlement;

public class LeSuaObject {

    /**
     * Null until setData runs; getData hands back the stored reference itself, so changes made
     * through it show up in this object.
     */
    private LeSuaItem data;
    /**
     * Defaults to false. Because the methods are getIsPay and setIsPay rather than isIsPay, bean
     * introspection reports a read-write property named isPay.
     */
    private boolean isPay;

    /**
     * Leaves data null and isPay false.
     */
    public LeSuaObject(){
    }

    public void setIsPay(boolean isPay) {
        this.isPay = isPay;
    }
    public boolean getIsPay() {
        return isPay;
    }

    public void setData(LeSuaItem data) {
        this.data = data;
    }
    public LeSuaItem getData() {
        return data;
    }





    /**
     * A non-static inner class, so each instance belongs to an enclosing LeSuaObject and plain
     * code must write outer.new LeSuaItem(). Its implicit constructor takes that outer object as a
     * parameter, so there is no true no-argument constructor.
     */
    public class LeSuaItem {
        private String authCode;
        private String comment;
        /**
         * Times stay as raw Strings with no parsing or format check, so comparing createTime or
         * payTime compares text only.
         */
        private String createTime;
        /**
         * A whole-number amount, while payMoney and receiptMoney are doubles; nothing here
         * converts between them.
         */
        private int fee;
        private String id;
        /**
         * moneyType, payMethod, payStatus and sheetType are int codes whose meanings are not
         * defined here; an unset one reads as 0, the same as an explicit 0.
         */
        private int moneyType;
        private String operatorID;
        private String operatorName;
        private String originPayOrderId;
        private int payMethod;
        /**
         * As a binary double, a value such as 0.1 is not held exactly, so sums of several amounts
         * can be off by tiny fractions.
         */
        private double payMoney;
        private String payOrderId;
        private int payStatus;
        private String payTime;
        private double receiptMoney;
        private String sheetCode;
        private String sheetId;
        private int sheetType;
        private String shopId;
        private String unionId;

        public void setAuthCode(String authCode) {
            this.authCode = authCode;
        }
        public String getAuthCode() {
            return authCode;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
        public String getComment() {
            return comment;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
        public String getCreateTime() {
            return createTime;
        }

        public void setFee(int fee) {
            this.fee = fee;
        }
        public int getFee() {
            return fee;
        }

        public void setId(String id) {
            this.id = id;
        }
        public String getId() {
            return id;
        }

        public void setMoneyType(int moneyType) {
            this.moneyType = moneyType;
        }
        public int getMoneyType() {
            return moneyType;
        }

        public void setOperatorID(String operatorID) {
            this.operatorID = operatorID;
        }
        public String getOperatorID() {
            return operatorID;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }
        public String getOperatorName() {
            return operatorName;
        }

        public void setOriginPayOrderId(String originPayOrderId) {
            this.originPayOrderId = originPayOrderId;
        }
        public String getOriginPayOrderId() {
            return originPayOrderId;
        }

        public void setPayMethod(int payMethod) {
            this.payMethod = payMethod;
        }
        public int getPayMethod() {
            return payMethod;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }
        public double getPayMoney() {
            return payMoney;
        }

        public void setPayOrderId(String payOrderId) {
            this.payOrderId = payOrderId;
        }
        public String getPayOrderId() {
            return payOrderId;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }
        public int getPayStatus() {
            return payStatus;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }
        public String getPayTime() {
            return payTime;
        }

        public void setReceiptMoney(double receiptMoney) {
            this.receiptMoney = receiptMoney;
        }
        public double getReceiptMoney() {
            return receiptMoney;
        }

        public void setSheetCode(String sheetCode) {
            this.sheetCode = sheetCode;
        }
        public String getSheetCode() {
            return sheetCode;
        }

        public void setSheetId(String sheetId) {
            this.sheetId = sheetId;
        }
        public String getSheetId() {
            return sheetId;
        }

        public void setSheetType(int sheetType) {
            this.sheetType = sheetType;
        }
        public int getSheetType() {
            return sheetType;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }
        public String getShopId() {
            return shopId;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }
        public String getUnionId() {
            return unionId;
        }

    }

}
