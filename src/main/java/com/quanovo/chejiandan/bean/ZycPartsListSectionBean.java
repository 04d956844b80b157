package com.quanovo.chejiandan.bean;

public class ZycPartsListSectionBean {

    // TODO other: t ['field', 'variable'] ['final ZycGoodsItemObject itemObject = sectionBean.t;', 'final ZycGoodsItemObject itemObject = sectionBean.t;']
    // TODO other: header ['field', 'variable'] ['showGoodsRuleDialog(bean.header);', 'String key = item.header;']
}
