/*
 * Describes one check or service project item, with code, name, unit price, work hours, sort order
 * and links to category, shop and car type. Unlike the record classes, it has a getter and a
 * setter for each field, so callers can build or edit an instance directly. Field names start with
 * a capital letter (Name, UnitPrice) while the accessors use bean style (getName), so access by
 * field name and access by property name see different names.
 */
package com.quanovo.chejiandan.bean.check;

public class CheckProjectObject {
    private String id;
    /**
     * An int, unlike the boolean IsWashDefault; nothing here limits it to 0 or 1.
     */
    private int IsDeposit;
    private String CategoryID;
    private String Comment;//备注
    private String ItemCode;//代码
    /**
     * Exposed as isWashDefault and setWashDefault, which drop the Is prefix of the field name.
     */
    private boolean IsWashDefault;//是否清洗
    private String ShopID;
    private String BizTag;
    private String CreateTime;
    private String SortID;
    private String Name;//名称
    /**
     * Price and hours are Strings, so summing them needs parsing: "80" gives 80.0 with
     * Double.parseDouble, while a null throws.
     */
    private String UnitPrice;//单价
    private String WorkHours;
    private String CarTypeID;
    private String ItemName;//配件名称

    public String getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(String categoryID) {
        // Assigns without this. because the capitalised field name differs from the lower-case
        // parameter; setId, whose names match, has to use this.id.
        CategoryID = categoryID;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public boolean isWashDefault() {
        return IsWashDefault;
    }

    public void setWashDefault(boolean washDefault) {
        IsWashDefault = washDefault;
    }

    public String getBizTag() {
        return BizTag;
    }

    public void setBizTag(String bizTag) {
        BizTag = bizTag;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getSortID() {
        return SortID;
    }

    public void setSortID(String sortID) {
        SortID = sortID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }

    public String getWorkHours() {
        return WorkHours;
    }

    public void setWorkHours(String workHours) {
        WorkHours = workHours;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsDeposit() {
        return IsDeposit;
    }

    public void setIsDeposit(int isDeposit) {
        IsDeposit = isDeposit;
    }

    public String getShopID() {
        return ShopID;
    }

    public void setShopID(String shopID) {
        ShopID = shopID;
    }

    public String getCarTypeID() {
        return CarTypeID;
    }

    public void setCarTypeID(String carTypeID) {
        CarTypeID = carTypeID;
    }
}
