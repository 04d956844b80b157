/*
 * Holds three counts as Strings, for checked out, not checked out and all, each with a getter and
 * setter.
 */
package com.quanovo.chejiandan.lf.bean.maintenance;

public class MaintenanceManagerSumObject
{
	/**
	 * Nothing here keeps allCount equal to checkout plus unCheckout, so "3" and "2" may come with
	 * any allCount. Parse the values before adding them.
	 */
	private String checkout;
	private String unCheckout;
	private String allCount;

	public String getUnCheckout()
	{
		return unCheckout;
	}

	public void setUnCheckout(String unCheckout)
	{
		this.unCheckout = unCheckout;
	}

	public String getAllCount()
	{
		return allCount;
	}

	public void setAllCount(String allCount)
	{
		this.allCount = allCount;
	}

	public String getCheckout()
	{
		return checkout;
	}

	public void setCheckout(String checkout)
	{
		this.checkout = checkout;
	}

}
