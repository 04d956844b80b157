/*
 * Holds one visit's detail record as a flat set of strings, ints and one float. Most fields have a
 * plain setter that stores the argument unchanged and a getter that returns it. Nothing is
 * validated or derived. A field that was never set reads as the Java default: null for a String, 0
 * for an int, 0.0f for the float. Five fields have only a getter, so they change only through
 * means that write fields directly, such as Java deserialization or reflection. Implementing
 * Serializable lets the whole object travel through Java serialization, where the field names and
 * types make up the stored shape.
 */
package com.quanovo.chejiandan.lf.bean.visit;

import java.io.Serializable;

/**
 * Field names keep their mixed case exactly (Birthday, labelName, billId, carID), even where the
 * getter capitalises differently. Renaming a field or changing its case changes the serialized
 * form and breaks any mapping that binds by field name.
 */
public class VisitDetailBean implements Serializable {
    private String Birthday;
    private String BizCarModel;
    private String BizPickName;
    private String BizCarID;
    private String ShopName;
    private String SongCarRen;
    /**
     * Average is a float here, while VisitListItemBean holds a field of the same name as a String,
     * so copying between the two needs a parse or a format step.
     */
    private float Average;
    /**
     * Score is an int with no setter in this class, so it reads 0 unless something writes the
     * field directly.
     */
    private int Score;
    private String ShopWay;
    /**
     * LastVisitDay, FirstVisitDay, NextVisitDay, CreateTime, BillDate and Birthday are plain
     * strings, not date types. Comparing or sorting them is textual unless they are parsed first.
     */
    private String LastVisitDay;
    private String FirstVisitDay;
    private String CustomerName;
    private String ID;
    private String NextVisitDay;
    private String labelName;
    private String BizID;
    private String Comment;
    private String PlateNumber;
    private String Codes;
    private String CreateTime;
    private String VisitIsValid;
    private String PickName;
    private String BizTag;
    /**
     * BizType, VisitState and PayState are ints, so a value that was never supplied reads as 0 and
     * cannot be told apart from a real 0.
     */
    private int BizType;
    private int VisitState;
    private String BillDate;
    private String userName;
    private String Code;
    private String SongCarRenPhone;
    private String BizMobilePhone;
    private String BizCustomerName;
    private String CarModel;
    private int PayState;
    private String billId;
    private String BizCustomerID;
    private String MobilePhone;
    private String BizPlateNumber;
    private String LevelName;
    private String VisitPeople;
    /**
     * currentMileage is an int: it reads 0 when absent and accepts any int value, negative
     * included.
     */
    private int currentMileage;
    private String carID;
    private String customerID;
    /**
     * OperateName, QuestionnaireName, QuestionnaireID and VisitShopName, like Score, have a getter
     * but no setter. They stay null unless filled by something that writes fields directly.
     */
    private String OperateName;
    private String QuestionnaireName;
    private String QuestionnaireID;
    private String VisitShopName;

    public String getOperateName() {
        return OperateName;
    }

    public String getQuestionnaireName() {
        return QuestionnaireName;
    }

    public int getScore() {
        return Score;
    }

    public String getQuestionnaireID() {
        return QuestionnaireID;
    }

    public String getVisitShopName() {
        return VisitShopName;
    }

    public String getCarID() {
        return carID;
    }

