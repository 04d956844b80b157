package com.quanovo.chejiandan.bean;

public class SubmitGoodsListBean {

    private String DiscountNumber;
    private String BillPartDetailID;
    private int SortID;
    private String SalePrice;
    private String SaleQty;
    private String AmountMoney;
    private String CardDetailID;
    private String GoodsID;
    private String GoodsCode;
    private String GoodsName;
    private String DiscountPrice;
    private String BizTag;
    private String Comment;
    private String RealMoney;
    private String WorkIds;
    private String WorkName;
    private String CostPrice;
    private int PickingQty;
    private String Brand;
    private String FactoryCode;
    private String Spec;
    private String Unit;
    private String SaleManID;
    private String SaleManName;
    private String ServicePackDetailID;
    private String ServicePackID;
    private String ServicePackName;
    private String F2cAmountMoney;
    private String F2cDetailId;
    private String F2cDisountNumber;
    private String F2cDiscountType;

    public void setDiscountNumber(String DiscountNumber) {
        this.DiscountNumber = DiscountNumber;
    }

    public void setBillPartDetailID(String BillPartDetailID) {
        this.BillPartDetailID = BillPartDetailID;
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

    public String getGoodsID() {
        return GoodsID;
    }

    public void setGoodsID(String GoodsID) {
        this.GoodsID = GoodsID;
    }

    public void setGoodsCode(String GoodsCode) {
        this.GoodsCode = GoodsCode;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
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

    public void setCostPrice(String CostPrice) {
        this.CostPrice = CostPrice;
    }

    public void setPickingQty(int PickingQty) {
        this.PickingQty = PickingQty;
    }

    public void setBrand(String Brand) {
        this.Brand = Brand;
    }

    public void setFactoryCode(String FactoryCode) {
        this.FactoryCode = FactoryCode;
    }

    public void setSpec(String Spec) {
        this.Spec = Spec;
    }

    public void setUnit(String Unit) {
        this.Unit = Unit;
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
