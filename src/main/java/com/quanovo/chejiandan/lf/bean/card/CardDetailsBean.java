/*
 * Groups the data for one card: a single CardInfoBean, a list of CarInfoBean records and three
 * lists of CardInfoItemBean entries. Every getter hands back the stored reference, so changes made
 * through it land in this bean. Each field stays null until its setter runs.
 */
package com.quanovo.chejiandan.lf.bean.card;

import java.util.ArrayList;

public class CardDetailsBean {
    private CardInfoBean cardinfo;
    private ArrayList<CarInfoBean> carinfo;
    private ArrayList<CardInfoItemBean> remainingSystemGoodsCount;
    private ArrayList<CardInfoItemBean> remainingSystemItemCount;
    private ArrayList<CardInfoItemBean> availableEquity;

    /**
     * The accessor name systemGoodslist does not match the field remainingSystemGoodsCount, so
     * anything keyed by property name and anything keyed by field name see different names; the
     * systemItemlist accessors do the same.
     */
    public ArrayList<CardInfoItemBean> getSystemGoodslist() {
        return remainingSystemGoodsCount;
    }

    public void setSystemGoodslist(ArrayList<CardInfoItemBean> remainingSystemGoodsCount) {
        this.remainingSystemGoodsCount = remainingSystemGoodsCount;
    }

    public ArrayList<CardInfoItemBean> getSystemItemlist() {
        return remainingSystemItemCount;
    }

    public void setSystemItemlist(ArrayList<CardInfoItemBean> remainingSystemItemCount) {
        this.remainingSystemItemCount = remainingSystemItemCount;
    }

    public void setCarinfo(ArrayList<CarInfoBean> carinfo) {
        this.carinfo = carinfo;
    }

    public ArrayList<CarInfoBean> getCarinfo() {
        return carinfo;
    }

    public void setCardinfo(CardInfoBean cardinfo) {
        this.cardinfo = cardinfo;
    }

    public CardInfoBean getCardinfo() {
        return cardinfo;
    }

    public void setAvailableEquity(ArrayList<CardInfoItemBean> availableEquity) {
        this.availableEquity = availableEquity;
    }

    public ArrayList<CardInfoItemBean> getAvailableEquity() {
        return availableEquity;
    }
}
