/*
 * Holds the full detail of one tire deposit sheet: the customer and vehicle, the billing and
 * arrival sheets it links to, where and how long the tires are stored, who took them back and
 * when, and the list of deposited items. Every member is a plain field with a getter and setter,
 * so nothing is derived or validated here. Counts and states are int fields here, while the list
 * row TrieDepositItemObject keeps the matching values as Strings, so moving data between the two
 * needs parsing, e.g. "4" becomes 4.
 */
package com.quanovo.chejiandan.lf.bean.storagewarehouse;

import java.util.List;

/**
 * 轮胎寄存单详情
 */
public class TrieDepositDetailsObject {
    /**
     * orderSheetCode and orderSheetID identify the arrival sheet, and billSheetCode and
     * billSheetID the billing sheet; each code and ID pair is set separately and never checked
     * against each other.
     */
    private String  orderSheetCode;                 //到单编号
    private String  billSheetID;                    //开单单据ID
    private String  orderSheetID;                   //到单单据ID
    /**
     * comment holds the deposit reason as text and voiceUrl the address of its recording; they are
     * set independently, so either may be present without the other.
     */
    private String  comment;                        //寄存原因
	private String  voiceUrl;                       //寄存原因录音地址
	/**
	 * location, spaceCodes and storageSpace all describe the storage place, as a String, another
	 * String and a List; nothing here keeps them consistent, so a caller changing one must update
	 * the others itself.
	 */
	private String  location;                       //寄存位置
    private String  billDate;                       //开单日期
    private String  billSheetCode;                  //工单编号
    private String  carID;                          //车辆ID
    private String  carModel;                       //车型
    private String  createTime;                     //创建时间
    private String  customerID;                     //顾客ID
	private String  customerName;                   //顾客姓名
	/**
	 * Holds the caller's list reference itself, so later changes to that list show through; it
	 * stays null until set.
	 */
	private List<TrieDepositDetailsItemObject> detailList;      //详情列表
    /**
     * No code here relates endTime to createTime or storageTimeLen; each is set on its own.
     */
    private String  endTime;                        //过期时间
	private String  exceptions;
	/**
	 * Because the field name starts with "get", JavaBean naming yields accessors getGetOperatorID
	 * and setGetOperatorID; renaming the field changes those accessor names, and the same holds
	 * for getOperatorName and getTime.
	 */
	private String  getOperatorID;                  //取货操作者ID
	private String  getOperatorName;                //取货操作者名称
	private String  getTime;                        //取货时间
	/**
	 * These int counts and states read 0 until set, so 0 cannot tell an unset value from a real
	 * zero or state code.
	 */
	private int		goodsQty;                       //托管轮胎数量
	private int		goodsState;                     //货物状态
	private String  id;                             //ID
	private String  mobilePhone;                    //手机号
	private String  operatorID;                     //开单操作者ID
	private String  operatorName;                   //开单操作者名称
	/**
	 * No codes for orderState, goodsState or sheetState are defined in this class; any meaning
	 * comes from where the values are produced.
	 */
	private int		orderState;                     //切入状态
	private String  plateNumber;                    //车牌号
	private String  remarks;                        //备注
	private String  sheetCode;                      //单据编号
	private int		sheetState;                     //寄存单状态
	private String  shopID;                         //发生地ID
	private String  shopName;                       //发生地名称
	private String  spaceCodes;                     //寄存位置
	private String  storageID;                      //寄存ID
	private String  storageName;                    //寄存名称
	private List<String>  storageSpace;             //寄存位置列表
	/**
	 * storageSum and goodsQty are separate ints; nothing here checks either against the size of
	 * detailList.
	 */
	private int		storageSum;                     //寄存总数
	private int		storageTimeLen;                 //寄存时长
	private String  unionID;                        //取货暗码

    public String getOrderSheetCode() {
        return orderSheetCode;
    }

    public void setOrderSheetCode(String orderSheetCode) {
        this.orderSheetCode = orderSheetCode;
    }

    public String getBillSheetCode() {
        return billSheetCode;
    }

    public void setBillSheetCode(String billSheetCode) {
        this.billSheetCode = billSheetCode;
    }

    public String getOrderSheetID() {
        return orderSheetID;
    }

