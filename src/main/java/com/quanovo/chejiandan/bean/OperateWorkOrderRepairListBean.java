/*
 * Holds one page of repair work order rows plus a total count. Each ItemsBean row keeps customer,
 * vehicle, money and state values as plain fields, with amounts and quantities stored as text, so
 * callers must parse them before any arithmetic. Both classes implement Serializable, so a whole
 * page, list included, can go through Java serialization. Nothing is validated: null strings and
 * zero or false primitives pass through unchanged.
 */
package com.quanovo.chejiandan.bean;

import java.io.Serializable;
import java.util.List;

public class OperateWorkOrderRepairListBean implements Serializable {

    /**
     * getItems returns this same list object, not a copy, so a caller's edits to it change this
     * page. For Java serialization the list must itself be serializable, such as an ArrayList.
     */
    private List<ItemsBean> Items;
    /**
     * There is no setter, so getTotalSize returns 0 unless the field is filled from outside this
     * class.
     */
    private int TotalSize;

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> items) {
        Items = items;
    }

    public int getTotalSize() {
        return TotalSize;
    }

    /**
     * One repair order row. Unset strings read null, the int codes read 0 and the flags read
     * false. A row built with only a few setters therefore returns these defaults for every other
     * field.
     */
    public static class ItemsBean implements Serializable {

        private String id;
        private String carID;
        private String customerName;
        private String plateNumber;
        /**
         * Money fields such as amountMoney, discountMoney, cardMoneyT and recvedMoney are text,
         * for example "120.50". Parse them and handle null before doing sums.
         */
        private String amountMoney;
        private String billDate;
        private String bizTag;
        private String brandLogo;
        private String cardMoneyT;
        private String carModel;
        private String code;
        private String comment;
        private String customerID;
        private String discountMoney;
        private String estimatedDeliveryTime;
        /**
         * The flag fields keep their is prefix, and their setters are named setIsCheck,
         * setIsDelete, setIsFinished and setIsWorker to match.
         */
        private boolean isCheck;
        private boolean isDelete;
        private boolean isFinished;
        private boolean isWorker;
        private String lastPayTime;
        private String managerName;
        private String mobilePhone;
        /**
         * payState, sheetState and sheetType are int codes with no range check here.
         */
        private int payState;
        private String pickName;
        /**
         * getPickQty returns this text as stored, so "3" must be parsed before it can be used as a
         * count.
         */
        private String pickQty;
        private String pickTime;
        private String recvedMoney;
        private int sheetState;
        private int sheetType;
        private String VIN;
        private String workName;
        /**
         * Only a getter exists, so this reads null unless the field is filled from outside this
         * class.
         */
        private String discountPriceOne;

        public void setId(String id) {
            this.id = id;
        }

        public void setCarID(String carID) {
            this.carID = carID;
        }

        public String getCarID() {
            return carID;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public void setAmountMoney(String amountMoney) {
            this.amountMoney = amountMoney;
        }

        public void setBillDate(String billDate) {
            this.billDate = billDate;
        }

        public void setBizTag(String bizTag) {
            this.bizTag = bizTag;
        }

        public void setBrandLogo(String brandLogo) {
            this.brandLogo = brandLogo;
        }

        public void setCardMoneyT(String cardMoneyT) {
            this.cardMoneyT = cardMoneyT;
        }

        public void setCarModel(String carModel) {
            this.carModel = carModel;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCustomerID(String customerID) {
            this.customerID = customerID;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }

        public void setEstimatedDeliveryTime(String estimatedDeliveryTime) {
            this.estimatedDeliveryTime = estimatedDeliveryTime;
        }

        public void setIsCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }

        public void setIsDelete(boolean isDelete) {
            this.isDelete = isDelete;
        }

        public void setIsFinished(boolean isFinished) {
            this.isFinished = isFinished;
        }

        public void setIsWorker(boolean isWorker) {
            this.isWorker = isWorker;
        }

        public void setLastPayTime(String lastPayTime) {
            this.lastPayTime = lastPayTime;
        }

        public void setManagerName(String managerName) {
            this.managerName = managerName;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public void setPayState(int payState) {
            this.payState = payState;
        }

        public void setPickName(String pickName) {
            this.pickName = pickName;
        }

        public void setPickQty(String pickQty) {
            this.pickQty = pickQty;
        }

        public void setPickTime(String pickTime) {
            this.pickTime = pickTime;
        }

        public void setRecvedMoney(String recvedMoney) {
            this.recvedMoney = recvedMoney;
        }

        public void setSheetState(int sheetState) {
            this.sheetState = sheetState;
        }

        public void setSheetType(int sheetType) {
            this.sheetType = sheetType;
        }

        public void setVIN(String VIN) {
            this.VIN = VIN;
        }

        public void setWorkName(String workName) {
            this.workName = workName;
        }

        public String getDiscountPriceOne() {
            return discountPriceOne;
        }

        /**
         * The id that setId stores: the order screens read it back through this spelling.
         */
        public String getID() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getPickQty() {
            return pickQty;
        }
    }
}
