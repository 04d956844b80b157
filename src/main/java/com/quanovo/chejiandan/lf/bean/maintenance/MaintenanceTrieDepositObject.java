package com.quanovo.chejiandan.lf.bean.maintenance;

public class MaintenanceTrieDepositObject {

    private String SheetState;
    private String OrderSheetID;
    private String GoodsQty;
    private String CustomerName;
    private String MobilePhone;
    private String BillDate;
    private String PlateNumber;
    private String Days;
    private String Location;
    private String GoodsState;
    private boolean TimeOut;
    private String Id;

    public String getSheetState() {
        return SheetState;
    }

    public String getOrderSheetID() {
        return OrderSheetID;
    }

    public String getGoodsQty() {
        return GoodsQty;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getBillDate() {
        return BillDate;
    }

    public String getPlateNumber() {
        return PlateNumber;
    }

    public String getDays() {
        return Days;
    }

    public String getLocation() {
        return Location;
    }

    public String getGoodsState() {
        return GoodsState;
    }

    public boolean isTimeOut() {
        return TimeOut;
    }

    public String getId() {
        return Id;
    }
}
