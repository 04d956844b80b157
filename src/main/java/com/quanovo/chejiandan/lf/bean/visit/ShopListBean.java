/*
 * Describes one shop entry linked to a user: user, union and record IDs, creation time, shop ID
 * and name, and an int expired value. It is a Serializable bean with plain accessors and no
 * checks. It declares no serialVersionUID, so changing its fields breaks reading older streams.
 */
package com.quanovo.chejiandan.lf.bean.visit;

import java.io.Serializable;

public class ShopListBean implements Serializable{
	private String UserID;
	/**
	 * expired defaults to 0 when unset, and nothing limits which int values it may hold.
	 */
	private int expired;
	private String CreateTime;
	private String ID;
	private String UnionID;
	private String ShopID;
	private String ShopName;

	/**
	 * shopId and ShopID are two separate fields. setShopId and setShopID each write only their
	 * own, so a reader using the other accessor gets null.
	 */
	private String shopId;

	public void setShopName(String ShopName) {
		this.ShopName = ShopName;
	}

	public String getShopName() {
		return ShopName;
	}

	public void setExpired(int expired) {
		this.expired = expired;
	}

	public int getExpired() {
		return expired;
	}

	public void setUserID(String userID) {
		this.UserID = userID;
	}

	public String getUserID() {
		return UserID;
	}

	public void setCreateTime(String CreateTime) {
		this.CreateTime = CreateTime;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setUnionID(String unionID) {
		this.UnionID = unionID;
	}

	public String getUnionID() {
		return UnionID;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getShopId() {
		return shopId;
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public String getID() {
		return ID;
	}

	public void setShopID(String ShopID) {
		this.ShopID = ShopID;
	}

	public String getShopID() {
		return ShopID;
	}

}
