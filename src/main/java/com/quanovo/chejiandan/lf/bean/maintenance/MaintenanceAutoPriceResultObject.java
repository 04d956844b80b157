/*
 * A read-only holder for business id, amount, type, disount and detail id, all Strings with no
 * setters.
 */
package com.quanovo.chejiandan.lf.bean.maintenance;

public class MaintenanceAutoPriceResultObject
{
	private String bizid;
	private String amountMoney;
	private String type;
	private String disount;
	private String detailid;

	/**
	 * The empty constructor leaves every field null; values can reach the fields only
	 * reflectively, for example through a JSON mapper.
	 */
	public MaintenanceAutoPriceResultObject()
	{

	}

	public String getBizid()
	{
		return bizid;
	}

	public String getAmountMoney()
	{
		return amountMoney;
	}

	public String getType()
	{
		return type;
	}

	public String getDisount()
	{
		return disount;
	}

	public String getDetailid()
	{
		return detailid;
	}

}
