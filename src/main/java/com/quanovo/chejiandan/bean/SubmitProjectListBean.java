package com.quanovo.chejiandan.bean;

public class SubmitProjectListBean {

    private String DiscountNumber;
    private int SortID;
    private String SalePrice;
    private String SaleQty;
    private String AmountMoney;
    private String CardDetailID;
    private String ItemID;
    private String ItemCode;
    private String ItemName;
    private String DiscountPrice;
    private String BizTag;
    private String Comment;
    private String RealMoney;
    private String WorkIds;
    private String WorkName;
    private String SaleManID;
    private String SaleManName;
    private String ServicePackDetailID;
    private String ServicePackID;
    private String ServicePackName;
    private String ExternalSupplierID;
    private String ExternalSupplierName;
    private String ExternalCostMoney;
    private String ItemType;
    private String F2cAmountMoney;
    private String F2cDetailId;
    private String F2cDisountNumber;
    private String F2cDiscountType;

    public void setDiscountNumber(String DiscountNumber) {
        this.DiscountNumber = DiscountNumber;
    }

    public void setSortID(int SortID) {
        this.SortID = SortID;
    }

    public void setSalePrice(String SalePrice) {
        this.SalePrice = SalePrice;
    }

    public void setSaleQty(String SaleQty) {
        this.SaleQty = SaleQty;
    }

    public void setAmountMoney(String AmountMoney) {
        this.AmountMoney = AmountMoney;
    }

    public void setCardDetailID(String CardDetailID) {
        this.CardDetailID = CardDetailID;
    }

    public void setItemID(String ItemID) {
        this.ItemID = ItemID;
    }

    public void setItemCode(String ItemCode) {
        this.ItemCode = ItemCode;
    }

    public void setItemName(String ItemName) {
        this.ItemName = ItemName;
    }

    public void setDiscountPrice(String DiscountPrice) {
        this.DiscountPrice = DiscountPrice;
    }

    public void setBizTag(String BizTag) {
        this.BizTag = BizTag;
    }

    public void setComment(String Comment) {
        this.Comment = Comment;
    }

    public void setRealMoney(String RealMoney) {
        this.RealMoney = RealMoney;
    }

    public void setWorkIds(String WorkIds) {
        this.WorkIds = WorkIds;
    }

    public void setWorkName(String WorkName) {
        this.WorkName = WorkName;
    }

    public void setSaleManID(String SaleManID) {
        this.SaleManID = SaleManID;
    }

    public void setSaleManName(String SaleManName) {
        this.SaleManName = SaleManName;
    }

    public void setServicePackDetailID(String ServicePackDetailID) {
        this.ServicePackDetailID = ServicePackDetailID;
    }

    public void setServicePackID(String ServicePackID) {
        this.ServicePackID = ServicePackID;
    }

    public void setServicePackName(String ServicePackName) {
        this.ServicePackName = ServicePackName;
    }

    public void setExternalSupplierID(String ExternalSupplierID) {
        this.ExternalSupplierID = ExternalSupplierID;
    }

    public void setExternalSupplierName(String ExternalSupplierName) {
        this.ExternalSupplierName = ExternalSupplierName;
    }

    public void setExternalCostMoney(String ExternalCostMoney) {
        this.ExternalCostMoney = ExternalCostMoney;
    }

    public void setItemType(String ItemType) {
        this.ItemType = ItemType;
    }

    public void setF2cAmountMoney(String F2cAmountMoney) {
        this.F2cAmountMoney = F2cAmountMoney;
    }

    public void setF2cDetailId(String F2cDetailId) {
        this.F2cDetailId = F2cDetailId;
    }

    public void setF2cDisountNumber(String F2cDisountNumber) {
        this.F2cDisountNumber = F2cDisountNumber;
    }

    public void setF2cDiscountType(String F2cDiscountType) {
        this.F2cDiscountType = F2cDiscountType;
    }
}
