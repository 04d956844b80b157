/*
 * Holds a repair order: vehicle, customer, card and level data, upcoming care, audit and insurance
 * dates, and two line lists, one for goods lines and one for item lines. All fields are private
 * and have only getters, so nothing in the class fills them. Unassigned fields are null, except
 * the single int in the item line, which reads 0. Each getter returns its field as stored, lists
 * included, so callers that edit a list edit this order. Values such as milage, prices and
 * quantities are Strings and must be parsed, with null handled, before use.
 */
package com.quanovo.chejiandan.bean;

import java.util.List;

public class OperateRepairDetailsOrderBean {

    /**
     * The goods lines of the order, one BillPartDtailBean per entry. The list is null if never
     * assigned, so check for null before iterating.
     */
    private List<BillPartDtailBean> billPartDtail;
    /**
     * The item lines of the order, one BillItemDtailBean per entry. The same null rule applies as
     * for the goods list.
     */
    private List<BillItemDtailBean> billItemDtail;
    private String carID;
    /**
     * This field name is upper case, unlike its neighbours. Renaming it or changing its case
     * changes the name under which anything that fills fields reflectively will find it. The same
     * applies to NLevelID below.
     */
    private String VIN;
    private String customerID;
    private String bizTag;
    private String carTypeId;
    private String plateNumber;
    private String carModel;
    private String customerName;
    /**
     * Stored as text, so parse it before comparing or adding. A null or empty value must be
     * handled before parsing.
     */
    private String milage;
    private String nextCareDate;
    private String wxMiniV2OpenID;
    private String f2cCardID;
    private String levelID;
    private String pickNameID;
    private String pickName;
    private String comment;
    private String repairDescription;
    private String mobilePhone;
    /**
     * This field is kept apart from nextCareMilage at the end of the field list. The class holds
     * both values and derives neither from the other.
     */
    private String nextCareMilageBillsheet;
    private String cardCode;
    private String cardID;
    private String NLevelID;
    /**
     * This date and the three that follow are plain Strings. The class fixes no date format, so
     * any parsing depends on whatever the source supplies.
     */
    private String insuranceExpireDate;
    private String nextAuditDate;
    private String compulsoryInsuranceDate;
    private String commercialInsuranceDate;
    private String nextCareMilage;

    /**
     * Returns the stored list, not a copy. Adding or removing lines through it alters this order
     * directly.
     */
    public List<BillPartDtailBean> getBillPartDtail() {
        return billPartDtail;
    }

    public List<BillItemDtailBean> getBillItemDtail() {
        return billItemDtail;
    }

    public String getCarID() {
        return carID;
    }

