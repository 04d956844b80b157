/*
 * Declares no members of its own and encloses ItemsBean, a mutable, Serializable project line, and
 * ItemsBean.Builder, a Serializable builderId and builderName pair. ItemsBean keeps pricing
 * values, f2c-prefixed fields, service pack, external supplier, saleMan and builder references,
 * and an int isDeposit. Nearly every field has a setter and a getter. The setters only store
 * values; setting unitPrice or workHours leaves amount and the discount values unchanged.
 */
package com.quanovo.chejiandan.bean;

import java.io.Serializable;
import java.util.List;

public class OperateProjectListBean implements Serializable {


    /**
     * With no serialVersionUID, the runtime derives one from the class shape, so changing members
     * can break reading earlier serialized copies. builderList holds Builder elements, which are
     * themselves Serializable and so do not block serialization.
     */
    public static class ItemsBean implements Serializable {

        private String discountPrice;
        private String discountNumber;
        private String amount;
        private String unitPrice;
        private String workHours;
        private String name;
        private String itemName;
        private String id;
        private String cardDetailID;
        /**
         * The f2c-prefixed fields (f2cDiscountType, f2cAmountMoney, f2cDetailId, f2cDisountNumber)
         * are stored apart from amount, discountNumber and discountPrice, and no code here copies
         * between them.
         */
        private String f2cDiscountType;
        /**
         * discountNumber_copy has only a setter, so a value saved there cannot be read back
         * through this class and does not change discountNumber.
         */
        private String discountNumber_copy;
        /**
         * servicePackID, servicePackDetailID and servicePackName are set independently, so
         * clearing the ID does not clear the name or detail ID.
         */
        private String servicePackID;
        private String servicePackDetailID;
        /**
         * sortID and categoryID have setters but no getters. name is also write-only, while
         * itemName has both accessors.
         */
        private String sortID;
        private String externalSupplierID;
        private String categoryID;
        /**
         * isDeposit is an int, not a boolean, so it reads 0 when unset. setIsDeposit accepts any
         * int value, not only 0 or 1.
         */
        private int isDeposit;
        /**
         * discountPriceOne has a getter only, so unlike the other price fields it cannot be
         * changed through this class.
         */
        private String discountPriceOne;
        private String bizTag;
        /**
         * builderId and builderName hold a single builder while builderList holds Builder entries.
         * Setting one does not update the other, so a caller changing builders must keep both in
         * step itself.
         */
        private String builderId;
        /**
         * setBuilderList stores the caller's list itself and getBuilderList returns that same
         * list, so edits through either side are shared.
         */
        private List<Builder> builderList;
        private String builderName;
        private String comment;
        /**
         * externalCostMoney, externalSupplierID and externalSupplierName are independent, so
         * setting the supplier ID does not fill in its name.
         */
        private String externalCostMoney;
        private String externalSupplierName;
        private String f2cAmountMoney;
        private String f2cDetailId;
        private String f2cDisountNumber;
        private String itemCode;
        private String itemType;
        private String saleManID;
        private String saleManName;
        private String servicePackName;

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountNumber(String discountNumber) {
            this.discountNumber = discountNumber;
        }

        public String getDiscountNumber() {
            return discountNumber;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAmount() {
            return amount;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setWorkHours(String workHours) {
            this.workHours = workHours;
        }

        public String getWorkHours() {
            return workHours;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemName() {
            return itemName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setCardDetailID(String cardDetailID) {
            this.cardDetailID = cardDetailID;
        }

        public String getCardDetailID() {
            return cardDetailID;
        }

        public void setF2cDiscountType(String f2cDiscountType) {
            this.f2cDiscountType = f2cDiscountType;
        }

        public String getF2cDiscountType() {
            return f2cDiscountType;
        }

        public void setDiscountNumber_copy(String discountNumber_copy) {
            this.discountNumber_copy = discountNumber_copy;
        }

        public void setServicePackID(String servicePackID) {
            this.servicePackID = servicePackID;
        }

        public String getServicePackID() {
            return servicePackID;
        }

        public void setServicePackDetailID(String servicePackDetailID) {
            this.servicePackDetailID = servicePackDetailID;
        }

        public String getServicePackDetailID() {
            return servicePackDetailID;
        }

        public void setSortID(String sortID) {
            this.sortID = sortID;
        }

        public void setExternalSupplierID(String externalSupplierID) {
            this.externalSupplierID = externalSupplierID;
        }

        public String getExternalSupplierID() {
            return externalSupplierID;
        }

        public void setCategoryID(String categoryID) {
            this.categoryID = categoryID;
        }

        public void setIsDeposit(int isDeposit) {
            this.isDeposit = isDeposit;
        }

        public int getIsDeposit() {
            return isDeposit;
        }

        public String getDiscountPriceOne() {
            return discountPriceOne;
        }

        public void setBizTag(String bizTag) {
            this.bizTag = bizTag;
        }

        public String getBizTag() {
            return bizTag;
        }

        public void setBuilderId(String builderId) {
            this.builderId = builderId;
        }

        public String getBuilderId() {
            return builderId;
        }

        public void setBuilderList(List<Builder> builderList) {
            this.builderList = builderList;
        }

        public List<Builder> getBuilderList() {
            return builderList;
        }

        public void setBuilderName(String builderName) {
            this.builderName = builderName;
        }

        public String getBuilderName() {
            return builderName;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getComment() {
            return comment;
        }

        public void setExternalCostMoney(String externalCostMoney) {
            this.externalCostMoney = externalCostMoney;
        }

        public String getExternalCostMoney() {
            return externalCostMoney;
        }

        public void setExternalSupplierName(String externalSupplierName) {
            this.externalSupplierName = externalSupplierName;
        }

        public String getExternalSupplierName() {
            return externalSupplierName;
        }

        public void setF2cAmountMoney(String f2cAmountMoney) {
            this.f2cAmountMoney = f2cAmountMoney;
        }

        public String getF2cAmountMoney() {
            return f2cAmountMoney;
        }

        public void setF2cDetailId(String f2cDetailId) {
            this.f2cDetailId = f2cDetailId;
        }

        public String getF2cDetailId() {
            return f2cDetailId;
        }

        public void setF2cDisountNumber(String f2cDisountNumber) {
            this.f2cDisountNumber = f2cDisountNumber;
        }

        public String getF2cDisountNumber() {
            return f2cDisountNumber;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getItemCode() {
            return itemCode;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public String getItemType() {
            return itemType;
        }

        public void setSaleManID(String saleManID) {
            this.saleManID = saleManID;
        }

        public String getSaleManID() {
            return saleManID;
        }

        public void setSaleManName(String saleManName) {
            this.saleManName = saleManName;
        }

        public String getSaleManName() {
            return saleManName;
        }

        public void setServicePackName(String servicePackName) {
            this.servicePackName = servicePackName;
        }

        public String getServicePackName() {
            return servicePackName;
        }

        /**
         * Pairs a builderId with a builderName. Both setters overwrite without checks, and the
         * class is Serializable like its enclosing ItemsBean.
         */
        public static class Builder implements Serializable {

            private String builderId;
            private String builderName;

            public void setBuilderId(String builderId) {
                this.builderId = builderId;
            }

            public String getBuilderId() {
                return builderId;
            }

            public void setBuilderName(String builderName) {
                this.builderName = builderName;
            }

            public String getBuilderName() {
                return builderName;
            }
        }
    }
}
