package com.quanovo.chejiandan.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the mall parts list: a section header (the brand) or one part.
 */
public class PartsListSectionBean extends SectionEntity<PartsMallListBean> {

    public PartsListSectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public PartsListSectionBean(PartsMallListBean t) {
        super(t);
    }
}
