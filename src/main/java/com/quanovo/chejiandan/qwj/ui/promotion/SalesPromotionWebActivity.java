package com.quanovo.chejiandan.qwj.ui.promotion;

import android.os.Bundle;

import com.quanovo.chejiandan.qwj.ui.BaseWebActivity;

/**
 * 订单详情 web page: BaseWebActivity showing the page its callers pass as "webUrl"
 */
public class SalesPromotionWebActivity extends BaseWebActivity {

    @Override
    protected void getBundleExtras(Bundle extras) {
        extras.putString("title", "订单详情");
        extras.putString("url", extras.getString("webUrl"));
        super.getBundleExtras(extras);
    }
}