    public String getVIN() {
        return VIN;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getBizTag() {
        return bizTag;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMilage() {
        return milage;
    }

    public String getNextCareDate() {
        return nextCareDate;
    }

    public String getWxMiniV2OpenID() {
        return wxMiniV2OpenID;
    }

    public String getF2cCardID() {
        return f2cCardID;
    }

    public String getLevelID() {
        return levelID;
    }

    public String getPickNameID() {
        return pickNameID;
    }

    public String getPickName() {
        return pickName;
    }

    public String getComment() {
        return comment;
    }

    public String getRepairDescription() {
        return repairDescription;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getNextCareMilageBillsheet() {
        return nextCareMilageBillsheet;
    }

    public String getCardCode() {
        return cardCode;
    }

    public String getCardID() {
        return cardID;
    }

    public String getNLevelID() {
        return NLevelID;
    }

    public String getInsuranceExpireDate() {
        return insuranceExpireDate;
    }

    public String getNextAuditDate() {
        return nextAuditDate;
    }

    public String getCompulsoryInsuranceDate() {
        return compulsoryInsuranceDate;
    }

    public String getCommercialInsuranceDate() {
        return commercialInsuranceDate;
    }

    public String getNextCareMilage() {
        return nextCareMilage;
    }

    /**
     * One item line of the order. Prices, quantities, discounts and money amounts are all Strings,
     * and none is computed from another here. A total shown for the line is therefore the stored
     * realMoney as given, not a product of salePrice and saleQty.
     */
    public static class BillItemDtailBean {

        private String bizTag;
        private String cardDetailID;
        private String categoryID;
        private String comment;
        /**
         * discountNumber and discountPrice sit alongside the separate f2c discount fields below.
         * The class combines none of them, so each must be read on its own.
         */
        private String discountNumber;
        private String discountPrice;
        private String externalCostMoney;
        private String externalSupplierID;
        private String externalSupplierName;
        private String f2cAmountMoney;
        private String f2cDetailId;
        private String f2cDiscountType;
        private String f2cDisountNumber;
        /**
         * The only primitive field in either line class. It defaults to 0 rather than null when no
         * value was written, so a missing value cannot be told apart from a real 0.
         */
        private int isDeposit;
        private String itemCode;
        private String itemID;
        private String itemName;
        private String itemType;
        private String name;
        /**
         * Kept as given rather than calculated, so it may differ from salePrice times saleQty.
         * Parse it before summing lines.
         */
        private String realMoney;
        private String saleManID;
        private String saleManName;
        private String salePrice;
        private String saleQty;
        private String servicePackDetailID;
        private String servicePackID;
        private String servicePackName;
        private String sortID;
        private String workerID;
        private String workerName;

        public String getBizTag() {
            return bizTag;
        }

        public String getCardDetailID() {
            return cardDetailID;
        }

        public String getCategoryID() {
            return categoryID;
        }

        public String getComment() {
            return comment;
        }

        public String getDiscountNumber() {
            return discountNumber;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getExternalCostMoney() {
            return externalCostMoney;
        }

        public String getExternalSupplierID() {
            return externalSupplierID;
        }

        public String getExternalSupplierName() {
            return externalSupplierName;
        }

        public String getF2cAmountMoney() {
            return f2cAmountMoney;
        }

        public String getF2cDetailId() {
            return f2cDetailId;
        }

        public String getF2cDiscountType() {
            return f2cDiscountType;
        }

        public String getF2cDisountNumber() {
            return f2cDisountNumber;
        }

        public int getIsDeposit() {
            return isDeposit;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getItemID() {
            return itemID;
        }

        public String getItemName() {
            return itemName;
        }

        public String getItemType() {
            return itemType;
        }

        public String getName() {
            return name;
        }

        public String getRealMoney() {
            return realMoney;
        }

        public String getSaleManID() {
            return saleManID;
        }

        public String getSaleManName() {
            return saleManName;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getSaleQty() {
            return saleQty;
        }

        public String getServicePackDetailID() {
            return servicePackDetailID;
        }

        public String getServicePackID() {
            return servicePackID;
        }

        public String getServicePackName() {
            return servicePackName;
        }

        public String getSortID() {
            return sortID;
        }

        public String getWorkerID() {
            return workerID;
        }

        public String getWorkerName() {
            return workerName;
        }
    }

    /**
     * One goods line of the order. Besides the fields it shares with the item line, it carries
     * goods data such as cost and change price, brand, factory code, spec, unit and picking
     * quantity. Every value is a String, so a missing one is null and none has a default.
     */
    public static class BillPartDtailBean {

        private String bizTag;
        private String brandName;
        private String cardDetailID;
        private String categoryID;
        private String changePrice;
        private String comment;
        /**
         * Cost, change, sale and discount prices are four independent Strings. Nothing here checks
         * how they relate, so code that compares them must parse each one and handle null.
         */
        private String costPrice;
        private String discountNumber;
        private String discountPrice;
        private String erpID;
        private String f2cAmountMoney;
        private String f2cDetailId;
        private String f2cDiscountType;
        private String f2cDisountNumber;
        private String factoryCode;
        private String goodsCode;
        private String goodsID;
        private String goodsName;
        private String id;
        /**
         * Three quantity fields sit side by side: pickingQty, qty and saleQty. The class derives
         * none from another, so each must be read and parsed on its own.
         */
        private String pickingQty;
        private String qty;
        private String realMoney;
        private String saleManID;
        private String saleManName;
        private String salePrice;
        private String saleQty;
        private String servicePackDetailID;
        private String servicePackID;
        private String servicePackName;
        private String spec;
        private String unit;
        private String workName;
        private String workerID;
        private String workerName;

        public String getBizTag() {
            return bizTag;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getCardDetailID() {
            return cardDetailID;
        }

        public String getCategoryID() {
            return categoryID;
        }

        public String getChangePrice() {
            return changePrice;
        }

        public String getComment() {
            return comment;
        }

        public String getCostPrice() {
            return costPrice;
        }

        public String getDiscountNumber() {
            return discountNumber;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getErpID() {
            return erpID;
        }

        public String getF2cAmountMoney() {
            return f2cAmountMoney;
        }

        public String getF2cDetailId() {
            return f2cDetailId;
        }

        public String getF2cDiscountType() {
            return f2cDiscountType;
        }

        public String getF2cDisountNumber() {
            return f2cDisountNumber;
        }

        public String getFactoryCode() {
            return factoryCode;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getGoodsID() {
            return goodsID;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getId() {
            return id;
        }

        public String getPickingQty() {
            return pickingQty;
        }

        public String getQty() {
            return qty;
        }

        public String getRealMoney() {
            return realMoney;
        }

        public String getSaleManID() {
            return saleManID;
        }

        public String getSaleManName() {
            return saleManName;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getSaleQty() {
            return saleQty;
        }

        public String getServicePackDetailID() {
            return servicePackDetailID;
        }

        public String getServicePackID() {
            return servicePackID;
        }

        public String getServicePackName() {
            return servicePackName;
        }

        public String getSpec() {
            return spec;
        }

        public String getUnit() {
            return unit;
        }

        public String getWorkName() {
            return workName;
        }

        public String getWorkerID() {
            return workerID;
        }

        public String getWorkerName() {
            return workerName;
        }
    }
}
