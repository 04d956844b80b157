/*
 * Holds one goods line: quantity, name, id, code and amount, each a String with a getter and
 * setter. MaintenanceListItemObject keeps these lines in its goodData list.
 */
package com.quanovo.chejiandan.lf.bean.maintenance;

public class MaintenanceListGoodsDataObject
{
	private String SaleQty;
	private String GoodsName;
	private String GoodsID;
	private String GoodsCode;
	private String AmountMoney;

	public MaintenanceListGoodsDataObject()
	{

	}

	/**
	 * Quantity and amount are text, so a SaleQty of "2" must be parsed before multiplying. Nothing
	 * here checks AmountMoney against SaleQty.
	 */
	public String getSaleQty()
	{
		return SaleQty;
	}

	public void setSaleQty(String SaleQty)
	{
		this.SaleQty = SaleQty;
	}

	public String getAmountMoney()
	{
		return AmountMoney;
	}

	public void setAmountMoney(String AmountMoney)
	{
		this.AmountMoney = AmountMoney;
	}

	public String getGoodsCode()
	{
		return GoodsCode;
	}

	public void setGoodsCode(String GoodsCode)
	{
		this.GoodsCode = GoodsCode;
	}

	public String getGoodsID()
	{
		return GoodsID;
	}

	public void setGoodsID(String GoodsID)
	{
		this.GoodsID = GoodsID;
	}

	public String getGoodsName()
	{
		return GoodsName;
	}

	public void setGoodsName(String GoodsName)
	{
		this.GoodsName = GoodsName;
	}

}
