/*
 * Holds one row of a tire deposit list: the sheet, customer, vehicle, storage place and counts,
 * plus overdue figures. Apart from the isTimeOut boolean, every value, counts and states included,
 * is kept as a String exactly as set, with no parsing, defaults or checks, so a null passes
 * straight through. TrieDepositObject gathers these rows into a page.
 */
package com.quanovo.chejiandan.lf.bean.storagewarehouse;

/**
 * 轮胎寄存项目
 */
public class TrieDepositItemObject {
    private String  location;       //寄存位置
    /**
     * outDays and days are Strings, so any comparison or arithmetic needs parsing first;
     * Integer.parseInt throws on null or non-numeric text, while "3" gives 3.
     */
    private String  outDays;        //超期天数
    private String  orderSheetCode;    //到单编号
    private String  orderSheetID;    //到单单据ID
    /**
     * isTimeOut is stored on its own and is never computed from outDays, days or the dates here;
     * callers must set it.
     */
    private boolean isTimeOut;       //是否到期
    private String  billDate;       //开单日期
    private String  days;          //执行超时天
    /**
     * billSheetID and orderSheetID point to the billing and arrival sheets; nothing here links
     * them to each other or to id.
     */
    private String  billSheetID;    //单据ID
    private String  carID;          //车辆ID
    private String  carModel;       //车辆型号
    private String  createTime;     //创建时间
    private String  customerID;     //顾客ID
    private String  customerName;   //顾客姓名
    private String  exceptions;
    /**
     * Field names starting with "get" give JavaBean accessors such as getGetOperatorID and
     * getGetTime; renaming these fields changes the accessor names too.
     */
    private String  getOperatorID;  //取货人ID
    private String  getOperatorName;//取货人名称
    private String  getTime;        //取货时间
    /**
     * goodsQty, storageSum and storageTimeLen are Strings here but ints in
     * TrieDepositDetailsObject, so values copied between the two need converting, e.g. "4" to 4
     * with Integer.parseInt.
     */
    private String  goodsQty;       //轮胎数量
    /**
     * goodsState, orderState and sheetState are Strings with no codes defined in this class.
     */
    private String  goodsState;     //订单状态
    private String  id;
    private String  mobilePhone;    //手机号
    private String  operatorID;     //开单操作者ID
    private String  operatorName;   //开单操作者名称
    private String  orderState;     //切入状态
    private String  plateNumber;    //车牌号
    private String  sheetCode;      //单据编号
    private String  sheetState;     //单据状态
    private String  shopID;         //发生地ID
    private String  shopName;       //发生地名称
    /**
     * location and spaceCodes both describe the storage place and are set independently; nothing
     * here keeps them equal.
     */
    private String  spaceCodes;     //寄存位置
    private String  spaceEnterCount;//寄存数量
    private String  storageID;      //寄存ID
    private String  storageName;    //寄存名称
    private String  storageSum;     //寄存总数
    private String  storageTimeLen; //寄存时常
    private String  unionID;        //取货暗码


    public String getOutDays() {
        return outDays;
    }

    public void setOutDays(String outDays) {
        this.outDays = outDays;
    }

    public String getOrderSheetCode() {
        return orderSheetCode;
    }

    public void setOrderSheetCode(String orderSheetCode) {
        this.orderSheetCode = orderSheetCode;
    }

    public String getOrderSheetID() {
        return orderSheetID;
    }

    public void setOrderSheetID(String orderSheetID) {
        this.orderSheetID = orderSheetID;
    }

    /**
     * With a boolean field named isTimeOut, the accessors are isTimeOut() and setTimeOut(), so
     * JavaBean tools see the property as timeOut rather than isTimeOut.
     */
    public boolean isTimeOut() {
        return isTimeOut;
    }

    /**
     * Assigns without this. because the parameter is named timeOut and so does not shadow the
     * field.
     */
    public void setTimeOut(boolean timeOut) {
        isTimeOut = timeOut;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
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

	public void setGoodsQty(String goodsQty) {
		this.goodsQty = goodsQty;
	}
	public String getGoodsQty() {
		return goodsQty;
	}

	public void setGoodsState(String goodsState) {
		this.goodsState = goodsState;
	}
	public String getGoodsState() {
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

	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}
	public String getOrderState() {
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

	public void setSheetState(String sheetState) {
		this.sheetState = sheetState;
	}
	public String getSheetState() {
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

	public void setSpaceEnterCount(String spaceEnterCount) {
		this.spaceEnterCount = spaceEnterCount;
	}
	public String getSpaceEnterCount() {
		return spaceEnterCount;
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

	public void setStorageSum(String storageSum) {
		this.storageSum = storageSum;
	}
	public String getStorageSum() {
		return storageSum;
	}

	public void setStorageTimeLen(String storageTimeLen) {
		this.storageTimeLen = storageTimeLen;
	}
	public String getStorageTimeLen() {
		return storageTimeLen;
	}

	public void setUnionID(String unionID) {
		this.unionID = unionID;
	}
	public String getUnionID() {
		return unionID;
	}
}
