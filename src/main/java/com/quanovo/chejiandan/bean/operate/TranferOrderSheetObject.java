/*
 * Carries the header of one transfer sheet: the shops and storages on each side, handlers, totals,
 * timestamps and the audit, inventory and void flags. Every getter returns its field exactly as
 * stored, with no StringUtils normalization, so string values may be null. Each of the three
 * booleans is exposed through more than one accessor, and all of them read the same primitive
 * field.
 */
package com.quanovo.chejiandan.bean.operate;

public class TranferOrderSheetObject {
    private String code;
    /**
     * The three boolean fields are primitives and default to false, so the Boolean-returning
     * getters below never yield null.
     */
    private boolean isInventory;
    private String inventoryTime;
    private boolean isAudit;
    private String auditTime;
    private String outShopId;
    private String outStorageId;
    private String inStorageID;
    private String outVoidTime;
    private String outShopName;
    private String outStorageName;
    private String inShopID;
    private String inShopName;
    private String inStorageName;
    private String outHandlerName;
    private String inHandlerName;
    private String totalCount;
    private String totalCostPrice;
    private String totalSalePrice;
    private boolean outIsVoid;
    private String outVoidComment;
    private String unionID;
    private String id;
    private String sheetTime;

    /**
     * isInventory(), getInventory() and getIsInventory() all return this one field, so changing
     * the field changes all three results.
     */
    public boolean isInventory()
    {
        return isInventory;
    }

    /**
     * isAudit(), getAudit() and getIsAudit() share this field the same way.
     */
    public boolean isAudit()
    {
        return isAudit;
    }

    /**
     * isOutIsVoid() and getOutIsVoid() both read outIsVoid; the second boxes it into a Boolean.
     */
    public boolean isOutIsVoid()
    {
        return outIsVoid;
    }

    public String getOutShopName() {
        return outShopName;
    }

    /**
     * Returns a boxed Boolean from the primitive field, so comparing results with == relies on
     * Boolean.valueOf caching, which holds for both true and false.
     */
    public Boolean getInventory() {
        return isInventory;
    }

    public Boolean getAudit() {
        return isAudit;
    }

    public String getInShopName() {
        return inShopName;
    }

    public String getUnionID() {
        return unionID;
    }

    public String getCode() {
        return code;
    }

    public String getInStorageID() {
        return inStorageID;
    }

    /**
     * Totals are kept as strings and not parsed here, so any arithmetic on them has to convert
     * first.
     */
    public String getTotalCount() {
        return totalCount;
    }

    public String getInShopID() {
        return inShopID;
    }

    public String getTotalSalePrice() {
        return totalSalePrice;
    }

    public String getInventoryTime() {
        return inventoryTime;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsInventory() {
        return isInventory;
    }

    public String getTotalCostPrice() {
        return totalCostPrice;
    }

    public String getOutVoidComment() {
        return outVoidComment;
    }

    public String getInStorageName() {
        return inStorageName;
    }

    public String getOutVoidTime() {
        return outVoidTime;
    }

    public String getOutStorageName() {
        return outStorageName;
    }

    public String getOutShopId() {
        return outShopId;
    }

    public String getOutStorageId() {
        return outStorageId;
    }

    public Boolean getIsAudit() {
        return isAudit;
    }

    public String getInHandlerName() {
        return inHandlerName;
    }

    public String getOutHandlerName() {
        return outHandlerName;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public Boolean getOutIsVoid() {
        return outIsVoid;
    }

    public String getSheetTime() {
        return sheetTime;
    }
}
