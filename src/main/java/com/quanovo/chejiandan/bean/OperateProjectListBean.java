package com.quanovo.chejiandan.bean;

public class OperateProjectListBean {


    public static class ItemsBean {

        private String discountPrice;
        private String discountNumber;
        private String amount;
        private String comment;
        private String unitPrice;
        private String bizTag;
        private String workHours;
        private String name;
        private String itemName;
        private String id;
        private String itemCode;
        private String cardDetailID;
        private String f2cDiscountType;
        private String discountNumber_copy;
        private String servicePackID;
        private String servicePackDetailID;
        private String servicePackName;
        private String builderId;
        private String builderName;
        private String sortID;
        private String externalSupplierID;
        private String categoryID;
        private int isDeposit;
        private String f2cAmountMoney;
        private String f2cDetailId;
        private String f2cDisountNumber;
        private String externalSupplierName;
        private String externalCostMoney;
        private String itemType;
        private String saleManID;
        private String saleManName;
        private String discountPriceOne;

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

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setBizTag(String bizTag) {
            this.bizTag = bizTag;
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

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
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

        public void setServicePackName(String servicePackName) {
            this.servicePackName = servicePackName;
        }

        public void setBuilderId(String builderId) {
            this.builderId = builderId;
        }

        public void setBuilderName(String builderName) {
            this.builderName = builderName;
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

        public void setF2cAmountMoney(String f2cAmountMoney) {
            this.f2cAmountMoney = f2cAmountMoney;
        }

        public void setF2cDetailId(String f2cDetailId) {
            this.f2cDetailId = f2cDetailId;
        }

        public void setF2cDisountNumber(String f2cDisountNumber) {
            this.f2cDisountNumber = f2cDisountNumber;
        }

        public void setExternalSupplierName(String externalSupplierName) {
            this.externalSupplierName = externalSupplierName;
        }

        public void setExternalCostMoney(String externalCostMoney) {
            this.externalCostMoney = externalCostMoney;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public void setSaleManID(String saleManID) {
            this.saleManID = saleManID;
        }

        public void setSaleManName(String saleManName) {
            this.saleManName = saleManName;
        }

        public String getDiscountPriceOne() {
            return discountPriceOne;
        }
    }
}
