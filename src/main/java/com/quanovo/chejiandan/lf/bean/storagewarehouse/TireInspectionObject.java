/*
 * One inspection sheet that can be written with Java serialization: the tyre detail list plus the
 * sheet's ids, customer, car, comment and voice URL. Field names are capitalized, so with Gson's
 * default naming they map to JSON keys such as DetailList and PlateNumber exactly as written.
 */
package com.quanovo.chejiandan.lf.bean.storagewarehouse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TireInspectionObject implements Serializable {

    /**
     * setDetailList stores the given list by reference, so a later add through getDetailList
     * changes the caller's list, and passing null removes the empty default.
     */
    private List<TireInspectionItemObject> DetailList = new ArrayList<>(); // TireInspectionActivity adds the five tyres to it before any set
    /**
     * Most identifying fields are write-only; only DetailList, Comment and VoiceUrl have getters.
     */
    private String Id;
    private String Comment;
    private String VoiceUrl;
    private String PlateNumber;
    private String BillSheetID;
    private String BillSheetCode;
    private String CarID;
    private String CustomerID;
    private String MobilePhone;
    private String CustomerName;
    private String CarModel;

    public List<TireInspectionItemObject> getDetailList() {
        return DetailList;
    }

    public void setDetailList(List<TireInspectionItemObject> DetailList) {
        this.DetailList = DetailList;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String Comment) {
        this.Comment = Comment;
    }

    public String getVoiceUrl() {
        return VoiceUrl;
    }

    public void setVoiceUrl(String VoiceUrl) {
        this.VoiceUrl = VoiceUrl;
    }

    public void setPlateNumber(String PlateNumber) {
        this.PlateNumber = PlateNumber;
    }

    public void setBillSheetID(String BillSheetID) {
        this.BillSheetID = BillSheetID;
    }

    public void setBillSheetCode(String BillSheetCode) {
        this.BillSheetCode = BillSheetCode;
    }

    public void setCarID(String CarID) {
        this.CarID = CarID;
    }

    public void setCustomerID(String CustomerID) {
        this.CustomerID = CustomerID;
    }

    public void setMobilePhone(String MobilePhone) {
        this.MobilePhone = MobilePhone;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public void setCarModel(String CarModel) {
        this.CarModel = CarModel;
    }
}
