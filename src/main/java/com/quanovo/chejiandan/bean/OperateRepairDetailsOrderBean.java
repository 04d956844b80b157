package com.quanovo.chejiandan.bean;

import java.util.List;

public class OperateRepairDetailsOrderBean {

    private List<BillPartDtailBean> BillPartDtail;
    private List<BillItemDtailBean> BillItemDtail;
    private String CarID;
    private String VIN;
    private String CustomerID;
    private String BizTag;
    private String CarTypeId;
    private String PlateNumber;
    private String CarModel;
    private String CustomerName;
    private String Milage;
    private String NextCareDate;
    private String WxMiniV2OpenID;
    private String F2cCardID;
    private String LevelID;
    private String PickNameID;
    private String PickName;
    private String Comment;
    private String RepairDescription;
    private String MobilePhone;
    private String NextCareMilageBillsheet;
    private String CardCode;
    private String CardID;
    private String NLevelID;
    private String InsuranceExpireDate;
    private String NextAuditDate;
    private String CompulsoryInsuranceDate;
    private String CommercialInsuranceDate;
    private String NextCareMilage;

    public List<BillPartDtailBean> getBillPartDtail() {
        return BillPartDtail;
    }

    public List<BillItemDtailBean> getBillItemDtail() {
        return BillItemDtail;
    }

    public String getCarID() {
        return CarID;
    }

    public String getVIN() {
        return VIN;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public String getBizTag() {
        return BizTag;
    }

    public String getCarTypeId() {
        return CarTypeId;
    }

    public String getPlateNumber() {
        return PlateNumber;
    }

    public String getCarModel() {
        return CarModel;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getMilage() {
        return Milage;
    }

    public String getNextCareDate() {
        return NextCareDate;
    }

    public String getWxMiniV2OpenID() {
        return WxMiniV2OpenID;
    }

    public String getF2cCardID() {
        return F2cCardID;
    }

    public String getLevelID() {
        return LevelID;
    }

    public String getPickNameID() {
        return PickNameID;
    }

    public String getPickName() {
        return PickName;
    }

    public String getComment() {
        return Comment;
    }

    public String getRepairDescription() {
        return RepairDescription;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getNextCareMilageBillsheet() {
        return NextCareMilageBillsheet;
    }

    public String getCardCode() {
        return CardCode;
    }

    public String getCardID() {
        return CardID;
    }

    public String getNLevelID() {
        return NLevelID;
    }

    public String getInsuranceExpireDate() {
        return InsuranceExpireDate;
    }

    public String getNextAuditDate() {
        return NextAuditDate;
    }

    public String getCompulsoryInsuranceDate() {
        return CompulsoryInsuranceDate;
    }

    public String getCommercialInsuranceDate() {
        return CommercialInsuranceDate;
    }

    public String getNextCareMilage() {
        return NextCareMilage;
    }

    public static class BillItemDtailBean {

        private String BizTag;
        private String CardDetailID;
        private String CategoryID;
        private String Comment;
        private String DiscountNumber;
        private String DiscountPrice;
        private String ExternalCostMoney;
        private String ExternalSupplierID;
        private String ExternalSupplierName;
        private String F2cAmountMoney;
        private String F2cDetailId;
        private String F2cDiscountType;
        private String F2cDisountNumber;
        private int IsDeposit;
        private String ItemCode;
        private String ItemID;
        private String ItemName;
        private String ItemType;
        private String Name;
        private String RealMoney;
        private String SaleManID;
        private String SaleManName;
        private String SalePrice;
        private String SaleQty;
        private String ServicePackDetailID;
        private String ServicePackID;
        private String ServicePackName;
        private String SortID;
        private String WorkerID;
        private String WorkerName;

        public String getBizTag() {
            return BizTag;
        }

        public String getCardDetailID() {
            return CardDetailID;
        }

        public String getCategoryID() {
            return CategoryID;
        }

        public String getComment() {
            return Comment;
        }

        public String getDiscountNumber() {
            return DiscountNumber;
        }

        public String getDiscountPrice() {
            return DiscountPrice;
        }

        public String getExternalCostMoney() {
            return ExternalCostMoney;
        }

        public String getExternalSupplierID() {
            return ExternalSupplierID;
        }

        public String getExternalSupplierName() {
            return ExternalSupplierName;
        }

        public String getF2cAmountMoney() {
            return F2cAmountMoney;
        }

        public String getF2cDetailId() {
            return F2cDetailId;
        }

        public String getF2cDiscountType() {
            return F2cDiscountType;
        }

        public String getF2cDisountNumber() {
            return F2cDisountNumber;
        }

        public int getIsDeposit() {
            return IsDeposit;
        }

        public String getItemCode() {
            return ItemCode;
        }

        public String getItemID() {
            return ItemID;
        }

        public String getItemName() {
            return ItemName;
        }

        public String getItemType() {
            return ItemType;
        }

        public String getName() {
            return Name;
        }

        public String getRealMoney() {
            return RealMoney;
        }

        public String getSaleManID() {
            return SaleManID;
        }

        public String getSaleManName() {
            return SaleManName;
        }

        public String getSalePrice() {
            return SalePrice;
        }

        public String getSaleQty() {
            return SaleQty;
        }

        public String getServicePackDetailID() {
            return ServicePackDetailID;
        }

        public String getServicePackID() {
            return ServicePackID;
        }

        public String getServicePackName() {
            return ServicePackName;
        }

        public String getSortID() {
            return SortID;
        }

        public String getWorkerID() {
            return WorkerID;
        }

        public String getWorkerName() {
            return WorkerName;
        }
    }

    public static class BillPartDtailBean {

        private String bizTag;
        private String brandName;
        private String cardDetailID;
        private String categoryID;
        private String changePrice;
        private String comment;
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
