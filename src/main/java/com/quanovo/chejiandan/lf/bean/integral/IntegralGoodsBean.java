/*
 * Holds one points-exchange goods item as a Serializable bean. Qty and integral are the only
 * fields with setters. getQty passes Qty through StringUtils.getNullOrStringNum instead of
 * returning it raw, while every other getter returns its field unchanged.
 */
package com.quanovo.chejiandan.lf.bean.integral;

import com.quanovo.chejiandan.utils.StringUtils;

import java.io.Serializable;

public class IntegralGoodsBean implements Serializable {
    /**
     * Only Qty and integral have setters and no constructor is declared, so the remaining fields
     * get values only from outside this class's methods and read as null otherwise.
     */
    private String shopType;//店铺类型
    private String code;//商品编号
    private String dayCount;//单人当日允许兑换数量
    private String oneCount;//单人允许兑换数量
    private String Qty;//商品当前库存
    private String salePrice;//销售价格(元)
    private String goodsType;//礼物类型(1:兑换礼品;2:活动礼品)
    private String goodsState;//商品状态(0:未激活;1:激活)
    private String createTime;//创建时间
    private String integral;//兑换积分
    private String sortId;//排序标识(前台排序使用)
    private String name;//商品名称
    private String details;//商品描述
    private String id;//商品id
    private String isHot;//是否热卖(0:正常;1:热卖)
    private String categoryId;//商品分类
    private String unionID;

    public String getUnionID() {
        return unionID;
    }

    public String getCode() {
        return this.code;
    }

    public String getDayCount() {
        return this.dayCount;
    }

    public String getOneCount() {
        return this.oneCount;
    }

    public String getSalePrice() {
        return this.salePrice;
    }

    public String getGoodsType() {
        return this.goodsType;
    }

    public String getGoodsState() {
        return this.goodsState;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getIntegral() {
        return this.integral;
    }

    public String getSortId() {
        return this.sortId;
    }

    public String getName() {
        return this.name;
    }

    public String getDetails() {
        return this.details;
    }

    public String getId() {
        return this.id;
    }

    public String getShopType() {
        return this.shopType;
    }

    public String getIsHot() {
        return this.isHot;
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public void setQty(String Qty) {
        this.Qty = Qty;
    }

    public String getQty() {
        return StringUtils.getNullOrStringNum(this.Qty);
    }

    /**
     * The parameter is named Integral, but the value goes into the lowercase integral field, the
     * one getIntegral returns.
     */
    public void setIntegral(String Integral) {
        this.integral = Integral;
    }
}
