package com.quanovo.chejiandan.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.quanovo.chejiandan.bean.mall.ZycGoodsItemObject;

/**
 * A row of the parts list: a section header (the group title) or one part.
 */
public class ZycPartsListSectionBean extends SectionEntity<ZycGoodsItemObject> {

    public ZycPartsListSectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ZycPartsListSectionBean(ZycGoodsItemObject t) {
        super(t);
    }
}
