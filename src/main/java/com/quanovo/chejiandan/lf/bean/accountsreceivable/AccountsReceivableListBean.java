/*
 * Holds one page of receivable rows: the item list, a page size, a total count and a nested RowSum
 * carrying one summed amount. Nothing checks that the list length agrees with pageSize or
 * TotalSize.
 */
package com.quanovo.chejiandan.lf.bean.accountsreceivable;

import java.util.ArrayList;

public class AccountsReceivableListBean {

    private int pageSize;
    private ArrayList<AccountsReceivableListItemBean> Items;
    private int TotalSize;
    private RowSum RowSum;

    public void setRowSum(RowSum RowSum) {
        this.RowSum = RowSum;
    }

    public RowSum getRowSum() {
        return RowSum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }


    /**
     * Keeps the list passed in, not a copy, so getItems returns that same list.
     */
    public void setItems(ArrayList<AccountsReceivableListItemBean> Items) {
        this.Items = Items;
    }

    public ArrayList<AccountsReceivableListItemBean> getItems() {
        return Items;
    }

    public void setTotalSize(int TotalSize) {
        this.TotalSize = TotalSize;
    }

    public int getTotalSize() {
        return TotalSize;
    }

    /**
     * A non-static inner class, so creating one directly needs an outer instance, as in outer.new
     * RowSum().
     */
    public class RowSum {
        private double RemainderMoney;

        public void setRemainderMoney(double RemainderMoney) {
            this.RemainderMoney = RemainderMoney;
        }

        public double getRemainderMoney() {
            return RemainderMoney;
        }
    }
}
