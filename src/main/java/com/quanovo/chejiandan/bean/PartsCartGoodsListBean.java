/*
 * Describes one goods line: goods id and image, a nested goods record, and three quantities. Only
 * Qty is an int. LocalQty and DmsQty are text, so parse them before comparing them.
 */
package com.quanovo.chejiandan.bean;

import com.quanovo.chejiandan.bean.mall.ZycGoodsItemObject;

public class PartsCartGoodsListBean {

    private String GoodsImg;
    private String GoodsID;
    private String LocalQty;
    private ZycGoodsItemObject GoodsInfo;
    private String DmsQty;
    private int Qty;

    public String getGoodsImg() {
        return GoodsImg;
    }

    public String getGoodsID() {
        return GoodsID;
    }

    public String getLocalQty() {
        return LocalQty;
    }

    public ZycGoodsItemObject getGoodsInfo() {
        return GoodsInfo;
    }

    public String getDmsQty() {
        return DmsQty;
    }

    public int getQty() {
        return Qty;
    }
}
