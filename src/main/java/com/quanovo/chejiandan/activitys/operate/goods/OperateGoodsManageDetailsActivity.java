package com.quanovo.chejiandan.activitys.operate.goods;

/**
 * 商品详情 of the goods "id" the goods list passes: OperateUpdateGoodsActivity, which reads that "id", shows the goods
 * and saves it; its binding injects the views
 */
public class OperateGoodsManageDetailsActivity extends OperateUpdateGoodsActivity {
}
