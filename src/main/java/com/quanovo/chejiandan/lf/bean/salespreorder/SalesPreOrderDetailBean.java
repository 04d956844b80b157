/*
 * Carries one pre-order detail record as plain text fields plus two lists: one of SalesOrderSnArr
 * entries and one of SalesPreOrderDetailItemBean line items. Each value goes in through its setter
 * and comes back unchanged from the matching getter, with nothing computed, converted or validated
 * in between. No call order is required, and a getter used before its setter returns null. The
 * SalesOrderSnArr class is non-static, so each of its instances is tied to an enclosing detail
 * bean.
 */
package com.quanovo.chejiandan.lf.bean.salespreorder;

import java.util.List;

/**
 * The class does not override equals, hashCode or toString. Two beans holding identical values are
 * therefore unequal under equals, and printing one shows only the class name and a hash.
 */
public class SalesPreOrderDetailBean {

    /**
     * All fields are Strings, ids included, so ids compare as text: "7" and "07" are different
     * values under equals.
     */
    private String id;
    private String supply_org_id;
    private String supplier_name;
    private String buy_customer_id;
    private String buy_customer_name;
    /**
     * kind, count and total_amount each come in plain, final_ and conform_ forms, plus
     * un_conform_count below, held side by side. The class never derives one form from another, so
     * whoever fills the bean must keep them consistent.
     */
    private String kind;
    private String final_kind;
    /**
     * Counts and amounts are text, so arithmetic needs parsing first, and Integer.parseInt throws
     * NumberFormatException on null or non-numeric text. For example, count "3" parses to 3, while
     * "3.0" fails Integer.parseInt but becomes 3.0 with new BigDecimal.
     */
    private String count;
    private String final_count;
    private String total_amount;
    private String final_total_amount;
    private String conform_kind;
    private String conform_count;
    private String conform_total_amount;
    /**
     * Branching on status or pay_status must compare strings with equals, because == compares
     * references and can be false for equal text.
     */
    private String status;
    private String pay_status;
    private String order_sn;
    private String created_at;

    // 付款金额
    private String pay_money;
    /**
     * pay_time, created_at, pull_time and sign_time are free-form strings with no format enforced
     * here. Any date parsing must match the format of the data actually supplied.
     */
    private String pay_time;
    private String shop_user_id;
    private String shop_org_id;

    // 收货人，联系电话，收货地址
    private String consignee_name;
    private String consignee_mobile;
    private String consignee_address;

    private String shop_user_name;
    /**
     * is_shop is a flag kept as text, so tests on it are string comparisons. Boolean.parseBoolean,
     * for instance, yields true only for "true" in any letter case.
     */
    private String is_shop;

    private String sales_name;
    private String remark;
    private String distribution_method;
    private String distribution_timeliness;
    /**
     * created_id is stored apart from operation_name and operation_mobile, and nothing in this
     * class links the id to those contact values.
     */
    private String created_id;
    private String operation_name;
    private String operation_mobile;
    private String order_type;
    private String un_conform_count;


    /**
     * Each Txt field is stored separately from its coded partner, such as order_type or
     * distribution_method. A setter writes only its own field, so changing a code leaves the old
     * text in place until the matching Txt setter is also called.
     */
    private String order_typeTxt;
    private String pay_statusTxt;
    private String distribution_timelinessTxt;
    private String distribution_methodTxt;
    private String statusTxt;
    private String sales_remark;
    private String supplier_contact_name;
    private String supplier_mobile;
    private String pull_time;
    private String sign_time;
    /**
     * salesOrderSnStr and salesOrderSnArr are independent. Setting the list does not rebuild the
     * string, nor the reverse, so a caller that changes one must update the other itself.
     */
    private String salesOrderSnStr;
    private List<SalesOrderSnArr> salesOrderSnArr;

    /**
     * partslist holds the line items and is null until set, so check for null before iterating it.
     */
    private List<SalesPreOrderDetailItemBean> partslist;
    private String pay_type;

