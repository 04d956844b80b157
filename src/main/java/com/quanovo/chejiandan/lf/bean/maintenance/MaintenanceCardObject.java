/*
 * Holds one card's read-only String fields: name, code, customer, phone, card and car states, and
 * expiry. It also has three boolean flags that start false and two strings, ItemStr and GoodsStr.
 * The flags and those two strings are the only values callers can change through setters.
 */
package com.quanovo.chejiandan.lf.bean.maintenance;

public class MaintenanceCardObject
{
	private boolean isSelect = false;
	private String id;
	private String cardName;
	private String cardCode;
	private String customerId;
	private String customerName;

	private String mobilePhone;
	private String cardState;
	private String ExpireTime;
	private String carState;

	/**
	 * The isItem and isGoods fields are declared below these accessors. Each flag is independent,
	 * so nothing stops item, goods and select from all being true at once.
	 */
	public boolean isItem()
	{
		return isItem;
	}

	public void setItem(boolean item)
	{
		isItem = item;
	}

	public boolean isGoods()
	{
		return isGoods;
	}

	public void setGoods(boolean goods)
	{
		isGoods = goods;
	}

	private boolean isItem = false;
	private boolean isGoods = false;

	public boolean isSelect()
	{
		return isSelect;
	}

	public void setSelect(boolean select)
	{
		isSelect = select;
	}

	public String getMobilePhone()
	{
		return mobilePhone;
	}

	public String getCardName()
	{
		return cardName;
	}

	public String getCardCode()
	{
		return cardCode;
	}

	public String getCustomerId()
	{
		return customerId;
	}


	public String getCardState()
	{
		return cardState;
	}




	public String getId()
	{
		return id;
	}

	public String getCarState()
	{
		return carState;
	}

	public String getCustomerName()
	{
		return customerName;
	}

	/**
	 * ExpireTime is returned as the stored String, with no date parsing.
	 */
	public String getExpireTime() {	return ExpireTime;	}

	/**
	 * ItemStr and GoodsStr start null and are the only String fields in this class with setters.
	 */
	private String ItemStr;
	private String GoodsStr;
	public String getItemStr() { return ItemStr; }
	public void setItemStr(String itemStr) { this.ItemStr = itemStr; }
	public String getGoodsStr() {	return GoodsStr;	}
	public void setGoodsStr(String goodsStr) {		GoodsStr = goodsStr;	}
}
