/*
 * Holds one work order as a single object. A BillSheetBean header carries totals, state and
 * vehicle text, alongside CarInfoBean and CustomerInfoBean blocks, lists of item lines, part
 * lines, surcharges, payment lines and stay-in entries, and a bill date. Nested classes are static
 * and Serializable, so the whole graph, once filled, can be written as one object. Only
 * CheckoutDetailListBean has setters, so every other value is read back unchanged from what filled
 * it. Nothing here totals the lines or checks that header amounts match them.
 */
package com.quanovo.chejiandan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in any nested class, so each gets a computed one and any
 * field change makes earlier serialized copies fail to load.
 */
public class OperateWorkOrderDetailsBean implements Serializable {

    private BillSheetBean billSheet;
    private CarInfoBean carInfo;
    /**
     * Each list field stays null, not empty, when nothing filled it. Callers iterating
     * checkoutDetailList, billPartDetailList, billItemDetailList, billSurchargesList or
     * checkoutStayInSheetList must test for null first.
     */
    private List<CheckoutDetailListBean> checkoutDetailList;
    private List<BillPartDetailListBean> billPartDetailList;
    /**
     * customerInfo, carInfo and billSheet are also null when absent, so each needs a check before
     * its getters are used.
     */
    private CustomerInfoBean customerInfo;
    private List<BillItemDetailListBean> billItemDetailList;
    private List<BillSurchargesListBean> billSurchargesList;
    /**
     * billDate is text, separate from the header's createTime, lastPayTime and inventoryTime, and
     * no format is enforced on any of them.
     */
    private String billDate;
    private List<CheckoutStayInSheetListBean> checkoutStayInSheetList;

    /**
     * Getters return the stored references themselves, so a caller that edits a returned list or
     * nested object changes this order.
     */
    public BillSheetBean getBillSheet() {
        return billSheet;
    }

    public CarInfoBean getCarInfo() {
        return carInfo;
    }

    public List<CheckoutDetailListBean> getCheckoutDetailList() {
        return checkoutDetailList;
    }

    public List<BillPartDetailListBean> getBillPartDetailList() {
        return billPartDetailList;
    }

    public CustomerInfoBean getCustomerInfo() {
        return customerInfo;
    }

    public List<BillItemDetailListBean> getBillItemDetailList() {
        return billItemDetailList;
    }

    public List<BillSurchargesListBean> getBillSurchargesList() {
        return billSurchargesList;
    }

    public String getBillDate() {
        return billDate;
    }

    public List<CheckoutStayInSheetListBean> getCheckoutStayInSheetList() {
        return checkoutStayInSheetList;
    }

    /**
     * One stay-in entry: a name and a money amount, both text.
     */
    public static class CheckoutStayInSheetListBean implements Serializable {

        private String stayName;
        /**
         * The header also has a stayInMoney field; nothing here checks that it equals the sum of
         * these entries.
         */
        private String stayInMoney;

        public String getStayName() {
            return stayName;
        }

        public String getStayInMoney() {
            return stayInMoney;
        }
    }

    /**
     * One item line of the order, with every field as text: name and code, sale price, quantity,
     * discount, amount and real money, worker, external supplier and cost, service pack and sales
     * staff. Money and quantity values must be parsed before arithmetic. None is derived from
     * another here, so amountMoney and realMoney are whatever was filled in.
     */
    public static class BillItemDetailListBean implements Serializable {

        private String itemName;
        private String amountMoney;
        private String realMoney;
        private String salePrice;
        private String saleQty;
        private String discountNumber;
        private String comment;
        private String cardDetailID;
        private String discountPrice;
        private String workName;
        private String servicePackDetailID;
        private String externalSupplierID;
        private String f2cDiscountType;
        private String bizTag;
        private String itemID;
        private String itemCode;
        private String workerID;
        private String workerName;
        /**
         * sortID is text, so ordering lines by it as strings puts "10" before "9" because '1'
         * sorts below '9'; parse it first to order numerically.
         */
        private String sortID;
        private String externalSupplierName;
        private String externalCostMoney;
        private String itemType;
        private String servicePackID;
        private String servicePackName;
        private String saleManID;
        private String saleManName;

        public String getItemName() {
            return itemName;
        }

        public String getAmountMoney() {
            return amountMoney;
        }

