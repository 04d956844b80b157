package com.quanovo.chejiandan.activitys.operate.sale;

/**
 * 销售单详情: the receivable details' 单据编号 and the change records' 关联单号 pass "data"
 * (OperateWorkOrderSaleListBean.ItemsBean), which OperateSalesReturnsOrderDetailsActivity reads; its binding injects the views
 */
public class OperateSaleOrderDetailsActivity extends OperateSalesReturnsOrderDetailsActivity {
}
