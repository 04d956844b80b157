/*
 * Models one page of exchange-history results: TotalSize and pageSize describe the paging, Items
 * holds this page's rows, RowSum carries a summed Integral, and Additional carries one $ref
 * string. Every accessor is a plain field read or write.
 */
package com.quanovo.chejiandan.lf.bean.integral;

import java.util.ArrayList;

public class IntegralExchangeHistoryListBean {
    private int TotalSize;
    private RowSum RowSum;
    private int pageSize;
    /**
     * Items has no initializer, so getItems returns null until setItems is called; callers
     * iterating it must check first.
     */
    private ArrayList<IntegralExchangeHistoryListItemBean> Items;
    private Additional additional;

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setItems(ArrayList<IntegralExchangeHistoryListItemBean> Items) {
        this.Items = Items;
    }

    public ArrayList<IntegralExchangeHistoryListItemBean> getItems() {
        return Items;
    }

    public RowSum getRowSum() {
        return RowSum;
    }

    public void setRowSum(RowSum RowSum) {
        this.RowSum = RowSum;
    }

    public Additional getAdditional() {
        return additional;
    }

    public void setAdditional(Additional additional) {
        this.additional = additional;
    }

    public void setTotalSize(int TotalSize) {
        this.TotalSize = TotalSize;
    }

    public int getTotalSize() {
        return TotalSize;
    }

    /**
     * Because this is a non-static inner class, an instance can only be created through an
     * enclosing IntegralExchangeHistoryListBean instance, and the same holds for RowSum.
     */
    public class Additional {
        private String $ref;

        public void set$ref(String $ref) {
            this.$ref = $ref;
        }

        public String get$ref() {
            return $ref;
        }

    }

    public class RowSum {
        private int Integral;

        public void setIntegral(int Integral) {
            this.Integral = Integral;
        }

        public int getIntegral() {
            return Integral;
        }

    }
}