    public void setCarID(String carID) {
        this.carID = carID;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    /**
     * Stores the mileage as given, with no range or sign check.
     */
    public void setCurrentMileage(int currentMileage) {
        this.currentMileage = currentMileage;
    }

    public int getCurrentMileage() {
        return currentMileage;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setSongCarRen(String SongCarRen) {
        this.SongCarRen = SongCarRen;
    }

    public String getSongCarRen() {
        return SongCarRen;
    }

    public void setBizTag(String BizTag) {
        this.BizTag = BizTag;
    }

    public String getBizTag() {
        return BizTag;
    }

    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setMobilePhone(String MobilePhone) {
        this.MobilePhone = MobilePhone;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    /**
     * setName writes the Name field declared at the bottom of the class. Java lets a method refer
     * to a field declared later, so the position of that declaration does not matter.
     */
    public void setName(String Name) {
        this.Name = Name;
    }

    public String getName() {
        return Name;
    }

    public void setShopWay(String ShopWay) {
        this.ShopWay = ShopWay;
    }

    public String getShopWay() {
        return ShopWay;
    }

    public void setLastVisitDay(String LastVisitDay) {
        this.LastVisitDay = LastVisitDay;
    }

    public String getLastVisitDay() {
        return LastVisitDay;
    }

    public void setFirstVisitDay(String FirstVisitDay) {
        this.FirstVisitDay = FirstVisitDay;
    }

    public String getFirstVisitDay() {
        return FirstVisitDay;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getID() {
        return ID;
    }

    public void setNextVisitDay(String NextVisitDay) {
        this.NextVisitDay = NextVisitDay;
    }

    public String getNextVisitDay() {
        return NextVisitDay;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setBizPlateNumber(String BizPlateNumber) {
        this.BizPlateNumber = BizPlateNumber;
    }

    public String getBizPlateNumber() {
        return BizPlateNumber;
    }

    public void setBizID(String BizID) {
        this.BizID = BizID;
    }

    public String getBizID() {
        return BizID;
    }

    public void setBizCarModel(String BizCarModel) {
        this.BizCarModel = BizCarModel;
    }

    public String getBizCarModel() {
        return BizCarModel;
    }

    public void setComment(String Comment) {
        this.Comment = Comment;
    }

    public String getComment() {
        return Comment;
    }

    public void setPlateNumber(String PlateNumber) {
        this.PlateNumber = PlateNumber;
    }

    public String getPlateNumber() {
        return PlateNumber;
    }

    public void setCodes(String Codes) {
        this.Codes = Codes;
    }

    public String getCodes() {
        return Codes;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setVisitIsValid(String VisitIsValid) {
        this.VisitIsValid = VisitIsValid;
    }

    public String getVisitIsValid() {
        return VisitIsValid;
    }

    public void setPickName(String PickName) {
        this.PickName = PickName;
    }

    public String getPickName() {
        return PickName;
    }

    /**
     * The float is kept as passed, with no rounding, so NaN, infinity or negative values are
     * stored unchanged.
     */
    public void setAverage(float Average) {
        this.Average = Average;
    }

    public float getAverage() {
        return Average;
    }

    public void setBizPickName(String BizPickName) {
        this.BizPickName = BizPickName;
    }

    public String getBizPickName() {
        return BizPickName;
    }

    public void setVisitState(int VisitState) {
        this.VisitState = VisitState;
    }

    public int getVisitState() {
        return VisitState;
    }

    public void setBizType(int BizType) {
        this.BizType = BizType;
    }

    public int getBizType() {
        return BizType;
    }

    public void setBillDate(String BillDate) {
        this.BillDate = BillDate;
    }

    public String getBillDate() {
        return BillDate;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getCode() {
        return Code;
    }

    public void setSongCarRenPhone(String SongCarRenPhone) {
        this.SongCarRenPhone = SongCarRenPhone;
    }

    public String getSongCarRenPhone() {
        return SongCarRenPhone;
    }

    public void setBizMobilePhone(String BizMobilePhone) {
        this.BizMobilePhone = BizMobilePhone;
    }

    public String getBizMobilePhone() {
        return BizMobilePhone;
    }

    public void setBizCustomerName(String BizCustomerName) {
        this.BizCustomerName = BizCustomerName;
    }

    public String getBizCustomerName() {
        return BizCustomerName;
    }

    public void setCarModel(String CarModel) {
        this.CarModel = CarModel;
    }

    public String getCarModel() {
        return CarModel;
    }

    /**
     * PayState is stored without any check against a set of allowed values.
     */
    public void setPayState(int PayState) {
        this.PayState = PayState;
    }

    public int getPayState() {
        return PayState;
    }

    public void setBizCarID(String BizCarID) {
        this.BizCarID = BizCarID;
    }

    public String getBizCarID() {
        return BizCarID;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getBillId() {
        return billId;
    }

    public void setBizCustomerID(String BizCustomerID) {
        this.BizCustomerID = BizCustomerID;
    }

    public String getBizCustomerID() {
        return BizCustomerID;
    }

    public void setLevelName(String LevelName) {
        this.LevelName = LevelName;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setVisitPeople(String VisitPeople) {
        this.VisitPeople = VisitPeople;
    }

    public String getVisitPeople() {
        return VisitPeople;
    }

    /**
     * Name is an ordinary instance field like the ones at the top: it starts as null and is
     * included in the serialized form.
     */
    private String Name;
}