    public void setOrderSheetID(String orderSheetID) {
        this.orderSheetID = orderSheetID;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setBillDate(String billDate) {
		this.billDate = billDate;
	}
	public String getBillDate() {
		return billDate;
	}

	public void setBillSheetID(String billSheetID) {
		this.billSheetID = billSheetID;
	}
	public String getBillSheetID() {
		return billSheetID;
	}

	public void setCarID(String carID) {
		this.carID = carID;
	}
	public String getCarID() {
		return carID;
	}

	public void setCarModel(String carModel) {
		this.carModel = carModel;
	}
	public String getCarModel() {
		return carModel;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getCreateTime() {
		return createTime;
	}

	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}
	public String getCustomerID() {
		return customerID;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public String getCustomerName() {
		return customerName;
	}

	public void setDetailList(List<TrieDepositDetailsItemObject> detailList) {
		this.detailList = detailList;
	}
	public List<TrieDepositDetailsItemObject> getDetailList() {
		return detailList;
	}

	public void setExceptions(String exceptions) {
		this.exceptions = exceptions;
	}
	public String getExceptions() {
		return exceptions;
	}

	public void setGetOperatorID(String getOperatorID) {
		this.getOperatorID = getOperatorID;
	}
	public String getGetOperatorID() {
		return getOperatorID;
	}

	public void setGetOperatorName(String getOperatorName) {
		this.getOperatorName = getOperatorName;
	}
	public String getGetOperatorName() {
		return getOperatorName;
	}

	public void setGetTime(String getTime) {
		this.getTime = getTime;
	}
	public String getGetTime() {
		return getTime;
	}

	public void setGoodsQty(int goodsQty) {
		this.goodsQty = goodsQty;
	}
	public int getGoodsQty() {
		return goodsQty;
	}

	public void setGoodsState(int goodsState) {
		this.goodsState = goodsState;
	}
	public int getGoodsState() {
		return goodsState;
	}

	public void setId(String id) {
		this.id = id;
	}
	public String getId() {
		return id;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}
	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setOperatorID(String operatorID) {
		this.operatorID = operatorID;
	}
	public String getOperatorID() {
		return operatorID;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}
	public String getOperatorName() {
		return operatorName;
	}

	public void setOrderState(int orderState) {
		this.orderState = orderState;
	}
	public int getOrderState() {
		return orderState;
	}

	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}
	public String getPlateNumber() {
		return plateNumber;
	}

	public void setSheetCode(String sheetCode) {
		this.sheetCode = sheetCode;
	}
	public String getSheetCode() {
		return sheetCode;
	}

	public void setSheetState(int sheetState) {
		this.sheetState = sheetState;
	}
	public int getSheetState() {
		return sheetState;
	}

	public void setShopID(String shopID) {
		this.shopID = shopID;
	}
	public String getShopID() {
		return shopID;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	public String getShopName() {
		return shopName;
	}

	public void setSpaceCodes(String spaceCodes) {
		this.spaceCodes = spaceCodes;
	}
	public String getSpaceCodes() {
		return spaceCodes;
	}

	public void setStorageID(String storageID) {
		this.storageID = storageID;
	}
	public String getStorageID() {
		return storageID;
	}

	public void setStorageName(String storageName) {
		this.storageName = storageName;
	}
	public String getStorageName() {
		return storageName;
	}

	/**
	 * Like detailList, the setter keeps the given List reference rather than a copy.
	 */
	public void setStorageSpace(List<String> storageSpace) {
		this.storageSpace = storageSpace;
	}
	public List<String> getStorageSpace() {
		return storageSpace;
	}

	public void setStorageSum(int storageSum) {
		this.storageSum = storageSum;
	}
	public int getStorageSum() {
		return storageSum;
	}

	public void setStorageTimeLen(int storageTimeLen) {
		this.storageTimeLen = storageTimeLen;
	}
	public int getStorageTimeLen() {
		return storageTimeLen;
	}

	public void setUnionID(String unionID) {
		this.unionID = unionID;
	}
	public String getUnionID() {
		return unionID;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getVoiceUrl() {
		return voiceUrl;
	}

	public void setVoiceUrl(String voiceUrl) {
		this.voiceUrl = voiceUrl;
	}
}
