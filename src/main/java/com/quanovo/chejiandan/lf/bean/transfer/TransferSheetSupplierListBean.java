/*
 * Wraps one page of transfer suppliers: a total row count, the page size and the row list.
 * getItems returns the stored list itself, so a caller's changes to it show here too.
 */
package com.quanovo.chejiandan.lf.bean.transfer;

import java.util.ArrayList;

/**
 * 被调拨供应商列表
 */
public class TransferSheetSupplierListBean {
	private int TotalSize;
	private int pageSize;
	private ArrayList<TransferSheetSupplierBean> Items;

	public int getTotalSize() {
		return TotalSize;
	}

	public void setTotalSize(int totalSize) {
		TotalSize = totalSize;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public ArrayList<TransferSheetSupplierBean> getItems() {
		return Items;
	}

	public void setItems(ArrayList<TransferSheetSupplierBean> items) {
		Items = items;
	}

}
