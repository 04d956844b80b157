/*
 * Models one scanned voucher item: certificate, code and encrypted code strings, start and expire
 * times as long, and nested amount and sku records. The outer class offers only getters, so its
 * fields are filled from outside these accessors. The two inner classes offer both getters and
 * setters.
 */
package com.quanovo.chejiandan.lf.bean.verification;

import java.io.Serializable;

/**
 * Implements Serializable with no serialVersionUID, so the JVM derives one from the class shape.
 * Adding, removing or retyping a member makes streams written earlier fail to read back.
 */
public class ThirdPartyVerificationScanItemBean implements Serializable{
	
	private ItemAmount amount;
	private String certificate_id;
	private String code;
	private String encrypted_code;
	/**
	 * Both expire_time and start_time default to 0 when unset. Nothing checks that start_time is
	 * before expire_time.
	 */
	private long expire_time;
	private ItemSku sku;
	private long start_time;

	public ItemAmount getAmount() {
		return amount;
	}

	public String getCertificate_id() {
		return certificate_id;
	}

	public String getCode() {
		return code;
	}

	public String getEncrypted_code() {
		return encrypted_code;
	}

	public long getExpire_time() {
		return expire_time;
	}

	public ItemSku getSku() {
		return sku;
	}

	public long getStart_time() {
		return start_time;
	}

	/**
	 * A non-static inner class, so each instance holds a hidden reference to its enclosing scan
	 * item. Serializing it writes that outer object as well, which works only because the outer
	 * class is Serializable too.
	 */
	public class ItemAmount implements Serializable{
		
		/**
		 * All amounts are int, so only whole units fit. Nothing checks that pay_amount,
		 * coupon_pay_amount and original_amount agree with each other.
		 */
		private int brand_ticket_amount;
		private int coupon_pay_amount;
		
		private int list_market_amount;
		
		private int original_amount;
		private int pay_amount;
		
		public void setBrand_ticket_amount(int brand_ticket_amount) {
			this.brand_ticket_amount = brand_ticket_amount;
		}
		public int getBrand_ticket_amount() {
			return brand_ticket_amount;
		}
		public void setCoupon_pay_amount(int coupon_pay_amount) {
			this.coupon_pay_amount = coupon_pay_amount;
		}
		public int getCoupon_pay_amount() {
			return coupon_pay_amount;
		}
		public void setList_market_amount(int list_market_amount) {
			this.list_market_amount = list_market_amount;
		}
		public int getList_market_amount() {
			return list_market_amount;
		}
		public void setOriginal_amount(int original_amount) {
			this.original_amount = original_amount;
		}
		public int getOriginal_amount() {
			return original_amount;
		}
		public void setPay_amount(int pay_amount) {
			this.pay_amount = pay_amount;
		}
		public int getPay_amount() {
			return pay_amount;
		}
	}
	
	/**
	 * Like ItemAmount, an inner class tied to an enclosing scan item, so it cannot be created
	 * without one.
	 */
	public class ItemSku implements Serializable{
		private String account_id;
		/**
		 * groupon_type is a bare int code, and no constant or check here limits its values.
		 */
		private int groupon_type;
		private int market_price;
		private String sku_id;
		private long sold_start_time;
		private String third_sku_id;
		private String title;
		
		public void setAccount_id(String account_id) {
			this.account_id = account_id;
		}
		public String getAccount_id() {
			return account_id;
		}
		public void setGroupon_type(int groupon_type) {
			this.groupon_type = groupon_type;
		}
		public int getGroupon_type() {
			return groupon_type;
		}
		public void setMarket_price(int market_price) {
			this.market_price = market_price;
		}
		public int getMarket_price() {
			return market_price;
		}
		public void setSku_id(String sku_id) {
			this.sku_id = sku_id;
		}
		public String getSku_id() {
			return sku_id;
		}
		public void setSold_start_time(long sold_start_time) {
			this.sold_start_time = sold_start_time;
		}
		public long getSold_start_time() {
			return sold_start_time;
		}
		public void setThird_sku_id(String third_sku_id) {
			this.third_sku_id = third_sku_id;
		}
		public String getThird_sku_id() {
			return third_sku_id;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public String getTitle() {
			return title;
		}
		
	}
}
