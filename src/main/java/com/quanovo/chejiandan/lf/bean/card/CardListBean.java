/*
 * Holds one page of CardItemBean rows with the page size and the overall TotalSize, both plain
 * ints that read 0 until set.
 */
package com.quanovo.chejiandan.lf.bean.card;

import java.util.ArrayList;

public class CardListBean {
    private int pageSize;
    private ArrayList<CardItemBean> Items;
    private int TotalSize;

    public void setPageSize(int pageSize){
        this.pageSize=pageSize;
    }
    public int getPageSize(){
        return pageSize;
    }
    /**
     * The list is kept and returned as the same reference, so edits made through getItems change
     * this bean.
     */
    public void setItems(ArrayList<CardItemBean> Items){
        this.Items=Items;
    }
    public ArrayList<CardItemBean> getItems(){
        return Items;
    }
    public void setTotalSize(int TotalSize){
        this.TotalSize=TotalSize;
    }
    public int getTotalSize(){
        return TotalSize;
    }
}
