/*
 * Carries one verification record as read-only data: order, certificate, shop, sku, amount, refund
 * and cancellation details. There is no constructor or setter, so values can only arrive from
 * outside these getters. Otherwise every String reads null and verifyTime reads 0.
 */
package com.quanovo.chejiandan.lf.bean.verification;

public class ThirdPartyVerificationListItemBean {
	
	/**
	 * The field keeps its double underscores, and get__row_number__ mirrors that exact spelling.
	 */
	private String __row_number__;
	private String orderId;
	private String payTime;
	private String certificateId;
	private String orderStatus;
	private String shopName;
	/**
	 * verifyTime is a long, while payTime, refundTime and cancelTime are String. The times
	 * therefore come in two forms and cannot be compared directly.
	 */
	private long verifyTime;
	private String operator;
	private String skuName;
	/**
	 * Amounts are text, not numbers. A caller that sums them must parse each one, and
	 * Double.parseDouble throws on null or non-numeric text.
	 */
	private String receiptAmount;
	private String payAmount;
	private String subOrderId;
	private String itemStatus;
	private String originCode;
	private String id;
	private String refundAmount;
	private String orderItemId;
	private String refundTime;
	/**
	 * originAmount and originalAmount are separate fields with separate getters, and nothing here
	 * links their values.
	 */
	private String originAmount;
	private String verifyID;
	private String cancelTime;
	private String canceller;
	private String skuID;
	private String status;
	private String orderType;
	private String certUuid;
	private String subOrderType;
	private String itemTitle;
	private String originalAmount;
	
	public String getItemTitle() {
		return itemTitle;
	}

	public String getOriginalAmount() {
		return originalAmount;
	}

	public String getOrderType() {
		return orderType;
	}

	public String getCertUuid() {
		return certUuid;
	}

	public String getSubOrderType() {
		return subOrderType;
	}

	public String get__row_number__() {
		return __row_number__;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getPayTime() {
		return payTime;
	}

	public String getCertificateId() {
		return certificateId;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public String getShopName() {
		return shopName;
	}

	public long getVerifyTime() {
		return verifyTime;
	}

	public String getOperator() {
		return operator;
	}

	public String getSkuName() {
		return skuName;
	}

	public String getReceiptAmount() {
		return receiptAmount;
	}

	public String getPayAmount() {
		return payAmount;
	}

	public String getSubOrderId() {
		return subOrderId;
	}

	public String getItemStatus() {
		return itemStatus;
	}

	public String getOriginCode() {
		return originCode;
	}

	public String getId() {
		return id;
	}

	public String getRefundAmount() {
		return refundAmount;
	}

	public String getOrderItemId() {
		return orderItemId;
	}

	public String getRefundTime() {
		return refundTime;
	}

	public String getOriginAmount() {
		return originAmount;
	}

	public String getVerifyID() {
		return verifyID;
	}

	public String getCancelTime() {
		return cancelTime;
	}

	public String getCanceller() {
		return canceller;
	}

	public String getSkuID() {
		return skuID;
	}

	public String getStatus() {
		return status;
	}

}
