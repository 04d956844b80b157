/*
 * Holds one integral record with member, shop, vehicle, goods and QR code details. It exposes
 * getters only; no constructor or setter writes the fields, so values arrive through
 * reflection-based population or Java deserialization.
 */
package com.quanovo.chejiandan.lf.bean.integral;

import java.io.Serializable;

public class QueryIntegralBean implements Serializable
{
	private String id;//唯一ID
	private String code;//单号
	private String unionID;//微信UnionID
	private String shopID;//所属店铺ID
	private String customerID;//会员ID
	/**
	 * sourceType and qty are primitive ints, so when a source omits them they read as 0 rather
	 * than null, and that 0 cannot be told apart from an explicit zero.
	 */
	private int sourceType;//来源类型
	private String comment;//备注
	private String carID;//会员车ID
	private String mobilephone;//手机号
	private String plateNumber;
	private String operatorName;
	/**
	 * integral, goodsIntegral and remaindeIntegral are Strings, so subtracting or comparing them
	 * needs parsing by the caller.
	 */
	private String integral;
	private String hComment;
	private String hTime;
	private String qrCode;
	private String hState;
	private String customerName;
	private String goodsID;
	private String goodsName;
	private String goodsCode;
	private String goodsIntegral;
	private String createtime;
	private String remaindeIntegral;
	private int qty;

	/**
	 * createtime and mobilephone are all lowercase, unlike the camel case elsewhere; keep each
	 * field and its getter matched when renaming.
	 */
	public String getCreatetime()
	{
		return createtime;
	}

	public String getUnionID() {

		return unionID;
	}

	public String getCode() {

		return code;
	}

	public String getGoodsID()
	{
		return goodsID;
	}

	public String getGoodsIntegral()
	{
		return goodsIntegral;
	}

	public String getPlateNumber()
	{
		return plateNumber;
	}

	public String getOperatorName()
	{
		return operatorName;
	}

	public String getCustomerName()
	{
		return customerName;
	}

	public String getCarID()
	{
		return carID;
	}

	public String gethComment()
	{
		return hComment;
	}

	public String gethTime()
	{
		return hTime;
	}

	public String getQrCode()
	{
		return qrCode;
	}

	public int getSourceType()
	{
		return sourceType;
	}

	public String getIntegral()
	{
		return integral;
	}

	public String gethState()
	{
		return hState;
	}

	public String getMobilephone() {
		return mobilephone;
	}

	public int getQty()
	{
		return qty;
	}

	public String getCustomerID()
	{
		return customerID;
	}

	public String getRemaindeIntegral()
	{
		return remaindeIntegral;
	}

	public String getComment()
	{
		return comment;
	}

	public String getId() {
		return id;
	}

	public String getShopID()
	{
		return shopID;
	}

	public String getGoodsCode()
	{
		return goodsCode;
	}

	public String getGoodsName()
	{
		return goodsName;
	}
}
