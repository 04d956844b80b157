/*
 * Describes one construction item: its goods and work names, station, item name and id, before and
 * after images, and a check flag. Images are held twice, as imgBefore/imgAfter and as
 * listBeforeImg/listAfterImg strings, each pair with its own accessors. The class is Serializable,
 * so a checked item can be passed along whole.
 */
package com.quanovo.chejiandan.bean.operate;

import java.io.Serializable;

public class OperateConstructItemObject implements Serializable {

    private String goodsName;
    private String imgBefore;
    private String imgAfter;
    private String id;
    private String workName;
    private String itemStation;
    private String itemName;
    /**
     * The list image fields are single strings, not collections; reading any list format inside
     * them is left to the caller.
     */
    private String listAfterImg;
    private String listBeforeImg;
    /**
     * Primitive flag, false on a new object; setCheck and isCheck are its only accessors.
     */
    private boolean isCheck;

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setListAfterImg(String listAfterImg) {
        this.listAfterImg = listAfterImg;
    }

    public void setListBeforeImg(String listBeforeImg) {
        this.listBeforeImg = listBeforeImg;
    }

    public void setItemStation(String itemStation) {
        this.itemStation = itemStation;
    }

    public String getListAfterImg() {
        return listAfterImg;
    }

    public String getListBeforeImg() {
        return listBeforeImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImgAfter() {
        return imgAfter;
    }

    public void setImgAfter(String imgAfter) {
        this.imgAfter = imgAfter;
    }

    public void setImgBefore(String imgBefore) {
        this.imgBefore = imgBefore;
    }

    public String getImgBefore() {
        return imgBefore;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getWorkName() {
        return workName;
    }

    public String getItemName() {
        return itemName;
    }

    public String getId() {
        return id;
    }

    public String getItemStation() {
        return itemStation;
    }

    public boolean isCheck() {
        return isCheck;
    }
}
