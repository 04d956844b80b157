/*
 * Represents one entry of MaintenanceListObject's Items: shop, code, plate, mileage, car model,
 * customer, payment and money details. Its item lines and goods lines are held as lists of
 * MaintenanceListItemDataObject and MaintenanceListGoodsDataObject. Every field has a getter and
 * setter, and two boolean flags, isSelectProject and isSelectAccessory, sit beside the data.
 * Values such as mileage and received money stay Strings, while PayState, SheetState and the row
 * number are ints.
 */
package com.quanovo.chejiandan.lf.bean.maintenance;

import java.util.ArrayList;

public class MaintenanceListItemObject
{
	private String ShopName;
	private String Code;
	private String PlateNumber;
	private String CurrentMileage;
	private String LastPayTime;
	private String CarModel;
	private String F2cCardCode;
	private String Comment;
	private String LastPayMethod;
	/**
	 * PayState is a primitive int, so an unset value reads as 0 and cannot be told apart from an
	 * explicit 0.
	 */
	private int PayState;
	private String ID;
	private String BillDate;
	private String MobilePhone;
	private String CustomerName;
	private String RecvedMoney;

	/**
	 * __row_number__ is an int that defaults to 0. Its accessors repeat the underscores, so
	 * renaming the field means renaming both accessors too.
	 */
	private int __row_number__;
	/**
	 * Both lists start null, and their setters store the given ArrayList itself. Getters return
	 * null until a list is set, and later changes the caller makes to that list show up here.
	 */
	private ArrayList<MaintenanceListItemDataObject> itemData;
	private ArrayList<MaintenanceListGoodsDataObject> goodData;
	/**
	 * SheetState starts at -1 instead of Java's default 0, so an unset value reads back as -1 and
	 * stays distinct from a state of 0.
	 */
	private int SheetState = -1;
	public int getSheetState() {
		return SheetState;
	}

	public void setSheetState(int sheetState) {
		SheetState = sheetState;
	}

	/**
	 * Both selection flags start false and are independent of each other and of the lists. Setting
	 * one changes neither the other flag nor itemData and goodData.
	 */
	private boolean isSelectProject = false;

	public boolean isSelectProject() {
		return isSelectProject;
	}

	public void setSelectProject(boolean selectProject) {
		isSelectProject = selectProject;
	}

	private boolean isSelectAccessory = false;

	public boolean isSelectAccessory() {
		return isSelectAccessory;
	}

	public void setSelectAccessory(boolean selectAccessory) {
		isSelectAccessory = selectAccessory;
	}

	public String getCarModel() {
		return CarModel;
	}

	public void setCarModel(String CarModel) {
		this.CarModel = CarModel;
	}

	public void setComment(String Comment)
	{
		this.Comment = Comment;
	}

	public String getComment()
	{
		return Comment;
	}

	public void setPlateNumber(String PlateNumber)
	{
		this.PlateNumber = PlateNumber;
	}

	public String getPlateNumber()
	{
		return PlateNumber;
	}

	public void setShopName(String ShopName)
	{
		this.ShopName = ShopName;
	}

	public String getShopName()
	{
		return ShopName;
	}

	public void set__row_number__(int __row_number__)
	{
		this.__row_number__ = __row_number__;
	}

	public int get__row_number__()
	{
		return __row_number__;
	}


	public void setCurrentMileage(String CurrentMileage)
	{
		this.CurrentMileage = CurrentMileage;
	}

	public String getCurrentMileage()
	{
		return CurrentMileage;
	}

	public void setBillDate(String BillDate)
	{
		this.BillDate = BillDate;
	}

	public String getBillDate()
	{
		return BillDate;
	}

	public void setCode(String Code)
	{
		this.Code = Code;
	}

	public String getCode()
	{
		return Code;
	}

	public void setMobilePhone(String MobilePhone)
	{
		this.MobilePhone = MobilePhone;
	}

	public String getMobilePhone()
	{
		return MobilePhone;
	}

	public void setPayState(int PayState)
	{
		this.PayState = PayState;
	}

	public int getPayState()
	{
		return PayState;
	}

	public void setItemData(ArrayList<MaintenanceListItemDataObject> itemData)
	{
		this.itemData = itemData;
	}

	public ArrayList<MaintenanceListItemDataObject> getItemData()
	{
		return itemData;
	}

	public void setLastPayTime(String LastPayTime)
	{
		this.LastPayTime = LastPayTime;
	}

	public String getLastPayTime()
	{
		return LastPayTime;
	}

	public void setF2cCardCode(String F2cCardCode)
	{
		this.F2cCardCode = F2cCardCode;
	}

	public String getF2cCardCode()
	{
		return F2cCardCode;
	}

	public void setLastPayMethod(String LastPayMethod)
	{
		this.LastPayMethod = LastPayMethod;
	}

	public String getLastPayMethod()
	{
		return LastPayMethod;
	}

	public void setID(String ID)
	{
		this.ID = ID;
	}

	public String getID()
	{
		return ID;
	}




	public void setCustomerName(String CustomerName)
	{
		this.CustomerName = CustomerName;
	}

	public String getCustomerName()
	{
		return CustomerName;
	}

	public void setRecvedMoney(String RecvedMoney)
	{
		this.RecvedMoney = RecvedMoney;
	}

	/**
	 * Received money comes back as stored text, so comparing it with a total needs parsing first,
	 * for example new BigDecimal("100.00").
	 */
	public String getRecvedMoney()
	{
		return RecvedMoney;
	}


	public void setGoodData(ArrayList<MaintenanceListGoodsDataObject> goodData)
	{
		this.goodData = goodData;
	}

	public ArrayList<MaintenanceListGoodsDataObject> getGoodData()
	{
		return goodData;
	}

}
