package com.quanovo.chejiandan.bean;

import java.util.List;

public class OperateRepairDetailsOrderBean {

    private List<Object> BillPartDtail;
    private List<Object> BillItemDtail;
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

    public List<Object> getBillPartDtail() {
        return BillPartDtail;
    }

    public List<Object> getBillItemDtail() {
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
}
