/*
 * Groups three lists for a cached settlement: card money entries, deposits and chosen units. Only
 * getters exist, so each list stays null unless reflection fills it. Each getter returns the
 * stored list itself, not a copy, so a caller that adds or removes items changes this object.
 */
package com.quanovo.chejiandan.lf.bean.settlement;

import com.quanovo.chejiandan.bean.OperateCardMoneyBean;
import com.quanovo.chejiandan.bean.SettleChooseUnitObject;
import com.quanovo.chejiandan.bean.operate.OperateDepositListObject;

import java.util.List;

public class SettlementCacheDataDetailObject {

    private List<OperateCardMoneyBean> cardPreList;
    private List<OperateDepositListObject> depositList;
    private List<SettleChooseUnitObject> stayUnitList;

    public List<OperateCardMoneyBean> getCardPreList() {
        return cardPreList;
    }

    public List<OperateDepositListObject> getDepositList() {
        return depositList;
    }

    public List<SettleChooseUnitObject> getStayUnitList() {
        return stayUnitList;
    }

}
