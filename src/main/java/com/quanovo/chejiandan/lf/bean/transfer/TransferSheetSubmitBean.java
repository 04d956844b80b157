/*
 * Holds one line of a stock transfer sheet as plain mutable fields: the goods being moved, its
 * source and target locations with their IDs, in and out quantities, a piece count, a cost price,
 * a total and a comment. Every accessor only reads or writes its own field, with no check,
 * conversion or link to any other field. Any agreement between values, such as quantity times
 * price against the total, is up to the code that fills the bean.
 */
package com.quanovo.chejiandan.lf.bean.transfer;

public class TransferSheetSubmitBean {
	/**
	 * Two detail IDs sit side by side with separate accessors. Setting one never touches the
	 * other, so callers decide which to fill, and the unfilled one stays null.
	 */
	private String tmpTransferDetailID;
	private String transferDetailID;
	private String ID;
	private String GoodsID;
	private String inLocation;
	private String inLocationId;
	/**
	 * Quantities are double so fractional amounts fit. Both default to 0.0 when never set, and a
	 * reader cannot tell that apart from an explicit zero.
	 */
	private double inQty;
	private double outQty;
	private String outLocation;
	private String outLocationId;
	private String GoodsCode;
	private String GoodsName;
	private String Spec;
	private String MatchCarModel;
	private String Unit;
	private String BrandName;
	private String FactoryCode;
	/**
	 * The piece count is text while the quantities are double, so it holds whatever string the
	 * caller set, and it is null if never set.
	 */
	private String count;// 件数
	private double CostPrice;
	/**
	 * The total is text too, and nothing here derives it from CostPrice or the quantities. It
	 * keeps its old value after those change unless setTotal is called again.
	 */
	private String total;// 金额
	private String Comment;

	public String getTransferDetailID() {
		return transferDetailID;
	}

	public void setTransferDetailID(String transferDetailID) {
		this.transferDetailID = transferDetailID;
	}

	public String getTmpTransferDetailID() {
		return tmpTransferDetailID;
	}

	public void setTmpTransferDetailID(String tmpTransferDetailID) {
		this.tmpTransferDetailID = tmpTransferDetailID;
	}

	public String getID() {
		return ID;
	}

	/**
	 * The field is the uppercase ID and the parameter is iD, so the bare assignment reaches the
	 * field because no local name shadows it.
	 */
	public void setID(String iD) {
		ID = iD;
	}

	public String getGoodsID() {
		return GoodsID;
	}

	public void setGoodsID(String goodsID) {
		GoodsID = goodsID;
	}

	public String getInLocation() {
		return inLocation;
	}

	public void setInLocation(String inLocation) {
		this.inLocation = inLocation;
	}

	public String getInLocationId() {
		return inLocationId;
	}

	public void setInLocationId(String inLocationId) {
		this.inLocationId = inLocationId;
	}

	public double getInQty() {
		return inQty;
	}

	public void setInQty(double inQty) {
		this.inQty = inQty;
	}

	public double getOutQty() {
		return outQty;
	}

	public void setOutQty(double outQty) {
		this.outQty = outQty;
	}

	public String getOutLocation() {
		return outLocation;
	}

	public void setOutLocation(String outLocation) {
		this.outLocation = outLocation;
	}

	public String getOutLocationId() {
		return outLocationId;
	}

	public void setOutLocationId(String outLocationId) {
		this.outLocationId = outLocationId;
	}

	public String getGoodsCode() {
		return GoodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		GoodsCode = goodsCode;
	}

	public String getGoodsName() {
		return GoodsName;
	}

	public void setGoodsName(String goodsName) {
		GoodsName = goodsName;
	}

	public String getSpec() {
		return Spec;
	}

	public void setSpec(String spec) {
		Spec = spec;
	}

	public String getMatchCarModel() {
		return MatchCarModel;
	}

	public void setMatchCarModel(String matchCarModel) {
		MatchCarModel = matchCarModel;
	}

	public String getUnit() {
		return Unit;
	}

	public void setUnit(String unit) {
		Unit = unit;
	}

	public String getBrandName() {
		return BrandName;
	}

	public void setBrandName(String brandName) {
		BrandName = brandName;
	}

	public String getFactoryCode() {
		return FactoryCode;
	}

	public void setFactoryCode(String factoryCode) {
		FactoryCode = factoryCode;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public double getCostPrice() {
		return CostPrice;
	}

	public void setCostPrice(double costPrice) {
		CostPrice = costPrice;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getComment() {
		return Comment;
	}

	public void setComment(String comment) {
		Comment = comment;
	}

}
