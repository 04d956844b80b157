/*
 * Holds one line item of a tire deposit sheet: the tire's brand, size, production date, plate
 * number, photos and state, plus its sort order and the sheet it belongs to. Every member is a
 * plain field with a getter and setter, with no checks or conversion, so later reads return
 * whatever value a caller set, including null. TrieDepositDetailsObject carries a list of these
 * items.
 */
package com.quanovo.chejiandan.lf.bean.storagewarehouse;

import java.util.ArrayList;

/**
 * 轮胎寄存单项目
 */
public class TrieDepositDetailsItemObject {
    private String sheetID;         //单据ID
    private String sheetCode;       //单据代码
    private String brand;           //品牌
    private String comment;         //备注
    private String createTime;      //创建时间
    private String id;              //ID
    /**
     * Image references arrive as one String rather than a collection; any splitting into separate
     * images happens outside this class.
     */
    private String imgList;         //图片列表
    private int locationType;
    private String plateNumber;     //车牌号
    private String productDate;     //生产日期
    private String shopName;        //仓库
    private String size;            //尺寸
    /**
     * Stored as given; nothing here sorts items by it or checks it for duplicates.
     */
    private int sortID;             //排序
    private String tireState;       //轮胎状态
    /**
     * tireState keeps a single String while tireStateList holds TrieStateObject entries; the two
     * are set separately and nothing here keeps them in step.
     */
    private ArrayList<TrieStateObject> tireStateList;
    public void setBrand(String brand) {
		this.brand = brand;
	}
	public String getBrand() {
		return brand;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}
	public String getComment() {
		return comment;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getCreateTime() {
		return createTime;
	}

	public void setId(String id) {
		this.id = id;
	}
	public String getId() {
		return id;
	}

	public void setImgList(String imgList) {
		this.imgList = imgList;
	}
	public String getImgList() {
		return imgList;
	}

	public void setLocationType(int locationType) {
		this.locationType = locationType;
	}
	public int getLocationType() {
		return locationType;
	}

	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}
	public String getPlateNumber() {
		return plateNumber;
	}

	public void setProductDate(String productDate) {
		this.productDate = productDate;
	}
	public String getProductDate() {
		return productDate;
	}

	public void setSheetCode(String sheetCode) {
		this.sheetCode = sheetCode;
	}
	public String getSheetCode() {
		return sheetCode;
	}

	public void setSheetID(String sheetID) {
		this.sheetID = sheetID;
	}
	public String getSheetID() {
		return sheetID;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	public String getShopName() {
		return shopName;
	}

	public void setSize(String size) {
		this.size = size;
	}
	public String getSize() {
		return size;
	}

	public void setSortID(int sortID) {
		this.sortID = sortID;
	}
	public int getSortID() {
		return sortID;
	}

	public void setTireState(String tireState) {
		this.tireState = tireState;
	}
	public String getTireState() {
		return tireState;
	}

    public ArrayList<TrieStateObject> getTireStateList() {
        return tireStateList;
    }

    /**
     * Keeps the caller's list reference itself, so later additions or removals on that list show
     * through getTireStateList.
     */
    public void setTireStateList(ArrayList<TrieStateObject> tireStateList) {
        this.tireStateList = tireStateList;
    }
}
