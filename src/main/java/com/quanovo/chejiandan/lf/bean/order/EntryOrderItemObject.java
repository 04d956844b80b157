/*
 * Holds one row of an entry order list as a plain mutable record: each private field is reached
 * only through its own getter and setter, with no checks, defaults or derived values. It
 * implements Serializable and holds only ints and Strings, so an instance can be written with Java
 * serialization as it is. Unset Strings read back as null and unset ints as 0, so a caller cannot
 * tell a missing number from a real zero.
 */
package com.quanovo.chejiandan.lf.bean.order;

import java.io.Serializable;

public class EntryOrderItemObject implements Serializable{

	/**
	 * PrintTimes, __row_number__, InventoryState and SheetType are the only ints; every other
	 * field is a String, so numeric text such as TotalMoney stays unparsed here.
	 */
	private int PrintTimes;
	private String Comment;
	private String OperatorName;
	private int __row_number__;
	private String CreateTime;

	private String UnionID;
	private String OperatorID;
	private String SheetTime;
	private String SupplierID;
	private int InventoryState;
	/**
	 * OperateName is a separate field from OperatorName with its own accessors; nothing here
	 * copies one into the other.
	 */
	private String OperateName;
	private String SupplierName;
	private String SheetCode;
	private int SheetType;
	/**
	 * TotalMoney is a String here but a double in OrderDetailObject.OtherInOutSheet, so moving it
	 * between the two needs the caller to parse or format it.
	 */
	private String TotalMoney;
	private String InventoryTime;
	private String ID;
	private String CustomerName;
	private String ShopID;
	private String RelevantPerson;
	/**
	 * shopName and InOutTypeName have setters here, unlike the same-named fields of
	 * OrderDetailObject.OtherInOutSheet, which expose getters only.
	 */
	private String shopName;
	private String InOutTypeName;

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getInOutTypeName() {
		return InOutTypeName;
	}

	/**
	 * The parameter differs from the field only in case, so the bare assignment writes the field
	 * without needing this.
	 */
	public void setInOutTypeName(String inOutTypeName) {
		InOutTypeName = inOutTypeName;
	}

	public void setPrintTimes(int PrintTimes){
	this.PrintTimes = PrintTimes;
 }
 public int getPrintTimes(){
	return this.PrintTimes;
 }
public void setComment(String Comment){
	this.Comment = Comment;
 }
 public String getComment(){
	return this.Comment;
 }
public void setOperatorName(String OperatorName){
	this.OperatorName = OperatorName;
 }
 public String getOperatorName(){
	return this.OperatorName;
 }
/**
 * The accessor names keep the field's leading and trailing double underscores unchanged.
 */
public void set__row_number__(int __row_number__){
	this.__row_number__ = __row_number__;
 }
 public int get__row_number__(){
	return this.__row_number__;
 }
public void setCreateTime(String CreateTime){
	this.CreateTime = CreateTime;
 }
 public String getCreateTime(){
	return this.CreateTime;
 }
public void setUnionID(String UnionID){
	this.UnionID = UnionID;
 }
 public String getUnionID(){
	return this.UnionID;
 }
public void setOperatorID(String OperatorID){
	this.OperatorID = OperatorID;
 }
 public String getOperatorID(){
	return this.OperatorID;
 }
public void setSheetTime(String SheetTime){
	this.SheetTime = SheetTime;
 }
 public String getSheetTime(){
	return this.SheetTime;
 }
public void setSupplierID(String SupplierID){
	this.SupplierID = SupplierID;
 }
 public String getSupplierID(){
	return this.SupplierID;
 }
public void setInventoryState(int InventoryState){
	this.InventoryState = InventoryState;
 }
 public int getInventoryState(){
	return this.InventoryState;
 }
public void setOperateName(String OperateName){
	this.OperateName = OperateName;
 }
 public String getOperateName(){
	return this.OperateName;
 }
public void setSupplierName(String SupplierName){
	this.SupplierName = SupplierName;
 }
 public String getSupplierName(){
	return this.SupplierName;
 }
public void setSheetCode(String SheetCode){
	this.SheetCode = SheetCode;
 }
 public String getSheetCode(){
	return this.SheetCode;
 }
public void setSheetType(int SheetType){
	this.SheetType = SheetType;
 }
 public int getSheetType(){
	return this.SheetType;
 }
public void setTotalMoney(String TotalMoney){
	this.TotalMoney = TotalMoney;
 }
 public String getTotalMoney(){
	return this.TotalMoney;
 }
public void setInventoryTime(String InventoryTime){
	this.InventoryTime = InventoryTime;
 }
 public String getInventoryTime(){
	return this.InventoryTime;
 }
public void setID(String ID){
	this.ID = ID;
 }
 public String getID(){
	return this.ID;
 }
public void setCustomerName(String CustomerName){
	this.CustomerName = CustomerName;
 }
 public String getCustomerName(){
	return this.CustomerName;
 }
public void setShopID(String ShopID){
	this.ShopID = ShopID;
 }
 public String getShopID(){
	return this.ShopID;
 }
public void setRelevantPerson(String RelevantPerson){
	this.RelevantPerson = RelevantPerson;
 }
 public String getRelevantPerson(){
	return this.RelevantPerson;
 }
}
