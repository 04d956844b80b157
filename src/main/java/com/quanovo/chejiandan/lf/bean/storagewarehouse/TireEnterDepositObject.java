package com.quanovo.chejiandan.lf.bean.storagewarehouse;

import java.util.List;

public class TireEnterDepositObject {

    private List<TrieDepositDetailsItemObject> detailList;
    private String sheetCode;
    private String plateNumber;
    private String id;
    private String customerName;

    public List<TrieDepositDetailsItemObject> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<TrieDepositDetailsItemObject> detailList) {
        this.detailList = detailList;
    }

    public String getSheetCode() {
        return sheetCode;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getId() {
        return id;
    }

    public String getCustomerName() {
        return customerName;
    }
}
