package com.quanovo.chejiandan.bean;

public class ZycPartsHistorySectionBean {

    // TODO other: t ['field', 'variable'] ['ZycGoodsHistoryListObject.ZycGoodsHistoryItemObject historyListBean = listSectionBean.t;', 'ZycGoodsHistoryListObject.ZycGoodsHistoryItemObject itemData = (ZycGoodsHistoryListObject.ZycGoodsHistoryItemObject) item.t;']
    // TODO other: header ['field', 'variable'] ['helper.setText(R.id.item_tv_brand_name, item.header);']
}
