/*
 * Holds one post record as eight string fields. Each field has a setter that stores the argument
 * unchanged and a getter that returns it, and unset fields read as null.
 */
package com.quanovo.chejiandan.bean.mall;

public class MallStaffUserPostObject {
	private String comment;

	private String createTime;

	private String id;

	private String postName;

	private String shopId;

	/**
	 * sortID is text, so sorting posts by it compares characters unless the caller parses it
	 * first; compared as strings, 10 sorts before 9.
	 */
	private String sortID;

	private String state;

	private String unionId;

	public void setComment(String Comment) {
		this.comment = Comment;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPostName(String postName) {
		this.postName = postName;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public void setSortID(String sortID) {
		this.sortID = sortID;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setUnionId(String unionId) {
		this.unionId = unionId;
	}

	public String getComment() {
		return this.comment;
	}

	public String getCreateTime() {
		return this.createTime;
	}

	public String getId() {
		return this.id;
	}

	public String getPostName() {
		return this.postName;
	}

	public String getShopId() {
		return this.shopId;
	}

	public String getSortID() {
		return this.sortID;
	}

	public String getState() {
		return this.state;
	}

	public String getUnionId() {
		return this.unionId;
	}
}
