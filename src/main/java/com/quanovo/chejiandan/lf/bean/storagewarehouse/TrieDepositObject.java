/*
 * Holds one page of deposit list rows with the page size and the total row count; all three are
 * set and read as given.
 */
package com.quanovo.chejiandan.lf.bean.storagewarehouse;

import java.util.ArrayList;

/**
 * 轮胎寄存类
 */
public class TrieDepositObject {
    private int pageSize;
    private int TotalSize;

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Items and TotalSize start with capitals unlike pageSize, yet their accessors are getItems
     * and getTotalSize.
     */
    private ArrayList<TrieDepositItemObject> Items;

	public void setItems(ArrayList<TrieDepositItemObject> items) {
		Items = items;
	}
	public ArrayList<TrieDepositItemObject> getItems() {
		return Items;
	}

	public void setTotalSize(int totalSize) {
		TotalSize = totalSize;
	}
	public int getTotalSize() {
		return TotalSize;
	}
}
