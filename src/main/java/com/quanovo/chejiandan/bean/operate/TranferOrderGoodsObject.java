/*
 * Holds one goods line of a transfer order as plain strings and exposes it through getters only.
 * Nothing in the class assigns its fields, so every value comes from outside the shown methods.
 * Most getters normalize on the way out. Text fields go through StringUtils.getNullOrString, and
 * quantity and price fields go through StringUtils.getNullOrStringNum. Three fields are returned
 * as stored: the comment, the detail ID and the goods ID.
 */
package com.quanovo.chejiandan.bean.operate;

import com.quanovo.chejiandan.utils.StringUtils;

public class TranferOrderGoodsObject {
    private String unionTransferSheetDetailID;

    /**
     * Field names mix capitalized and lower-case forms; the getters follow Java casing while the
     * fields keep theirs, so renaming a field does not rename its getter.
     */
    private String GoodsName;
    private String total;
    private String outCostPrice;
    private String lastTransferPrice;
    private String Qty;
    private String Comment;
    private String GoodsCode;
    private String GoodsID;
    private String CostPrice;
    private String Unit;
    private String totalCount;
    private String Spec;
    private String BrandName;

    public String getBrandName() {
        return StringUtils.getNullOrString(BrandName);
    }

    /**
     * Unlike the name and code getters, this returns the field unfiltered, so callers can receive
     * null.
     */
    public String getComment() {
        return Comment;
    }

    public String getGoodsCode() {
        return StringUtils.getNullOrString(GoodsCode);
    }

    public String getUnit() {
        return StringUtils.getNullOrString(Unit);
    }

    /**
     * Counts and prices use the numeric variant of the helper, so they are normalized differently
     * from the text fields above.
     */
    public String getTotalCount() {
        return StringUtils.getNullOrStringNum(totalCount);
    }

    public String getGoodsName() {
        return StringUtils.getNullOrString(GoodsName);
    }

    public String getTotal() {
        return StringUtils.getNullOrStringNum(total);
    }

    public String getOutCostPrice() {
        return StringUtils.getNullOrStringNum(outCostPrice);
    }

    public String getLastTransferPrice() {
        return StringUtils.getNullOrStringNum(lastTransferPrice);
    }

    public String getQty() {
        return StringUtils.getNullOrStringNum(Qty);
    }

    public String getCostPrice() {
        return StringUtils.getNullOrStringNum(CostPrice);
    }

    public String getSpec() {
        return StringUtils.getNullOrString(Spec);
    }

    /**
     * Returned raw, as with getGoodsID, so an absent ID reaches the caller as null rather than
     * through the StringUtils helpers.
     */
    public String getUnionTransferSheetDetailID() {
        return unionTransferSheetDetailID;
    }

    public String getGoodsID() {
        return GoodsID;
    }
}
