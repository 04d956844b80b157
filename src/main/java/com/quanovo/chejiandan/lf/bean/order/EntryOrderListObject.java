/*
 * Wraps a page of EntryOrderItemObject rows with a page size and a total count, neither of which
 * is checked against the list length.
 */
package com.quanovo.chejiandan.lf.bean.order;

import java.io.Serializable;
import java.util.ArrayList;

public class EntryOrderListObject implements Serializable{
	private int pageSize;
	private ArrayList<EntryOrderItemObject> Items;
	private int TotalSize;
	public void setPageSize(int pageSize){
		this.pageSize = pageSize;
	}
	public int getPageSize(){
		return this.pageSize;
	}
	/**
	 * Stores the caller's list itself, and getItems returns that same reference, so changes made
	 * through either are shared; Items is null until set.
	 */
	public void setItems(ArrayList<EntryOrderItemObject> Items){
		this.Items = Items;
	}
	public ArrayList<EntryOrderItemObject> getItems(){
		return this.Items;
	}
	public void setTotalSize(int TotalSize){
		this.TotalSize = TotalSize;
	}
	public int getTotalSize(){
		return this.TotalSize;
	}
}