        public String getRealMoney() {
            return realMoney;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getSaleQty() {
            return saleQty;
        }

        public String getDiscountNumber() {
            return discountNumber;
        }

        public String getComment() {
            return comment;
        }

        public String getCardDetailID() {
            return cardDetailID;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getWorkName() {
            return workName;
        }

        public String getServicePackDetailID() {
            return servicePackDetailID;
        }

        public String getExternalSupplierID() {
            return externalSupplierID;
        }

        public String getF2cDiscountType() {
            return f2cDiscountType;
        }

        public String getBizTag() {
            return bizTag;
        }

        public String getItemID() {
            return itemID;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getWorkerID() {
            return workerID;
        }

        public String getWorkerName() {
            return workerName;
        }

        public String getSortID() {
            return sortID;
        }

        public String getExternalSupplierName() {
            return externalSupplierName;
        }

        public String getExternalCostMoney() {
            return externalCostMoney;
        }

        public String getItemType() {
            return itemType;
        }

        public String getServicePackID() {
            return servicePackID;
        }

        public String getServicePackName() {
            return servicePackName;
        }

        public String getSaleManID() {
            return saleManID;
        }

        public String getSaleManName() {
            return saleManName;
        }
    }

    /**
     * One part line: goods code, name, brand, spec and factory code, quantities, prices and cost,
     * money fields, goods and line ids, service pack and sales staff, all as text.
     */
    public static class BillPartDetailListBean implements Serializable {

        private String goodsCode;
        private String brand;
        private String goodsName;
        private String spec;
        private String saleQty;
        private String factoryCode;
        private String discountPrice;
        /**
         * realMoney and amountMoney are stored side by side and never computed from price,
         * quantity or discount here.
         */
        private String realMoney;
        private String discountNumber;
        private String comment;
        private String salePrice;
        private String bizTag;
        private String workName;
        private String cardDetailID;
        private String servicePackDetailID;
        private String f2cDiscountType;
        /**
         * pickingQty, qty and saleQty are three independent text values; nothing here ties them
         * together.
         */
        private String pickingQty;
        private String id;
        private String goodsID;
        private String costPrice;
        private String qty;
        private String unit;
        private String servicePackID;
        private String servicePackName;
        private String saleManID;
        private String saleManName;
        private String erpID;
        private String amountMoney;

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getBrand() {
            return brand;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getSpec() {
            return spec;
        }

        public String getSaleQty() {
            return saleQty;
        }

        public String getFactoryCode() {
            return factoryCode;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getRealMoney() {
            return realMoney;
        }

        public String getDiscountNumber() {
            return discountNumber;
        }

        public String getComment() {
            return comment;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getBizTag() {
            return bizTag;
        }

        public String getWorkName() {
            return workName;
        }

        public String getCardDetailID() {
            return cardDetailID;
        }

        public String getServicePackDetailID() {
            return servicePackDetailID;
        }

        public String getF2cDiscountType() {
            return f2cDiscountType;
        }

        public String getPickingQty() {
            return pickingQty;
        }

        public String getId() {
            return id;
        }

        public String getGoodsID() {
            return goodsID;
        }

        public String getCostPrice() {
            return costPrice;
        }

        public String getQty() {
            return qty;
        }

        public String getUnit() {
            return unit;
        }

        public String getServicePackID() {
            return servicePackID;
        }

        public String getServicePackName() {
            return servicePackName;
        }

        public String getSaleManID() {
            return saleManID;
        }

        public String getSaleManName() {
            return saleManName;
        }

        public String getErpID() {
            return erpID;
        }

        public String getAmountMoney() {
            return amountMoney;
        }
    }

    /**
     * Header of the order: ids and codes, plate and VIN, customer and phone, money totals, card,
     * coupon, deposit and integral amounts, mileage and care data, signature and related sheet
     * references.
     */
    public static class BillSheetBean implements Serializable {

        /**
         * Every money amount in the header is text, so summing or comparing them needs parsing
         * with null handling.
         */
        private String stayInMoney;
        private String id;
        private String PMoney;
        private String totalReceiptsMoney;
        private String receiptMoney;
        private String code;
        private String plateNumber;
        /**
         * sheetState, payState and sheetType are the only int fields in the header. Each reads 0
         * when absent, and their codes are not defined in this class.
         */
        private int sheetState;
        private int payState;
        private String customerName;
        private String pickName;
        private int sheetType;
        private String amountMoney;
        private String recvedMoney;
        private String cardMoneyT;
        private String bizTag;
        private String currentMileage;
        private String comment;
        private String carModel;
        private String cardMoneyCDiscount;
        private String cardMoneyCWriteOff;
        private String checkSheetCode;
        private String checkSheetID;
        private String couponMoney;
        private String createTime;
        private String depositMoney;
        private String discountMoney;
        private String f2cCardCode;
        private String integralMoney;
        private String inventoryTime;
        private String lastPayTime;
        private String lastPayeeName;
        private String mobilePhone;
        private String nextCareDate;
        private String nextCareMilage;
        private String oilQuantity;
        private String operatorName;
        private String originalID;
        private String payShopName;
        private String receiptsMoney;
        private String repairDescription;
        private String shopID;
        private String signPic;
        private String storageSheetCode;
        private String storageSheetID;
        private String vIN;

        public String getStayInMoney() {
            return stayInMoney;
        }

        public String getId() {
            return id;
        }

        public String getPMoney() {
            return PMoney;
        }

        public String getTotalReceiptsMoney() {
            return totalReceiptsMoney;
        }

        public String getReceiptMoney() {
            return receiptMoney;
        }

        public String getCode() {
            return code;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public int getSheetState() {
            return sheetState;
        }

        public int getPayState() {
            return payState;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getPickName() {
            return pickName;
        }

        public int getSheetType() {
            return sheetType;
        }

        public String getAmountMoney() {
            return amountMoney;
        }

        public String getRecvedMoney() {
            return recvedMoney;
        }

        public String getCardMoneyT() {
            return cardMoneyT;
        }

        public String getBizTag() {
            return bizTag;
        }

        public String getCurrentMileage() {
            return currentMileage;
        }

        public String getComment() {
            return comment;
        }

        public String getCarModel() {
            return carModel;
        }

        public String getCardMoneyCDiscount() {
            return cardMoneyCDiscount;
        }

        public String getCardMoneyCWriteOff() {
            return cardMoneyCWriteOff;
        }

        public String getCheckSheetCode() {
            return checkSheetCode;
        }

        public String getCheckSheetID() {
            return checkSheetID;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDepositMoney() {
            return depositMoney;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public String getF2cCardCode() {
            return f2cCardCode;
        }

        public String getIntegralMoney() {
            return integralMoney;
        }

        public String getInventoryTime() {
            return inventoryTime;
        }

        public String getLastPayTime() {
            return lastPayTime;
        }

        public String getLastPayeeName() {
            return lastPayeeName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getNextCareDate() {
            return nextCareDate;
        }

        public String getNextCareMilage() {
            return nextCareMilage;
        }

        public String getOilQuantity() {
            return oilQuantity;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getOriginalID() {
            return originalID;
        }

        public String getPayShopName() {
            return payShopName;
        }

        public String getReceiptsMoney() {
            return receiptsMoney;
        }

        public String getRepairDescription() {
            return repairDescription;
        }

        public String getShopID() {
            return shopID;
        }

        public String getSignPic() {
            return signPic;
        }

        public String getStorageSheetCode() {
            return storageSheetCode;
        }

        public String getStorageSheetID() {
            return storageSheetID;
        }

        public String getvIN() {
            return vIN;
        }
    }

    /**
     * One surcharge: charged money and cost money as text. Field and getter names keep the Moeny
     * spelling, and since default serialization writes fields by name, renaming them changes the
     * serialized form.
     */
    public static class BillSurchargesListBean implements Serializable {

        private String surchargesMoeny;
        private String surchargesCostMoeny;

        public String getSurchargesMoeny() {
            return surchargesMoeny;
        }

        public String getSurchargesCostMoeny() {
            return surchargesCostMoeny;
        }
    }

    /**
     * One payment line, and the only nested class with setters, so callers may build or edit
     * payment lines in place. payMoney and payMethod are text.
     */
    public static class CheckoutDetailListBean implements Serializable {

        private String payMoney;
        private String payMethod;
        /**
         * payType is an int that defaults to 0, so a line whose type was never set reads as 0.
         */
        private int payType;

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMethod(String payMethod) {
            this.payMethod = payMethod;
        }

        public String getPayMethod() {
            return payMethod;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public int getPayType() {
            return payType;
        }
    }

    /**
     * Customer id, name and phone. customerName and mobilePhone also appear in the header, and
     * nothing here keeps the two copies equal.
     */
    public static class CustomerInfoBean implements Serializable {

        private String customerName;
        private String ID;
        private String mobilePhone;

        public String getCustomerName() {
            return customerName;
        }

        public String getID() {
            return ID;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }
    }

    /**
     * Vehicle block with id, plate, model, colour, logo, mileage and next care date and mileage.
     * plateNumber, carModel and the next-care values repeat header fields, and nothing here keeps
     * the copies in step.
     */
    public static class CarInfoBean implements Serializable {

        private String brandLogo;
        private String carModel;
        private String color;
        private String id;
        private String milage;
        private String nextCareDate;
        private String nextCareMilage;
        private String plateNumber;

        public String getBrandLogo() {
            return brandLogo;
        }

        public String getCarModel() {
            return carModel;
        }

        public String getColor() {
            return color;
        }

        public String getId() {
            return id;
        }

        public String getMilage() {
            return milage;
        }

        public String getNextCareDate() {
            return nextCareDate;
        }

        public String getNextCareMilage() {
            return nextCareMilage;
        }

        public String getPlateNumber() {
            return plateNumber;
        }
    }
}
