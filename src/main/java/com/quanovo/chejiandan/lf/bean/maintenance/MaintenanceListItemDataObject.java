/*
 * Holds one item line with name, id, code, sheet id, quantity and amount as Strings, each with a
 * getter and setter. MaintenanceListItemObject keeps these lines in its itemData list.
 */
package com.quanovo.chejiandan.lf.bean.maintenance;

public class MaintenanceListItemDataObject
{
	private String ItemName;
	private String ItemID;
	private String AmountMoney;
	private String SheetID;
	private String ItemCode;
	private String SaleQty;

	public MaintenanceListItemDataObject()
	{

	}

	public void setItemCode(String ItemCode) {
		this.ItemCode = ItemCode;
	}

	public String getItemCode() {
		return ItemCode;
	}

	/**
	 * SaleQty and AmountMoney are text, so totals across lines need parsing first. A null or
	 * non-numeric value fails at that parse, not here.
	 */
	public void setSaleQty(String SaleQty) {
		this.SaleQty = SaleQty;
	}

	public String getSaleQty() {
		return SaleQty;
	}

	public void setAmountMoney(String AmountMoney) {
		this.AmountMoney = AmountMoney;
	}

	public String getAmountMoney() {
		return AmountMoney;
	}

	/**
	 * SheetID is stored as given; nothing here checks that it matches the ID of the
	 * MaintenanceListItemObject holding this line.
	 */
	public void setSheetID(String SheetID) {
		this.SheetID = SheetID;
	}

	public String getSheetID() {
		return SheetID;
	}

	public void setItemName(String ItemName)
	{
		this.ItemName = ItemName;
	}

	public String getItemName()
	{
		return ItemName;
	}

	public void setItemID(String ItemID)
	{
		this.ItemID = ItemID;
	}

	public String getItemID()
	{
		return ItemID;
	}

}