    /**
     * Setters here assign the argument as is, accepting null and any text without trimming or
     * checks.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setSupply_org_id(String supply_org_id) {
        this.supply_org_id = supply_org_id;
    }

    public String getSupply_org_id() {
        return supply_org_id;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setBuy_customer_id(String buy_customer_id) {
        this.buy_customer_id = buy_customer_id;
    }

    public String getBuy_customer_id() {
        return buy_customer_id;
    }

    public void setBuy_customer_name(String buy_customer_name) {
        this.buy_customer_name = buy_customer_name;
    }

    public String getBuy_customer_name() {
        return buy_customer_name;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getKind() {
        return kind;
    }

    public void setFinal_kind(String final_kind) {
        this.final_kind = final_kind;
    }

    public String getFinal_kind() {
        return final_kind;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCount() {
        return count;
    }

    public void setFinal_count(String final_count) {
        this.final_count = final_count;
    }

    public String getFinal_count() {
        return final_count;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setFinal_total_amount(String final_total_amount) {
        this.final_total_amount = final_total_amount;
    }

    public String getFinal_total_amount() {
        return final_total_amount;
    }

    public void setConform_kind(String conform_kind) {
        this.conform_kind = conform_kind;
    }

    public String getConform_kind() {
        return conform_kind;
    }

    public void setConform_count(String conform_count) {
        this.conform_count = conform_count;
    }

    public String getConform_count() {
        return conform_count;
    }

    public void setConform_total_amount(String conform_total_amount) {
        this.conform_total_amount = conform_total_amount;
    }

    public String getConform_total_amount() {
        return conform_total_amount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setShop_user_id(String shop_user_id) {
        this.shop_user_id = shop_user_id;
    }

    public String getShop_user_id() {
        return shop_user_id;
    }

    public void setShop_org_id(String shop_org_id) {
        this.shop_org_id = shop_org_id;
    }

    public String getShop_org_id() {
        return shop_org_id;
    }

    public void setConsignee_name(String consignee_name) {
        this.consignee_name = consignee_name;
    }

    public String getConsignee_name() {
        return consignee_name;
    }

    public void setConsignee_mobile(String consignee_mobile) {
        this.consignee_mobile = consignee_mobile;
    }

    public String getConsignee_mobile() {
        return consignee_mobile;
    }

    public void setConsignee_address(String consignee_address) {
        this.consignee_address = consignee_address;
    }

    public String getConsignee_address() {
        return consignee_address;
    }

    public void setShop_user_name(String shop_user_name) {
        this.shop_user_name = shop_user_name;
    }

    public String getShop_user_name() {
        return shop_user_name;
    }

    public void setIs_shop(String is_shop) {
        this.is_shop = is_shop;
    }

    public String getIs_shop() {
        return is_shop;
    }

    public void setSales_name(String sales_name) {
        this.sales_name = sales_name;
    }

    public String getSales_name() {
        return sales_name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setDistribution_method(String distribution_method) {
        this.distribution_method = distribution_method;
    }

    public String getDistribution_method() {
        return distribution_method;
    }

    public void setDistribution_timeliness(String distribution_timeliness) {
        this.distribution_timeliness = distribution_timeliness;
    }

    public String getDistribution_timeliness() {
        return distribution_timeliness;
    }

    public void setCreated_id(String created_id) {
        this.created_id = created_id;
    }

    public String getCreated_id() {
        return created_id;
    }

    public void setOperation_name(String operation_name) {
        this.operation_name = operation_name;
    }

    public String getOperation_name() {
        return operation_name;
    }

    public void setOperation_mobile(String operation_mobile) {
        this.operation_mobile = operation_mobile;
    }

    public String getOperation_mobile() {
        return operation_mobile;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setUn_conform_count(String un_conform_count) {
        this.un_conform_count = un_conform_count;
    }

    public String getUn_conform_count() {
        return un_conform_count;
    }

    public void setOrder_typeTxt(String order_typeTxt) {
        this.order_typeTxt = order_typeTxt;
    }

    public String getOrder_typeTxt() {
        return order_typeTxt;
    }

    public void setPay_statusTxt(String pay_statusTxt) {
        this.pay_statusTxt = pay_statusTxt;
    }

    public String getPay_statusTxt() {
        return pay_statusTxt;
    }

    public void setDistribution_timelinessTxt(String distribution_timelinessTxt) {
        this.distribution_timelinessTxt = distribution_timelinessTxt;
    }

    public String getDistribution_timelinessTxt() {
        return distribution_timelinessTxt;
    }

    public void setDistribution_methodTxt(String distribution_methodTxt) {
        this.distribution_methodTxt = distribution_methodTxt;
    }

    public String getDistribution_methodTxt() {
        return distribution_methodTxt;
    }

    public void setStatusTxt(String statusTxt) {
        this.statusTxt = statusTxt;
    }

    public String getStatusTxt() {
        return statusTxt;
    }

    public void setSales_remark(String sales_remark) {
        this.sales_remark = sales_remark;
    }

    public String getSales_remark() {
        return sales_remark;
    }

    public void setSupplier_contact_name(String supplier_contact_name) {
        this.supplier_contact_name = supplier_contact_name;
    }

    public String getSupplier_contact_name() {
        return supplier_contact_name;
    }

    public void setSupplier_mobile(String supplier_mobile) {
        this.supplier_mobile = supplier_mobile;
    }

    public String getSupplier_mobile() {
        return supplier_mobile;
    }

    public void setPull_time(String pull_time) {
        this.pull_time = pull_time;
    }

    public String getPull_time() {
        return pull_time;
    }

    public void setSign_time(String sign_time) {
        this.sign_time = sign_time;
    }

    public String getSign_time() {
        return sign_time;
    }

    public void setSalesOrderSnStr(String salesOrderSnStr) {
        this.salesOrderSnStr = salesOrderSnStr;
    }

    public String getSalesOrderSnStr() {
        return salesOrderSnStr;
    }

    /**
     * Stores the caller's list reference, not a copy. Later additions or removals on that list,
     * made through the caller or through getSalesOrderSnArr, show up in this bean.
     */
    public void setSalesOrderSnArr(List<SalesOrderSnArr> salesOrderSnArr) {
        this.salesOrderSnArr = salesOrderSnArr;
    }

    public List<SalesOrderSnArr> getSalesOrderSnArr() {
        return salesOrderSnArr;
    }

    /**
     * Like the order-number list, the line items are kept by reference, so a caller that edits the
     * list it passed in also changes this bean's contents.
     */
    public void setPartslist(List<SalesPreOrderDetailItemBean> partslist) {
        this.partslist = partslist;
    }

    /**
     * Returns the live list, not a copy, or null when none was set.
     */
    public List<SalesPreOrderDetailItemBean> getPartslist() {
        return partslist;
    }

    /**
     * pay_type is a separate text field; nothing in this class combines it with pay_status or
     * pay_money.
     */
    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getPay_type() {
        return pay_type;
    }

    /**
     * As an inner class rather than a static nested one, it can only be created with an enclosing
     * instance, as in detail.new SalesOrderSnArr(). Each object keeps a hidden reference to that
     * detail bean, which keeps the bean reachable as long as the entry is.
     */
    public class SalesOrderSnArr {
        private String id;
        private String order_sn;

        /**
         * Pairs an id with an order_sn. Both are plain text, and neither is checked against the
         * enclosing bean's own id or order_sn.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getOrder_sn() {
            return order_sn;
        }
    }
}
