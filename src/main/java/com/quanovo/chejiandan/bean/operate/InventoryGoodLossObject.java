/*
 * Loss and profit lines of a stock take. The loss list is typed as an ArrayList and the profit
 * list as any List, so only the loss side offers ArrayList methods.
 */
package com.quanovo.chejiandan.bean.operate;

import java.util.ArrayList;
import java.util.List;

public class InventoryGoodLossObject {

    private ArrayList<GoodBathcPriceObject> lossGoodsList;
    private List<GoodBathcPriceObject> profitGoodsList;

    public ArrayList<GoodBathcPriceObject> getLossGoodsList() {
        return lossGoodsList;
    }

    public List<GoodBathcPriceObject> getProfitGoodsList() {
        return profitGoodsList;
    }
}
