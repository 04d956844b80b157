/*
 * Carries filter values for a sheet query as Strings. The setters store input unchanged, while
 * every getter except getShopIds passes its field through StringUtils.getNullOrString, so callers
 * read back that helper's result rather than the raw value.
 */
package com.quanovo.chejiandan.lf.bean.order;

import com.quanovo.chejiandan.utils.StringUtils;

import java.io.Serializable;

public class OrderSheetSiftBean implements Serializable {
	private String shopIds;
	private String operatorName;
	private String relevantPerson;
	private String sheetTimeStart;
	/**
	 * No check ties sheetTimeEnd to sheetTimeStart, so a range given in reverse order is kept as
	 * entered.
	 */
	private String sheetTimeEnd;
	/**
	 * inventoryState is a String here, although EntryOrderItemObject holds InventoryState as an
	 * int.
	 */
	private String inventoryState;

	/**
	 * Unlike the other getters, this returns the raw field, so an unset value comes back as null.
	 */
	public String getShopIds() {
		return shopIds;
	}

	public void setShopIds(String shopIds) {
		this.shopIds = shopIds;
	}

	public String getRelevantPerson() {
		return StringUtils.getNullOrString(relevantPerson);
	}

	public void setRelevantPerson(String relevantPerson) {
		this.relevantPerson = relevantPerson;
	}

	public String getInventoryState() {
		return StringUtils.getNullOrString(inventoryState);
	}

	public void setInventoryState(String inventoryState) {
		this.inventoryState = inventoryState;
	}

	public String getOperatorName() {
		return StringUtils.getNullOrString(operatorName);
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public String getSheetTimeStart() {
		return StringUtils.getNullOrString(sheetTimeStart);
	}

	public void setSheetTimeStart(String sheetTimeStart) {
		this.sheetTimeStart = sheetTimeStart;
	}

	public String getSheetTimeEnd() {
		return StringUtils.getNullOrString(sheetTimeEnd);
	}

	public void setSheetTimeEnd(String sheetTimeEnd) {
		this.sheetTimeEnd = sheetTimeEnd;
	}


}
