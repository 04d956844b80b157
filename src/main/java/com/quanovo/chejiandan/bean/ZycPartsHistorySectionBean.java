package com.quanovo.chejiandan.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.quanovo.chejiandan.bean.mall.ZycGoodsHistoryListObject;

/**
 * A row of the parts history: a section header (the date) or one part.
 */
public class ZycPartsHistorySectionBean extends SectionEntity<ZycGoodsHistoryListObject.ZycGoodsHistoryItemObject> {

    public ZycPartsHistorySectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ZycPartsHistorySectionBean(ZycGoodsHistoryListObject.ZycGoodsHistoryItemObject t) {
        super(t);
    }
}
