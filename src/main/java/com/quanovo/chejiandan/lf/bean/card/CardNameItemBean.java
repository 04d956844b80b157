/*
 * Holds one card-name record as a mutable bean whose fifteen private fields each have a plain
 * getter and setter that store and return the value unchanged, with no checks, defaults or
 * conversion. CardNameListBean carries a page of these records in its Items list.
 */
package com.quanovo.chejiandan.lf.bean.card;

public class CardNameItemBean {
    /**
     * isUpdateValidity and validMonth are the only int fields, so they read 0 until set, while
     * every String field reads null until set.
     */
    private int isUpdateValidity;
    private String comment;
    /**
     * createShopID ends in upper-case ID while shopId and the other ids use Id; each accessor
     * follows its own field's spelling exactly, so callers must match it.
     */
    private String createShopID;
    /**
     * createTime and updateTime are kept as raw text; nothing here parses, compares or orders
     * them.
     */
    private String createTime;
    private String equityCategoryId;
    private String equityCategoryName;
    private String equityId;
    private String equityName;
    private String id;
    private String name;
    private String shopId;
    private String shopName;
    private String unionId;
    private String updateTime;
    private int validMonth;

    /**
     * The getter is getIsUpdateValidity, keeping the field's is prefix after get, because the
     * field is an int rather than a boolean.
     */
    public int getIsUpdateValidity() {
        return isUpdateValidity;
    }

    public void setIsUpdateValidity(int isUpdateValidity) {
        this.isUpdateValidity = isUpdateValidity;
    }

    public void setComment(String comment){
        this.comment = comment;
    }
    public String getComment(){
        return this.comment;
    }
    public void setCreateShopID(String createShopID){
        this.createShopID = createShopID;
    }
    public String getCreateShopID(){
        return this.createShopID;
    }
    public void setCreateTime(String createTime){
        this.createTime = createTime;
    }
    public String getCreateTime(){
        return this.createTime;
    }
    public void setEquityCategoryId(String equityCategoryId){
        this.equityCategoryId = equityCategoryId;
    }
    public String getEquityCategoryId(){
        return this.equityCategoryId;
    }
    public void setEquityCategoryName(String equityCategoryName){
        this.equityCategoryName = equityCategoryName;
    }
    public String getEquityCategoryName(){
        return this.equityCategoryName;
    }
    public void setEquityId(String equityId){
        this.equityId = equityId;
    }
    public String getEquityId(){
        return this.equityId;
    }
    public void setEquityName(String equityName){
        this.equityName = equityName;
    }
    public String getEquityName(){
        return this.equityName;
    }
    public void setId(String id){
        this.id = id;
    }
    public String getId(){
        return this.id;
    }
    public void setName(String name){
        this.name = name;
    }
    public String getName(){
        return this.name;
    }
    public void setShopId(String shopId){
        this.shopId = shopId;
    }
    public String getShopId(){
        return this.shopId;
    }
    public void setShopName(String shopName){
        this.shopName = shopName;
    }
    public String getShopName(){
        return this.shopName;
    }
    public void setUnionId(String unionId){
        this.unionId = unionId;
    }
    public String getUnionId(){
        return this.unionId;
    }
    public void setUpdateTime(String updateTime){
        this.updateTime = updateTime;
    }
    public String getUpdateTime(){
        return this.updateTime;
    }
    /**
     * Any int is stored, including zero or a negative count; no range is enforced here.
     */
    public void setValidMonth(int validMonth){
        this.validMonth = validMonth;
    }
    public int getValidMonth(){
        return this.validMonth;
    }
}
