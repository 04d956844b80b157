/*
 * Describes one row of a transfer-order list, covering the source and target shop and storage,
 * handlers, totals, state flags and the void comment. Values are stored as strings and three
 * primitive booleans, and they are read only through getters. Most string getters pass through
 * StringUtils.getNullOrString. The totals for count and sale price use the numeric variant
 * getNullOrStringNum instead. A few getters hand back the raw field.
 */
package com.quanovo.chejiandan.bean.operate;

import com.quanovo.chejiandan.utils.StringUtils;

public class TranferOrderListObject {
    private String OutVoidComment;
    /**
     * The three boolean fields are primitives, so when nothing sets them they read as false rather
     * than null.
     */
    private boolean OutIsVoid;
    private String InStorageName;
    private String OutStorageName;
    private String OutHandlerName;
    private String InHandlerName;
    private String SheetTime;
    private boolean IsInventory;
    private String InShopID;
    private String TotalSalePrice;
    private boolean IsAudit;
    private String TotalCount;
    private String Code;
    private String ID;
    private String ShopName;

    private String UnionTransferID;
    private String UnionTransferCode;
    private String SheetState;
    private String TotalApplyQty;
    private String OutShopName2;
    private String InShopName2;
    private String OperatorName;
    private String Comment;

    /**
     * ID, InHandlerName and InStorageName are returned without the StringUtils wrapping used
     * elsewhere in this class, so callers must handle null themselves.
     */
    public String getID() {
        return ID;
    }

    public String getInHandlerName() {
        return InHandlerName;
    }

    public String getInStorageName() {
        return InStorageName;
    }

    public String getCode() {
        return StringUtils.getNullOrString(Code);
    }

    public String getShopName() {
        return StringUtils.getNullOrString(ShopName);
    }

    /**
     * Boolean getters use a get prefix instead of is, so code looking for isInventory-style
     * accessors will not find them here.
     */
    public boolean getIsInventory() {
        return IsInventory;
    }

    public String getSheetTime() {
        return StringUtils.getNullOrString(SheetTime);
    }

    public String getOutStorageName() {
        return StringUtils.getNullOrString(OutStorageName);
    }

    public boolean getIsAudit() {
        return IsAudit;
    }

    /**
     * The sale price and the total count go through getNullOrStringNum, the helper this class uses
     * for its numeric totals.
     */
    public String getTotalSalePrice() {
        return StringUtils.getNullOrStringNum(TotalSalePrice);
    }

    public String getInShopID() {
        return StringUtils.getNullOrString(InShopID);
    }

    /**
     * Pairs with getOutVoidComment; the flag and the comment are separate fields, and nothing here
     * ties one to the other.
     */
    public boolean getOutIsVoid() {
        return OutIsVoid;
    }

    public String getTotalCount() {
        return StringUtils.getNullOrStringNum(TotalCount);
    }

    public String getOutVoidComment() {
        return StringUtils.getNullOrString(OutVoidComment);
    }

    public String getOutHandlerName() {
        return StringUtils.getNullOrString(OutHandlerName);
    }

    public String getUnionTransferID() {
        return StringUtils.getNullOrString(UnionTransferID);
    }

    public String getUnionTransferCode() {
        return StringUtils.getNullOrString(UnionTransferCode);
    }

    public String getSheetState() {
        return StringUtils.getNullOrString(SheetState);
    }

    /**
     * The applied quantity goes through getNullOrString, the text helper, not the numeric one used
     * for TotalCount, so the two quantities are normalized differently.
     */
    public String getTotalApplyQty() {
        return StringUtils.getNullOrString(TotalApplyQty);
    }

    public String getOutShopName2() {
        return StringUtils.getNullOrString(OutShopName2);
    }

    public String getInShopName2() {
        return StringUtils.getNullOrString(InShopName2);
    }

    public String getOperatorName() {
        return StringUtils.getNullOrString(OperatorName);
    }

    public String getComment() {
        return StringUtils.getNullOrString(Comment);
    }
}
