/*
 * Cost record of one goods entry, held in the loss and profit lists of InventoryGoodLossObject.
 * goodsId and batchCostPrice can be read and set, costPrice is only read, and lossQty and detailId
 * are only set. All values are strings, so sums need parsing.
 */
package com.quanovo.chejiandan.bean.operate;

public class GoodBathcPriceObject {

    private String goodsId;
    private String lossQty;
    private String detailId;
    private String costPrice;
    private String batchCostPrice;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * lossQty and detailId have no getters, so their values leave the object only through
     * reflection.
     */
    public void setLossQty(String lossQty) {
        this.lossQty = lossQty;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public String getBatchCostPrice() {
        return batchCostPrice;
    }

    public void setBatchCostPrice(String batchCostPrice) {
        this.batchCostPrice = batchCostPrice;
    }
}
