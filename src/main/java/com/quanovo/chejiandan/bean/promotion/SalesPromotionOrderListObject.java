package com.quanovo.chejiandan.bean.promotion;

/**
 * A row of a promotion (advance) order list, as the list screens read it; AdvanceOrderListObject.Item
 * is one, holding id and status itself.
 */
public abstract class SalesPromotionOrderListObject {

    private String parts_promotion_id;

    public abstract void setStatus(String status);

    public abstract String getId();

    public String getParts_promotion_id() {
        return parts_promotion_id;
    }
}
