package com.quanovo.chejiandan.activitys.parts_mall.mall;

/**
 * 购物车（新版入口）：与 PartsMallShoppingCartActivity 同一屏，视图由其绑定类注入
 */
public class PartsMallNewShoppingCartActivity extends PartsMallShoppingCartActivity {
}
