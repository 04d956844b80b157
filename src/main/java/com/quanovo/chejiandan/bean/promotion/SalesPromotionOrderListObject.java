package com.quanovo.chejiandan.bean.promotion;

public class SalesPromotionOrderListObject {

    private String status;
    private String id;
    private String parts_promotion_id;

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getParts_promotion_id() {
        return parts_promotion_id;
    }
}
