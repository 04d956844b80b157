/*
 * Bundles a card id, business id, price and business type. The constructor sets all four at once,
 * and the setters can change them one at a time.
 */
package com.quanovo.chejiandan.lf.bean.maintenance;

public class MaintenanceAutoPriceObject
{
	/**
	 * 卡号
	 */
	private String cardid;
	/**
	 * 业务标识
	 */
	private String bizid;
	/**
	 * 价格
	 */
	private String price;
	/**
	 * 业务类型
	 */
	private String biztype;

	/**
	 * There are no getters, so these values leave the object only through reflective access to the
	 * fields, such as a serializer.
	 */
	public MaintenanceAutoPriceObject(String cardid, String bizid, String price, String biztype)
	{
		super();
		this.cardid = cardid;
		this.bizid = bizid;
		this.price = price;
		this.biztype = biztype;
	}

	public void setCardid(String cardid)
	{
		this.cardid = cardid;
	}

	public void setBizid(String bizid)
	{
		this.bizid = bizid;
	}

	public void setPrice(String price)
	{
		this.price = price;
	}

	public void setBizType(String biztype)
	{
		this.biztype = biztype;
	}

}
