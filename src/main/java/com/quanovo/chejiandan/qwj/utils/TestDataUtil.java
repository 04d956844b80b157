/*
 * Builds placeholder purchase data for the purchase screens: goods whose count runs from 1 upward,
 * and default purchase orders.
 */
package com.quanovo.chejiandan.qwj.utils;

import com.quanovo.chejiandan.bean.newbean.PurchaseGoodsObject;
import com.quanovo.chejiandan.bean.newbean.PurchaseListObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购页面的示例数据(这些页面尚未接接口)
 */
public class TestDataUtil {

    /**
     * count 条示例商品，数量依次为 1..count
     */
    public static List<PurchaseGoodsObject> getPGoods(int count) {
        List<PurchaseGoodsObject> list = new ArrayList<>();
        // Zero or negative count returns an empty list.
        for (int i = 0; i < count; i++) {
            PurchaseGoodsObject object = new PurchaseGoodsObject();
            // i + 1 starts counts at 1, e.g. count 3 gives "1", "2", "3".
            object.setCount(String.valueOf(i + 1));
            list.add(object);
        }
        return list;
    }

    /**
     * count 条示例采购单，type 为列表类型(与页面传入的一致)
     */
    public static List<PurchaseListObject> getPurchaingList(int count, String type) {
        List<PurchaseListObject> list = new ArrayList<>();
        // Zero or negative count returns an empty list; every entry is a default
        // PurchaseListObject.
        for (int i = 0; i < count; i++) {
            list.add(new PurchaseListObject());
        }
        return list;
    }
}
