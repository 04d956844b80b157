/*
 * Holds one page of third-party verification rows with a total count, the page size and a RowSum
 * of summed pay and receipt amounts.
 */
package com.quanovo.chejiandan.lf.bean.verification;

import java.util.ArrayList;

public class ThirdPartyVerificationListBean {
	
	private int pageSize;
	private ArrayList<ThirdPartyVerificationListItemBean> Items;
	private int TotalSize;
	/**
	 * Only a getter exists and the class never assigns this field, so it stays null unless filled
	 * from outside these accessors. The field shares its name with its type, and Java tells them
	 * apart by context.
	 */
	private RowSum RowSum;
	
	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public ArrayList<ThirdPartyVerificationListItemBean> getItems() {
		return Items;
	}

	public void setItems(ArrayList<ThirdPartyVerificationListItemBean> items) {
		Items = items;
	}

	public int getTotalSize() {
		return TotalSize;
	}

	public void setTotalSize(int totalSize) {
		TotalSize = totalSize;
	}
	
	public RowSum getRowSum() {
		return RowSum;
	}
	
	/**
	 * A non-static inner class, so each instance needs an enclosing list bean and keeps a hidden
	 * reference to it. Its sums are int, while the item rows carry amounts as String.
	 */
	public class RowSum{
		private int payAmount;
		private int receiptAmount;
		public int getPayAmount() {
			return payAmount;
		}
		public void setPayAmount(int payAmount) {
			this.payAmount = payAmount;
		}
		public void setReceiptAmount(int receiptAmount){
			this.receiptAmount = receiptAmount;
		}
		public int getReceiptAmount(){
			return receiptAmount;
		}
	}
}
