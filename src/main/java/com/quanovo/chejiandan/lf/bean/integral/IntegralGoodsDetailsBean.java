/*
 * Carries the detail view of one points-exchange goods item as a Serializable bean: every field is
 * a String with a getter returning it unchanged, and setQty is the only setter.
 */
package com.quanovo.chejiandan.lf.bean.integral;

import java.io.Serializable;

/**
 * 积分商品详情
 */

public class IntegralGoodsDetailsBean implements Serializable {
    /**
     * Because only Qty has a setter and no constructor is declared, the other fields are filled
     * from outside these methods, and any left unfilled read as null.
     */
    private String OneCount;
    private String GoodsType;//礼物类型(1:兑换礼品;2:活动礼品)
    private String UnionID;
    private String SortID;
    private String Code;//商品编号
    /**
     * NowQty and Qty are separate fields, and setQty changes only Qty, so after a local update
     * getNowQty still returns the earlier value.
     */
    private String NowQty;
    private String Name;//商品名称
    private String Details;//商品描述
    private String Createtime;//创建时间
    private String ShopType;
    private String Qty;
    private String DayCount;
    /**
     * Integral and SalePrice are held as text, so callers must parse them before any arithmetic;
     * compared as Strings, "100" orders before "20".
     */
    private String Integral;//积分
    private String IsHot;
    private String CategoryName;//商品分类名称
    private String GoodsState;//商品状态(0:未激活;1:激活)
    private String CategoryID;//商品分类
    private String ID;//商品id
    private String SalePrice;//销售价格(元)

    public String getCategoryID() {
        return this.CategoryID;
    }

    public String getOneCount() {
        return this.OneCount;
    }

    public String getGoodsType() {
        return this.GoodsType;
    }

    public String getUnionID() {
        return this.UnionID;
    }

    public String getSortID() {
        return this.SortID;
    }

    public String getCode() {
        return this.Code;
    }

    public String getNowQty() {
        return this.NowQty;
    }

    public String getName() {
        return this.Name;
    }

    public String getDetails() {
        return this.Details;
    }

    public String getCreatetime() {
        return this.Createtime;
    }

    public String getShopType() {
        return this.ShopType;
    }

    public String getQty() {
        return this.Qty;
    }

    public String getDayCount() {
        return this.DayCount;
    }

    public String getIntegral() {
        return this.Integral;
    }

    public String getIsHot() {
        return this.IsHot;
    }

    public String getCategoryName() {
        return this.CategoryName;
    }

    public String getGoodsState() {
        return this.GoodsState;
    }

    public String getID() {
        return this.ID;
    }

    public String getSalePrice() {
        return this.SalePrice;
    }

    public void setQty(String Qty) {
        this.Qty = Qty;
    }
}
