/*
 * Parcelable snapshot of car, card, customer, contact, mileage, care and insurance values, all
 * held as strings. Getters are the only public access, so values enter only through a Parcel or
 * from outside the class. writeToParcel and the Parcel constructor move all twenty-two fields in
 * one fixed order, which must stay identical on both sides.
 */
package com.quanovo.chejiandan.bean.check;

import android.os.Parcel;
import android.os.Parcelable;

public class OperateCheckDetailObject implements Parcelable {

    /**
     * Mileages and dates are strings as received; nothing here parses or checks them.
     */
    private String carID;
    private String cardCode;
    private String cardID;
    private String carModel;
    private String customerID;
    private String customerName;
    private String currentMileage;
    private String brandLogo;
    private String songCarRen;
    private String songCarRenPhone;
    private String plateNumber;
    private String carTypeID;
    private String vIN;
    private String mobilePhone;
    private String nLevelID;
    private String nextCareMilage;
    private String nextCareDate;
    private String nextAuditDate;
    private String insuranceExpireDate;
    private String insuranceCompanyID;
    private String compulsoryInsuranceDate;
    private String commercialInsuranceDate;

    public String getCarID() {
        return carID;
    }

    public String getCardCode() {
        return cardCode;
    }

    public String getCardID() {
        return cardID;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCurrentMileage() {
        return currentMileage;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getSongCarRen() {
        return songCarRen;
    }

    public String getSongCarRenPhone() {
        return songCarRenPhone;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getCarTypeID() {
        return carTypeID;
    }

    public String getvIN() {
        return vIN;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getnLevelID() {
        return nLevelID;
    }

    public String getNextCareMilage() {
        return nextCareMilage;
    }

    public String getNextCareDate() {
        return nextCareDate;
    }

    public String getNextAuditDate() {
        return nextAuditDate;
    }

    public String getInsuranceExpireDate() {
        return insuranceExpireDate;
    }

    public String getInsuranceCompanyID() {
        return insuranceCompanyID;
    }

    public String getCompulsoryInsuranceDate() {
        return compulsoryInsuranceDate;
    }

    public String getCommercialInsuranceDate() {
        return commercialInsuranceDate;
    }

    /**
     * Leaves all fields null, and no method here assigns them afterwards.
     */
    public OperateCheckDetailObject() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, because a Parcel carries no
     * field names. If the write side dropped carID, for example, cardCode's value would land in
     * carID and every later field would shift by one.
     */
    protected OperateCheckDetailObject(Parcel in) {
        // readString returns null where writeString stored null, so empty values survive the round
        // trip without breaking alignment.
        carID = in.readString();
        cardCode = in.readString();
        cardID = in.readString();
        carModel = in.readString();
        customerID = in.readString();
        customerName = in.readString();
        currentMileage = in.readString();
        brandLogo = in.readString();
        songCarRen = in.readString();
        songCarRenPhone = in.readString();
        plateNumber = in.readString();
        carTypeID = in.readString();
        vIN = in.readString();
        mobilePhone = in.readString();
        nLevelID = in.readString();
        nextCareMilage = in.readString();
        nextCareDate = in.readString();
        nextAuditDate = in.readString();
        insuranceExpireDate = in.readString();
        insuranceCompanyID = in.readString();
        compulsoryInsuranceDate = in.readString();
        commercialInsuranceDate = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to size arrays of them; the
     * Parcelable contract requires this name.
     */
    public static final Creator<OperateCheckDetailObject> CREATOR = new Creator<OperateCheckDetailObject>() {
        @Override
        public OperateCheckDetailObject createFromParcel(Parcel in) {
            return new OperateCheckDetailObject(in);
        }

        @Override
        public OperateCheckDetailObject[] newArray(int size) {
            return new OperateCheckDetailObject[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero marks that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the same order the Parcel constructor reads, from carID to
        // commercialInsuranceDate; flags is not used.
        dest.writeString(carID);
        dest.writeString(cardCode);
        dest.writeString(cardID);
        dest.writeString(carModel);
        dest.writeString(customerID);
        dest.writeString(customerName);
        dest.writeString(currentMileage);
        dest.writeString(brandLogo);
        dest.writeString(songCarRen);
        dest.writeString(songCarRenPhone);
        dest.writeString(plateNumber);
        dest.writeString(carTypeID);
        dest.writeString(vIN);
        dest.writeString(mobilePhone);
        dest.writeString(nLevelID);
        dest.writeString(nextCareMilage);
        dest.writeString(nextCareDate);
        dest.writeString(nextAuditDate);
        dest.writeString(insuranceExpireDate);
        dest.writeString(insuranceCompanyID);
        dest.writeString(compulsoryInsuranceDate);
        dest.writeString(commercialInsuranceDate);
    }
}
