package com.quanovo.chejiandan.bean;

public class PartsListSectionBean {

    // TODO other: header ['field', 'variable'] ['helper.setText(R.id.item_tv_brand_name, item.header);', '* Header rows show only the section title taken from item.header.']
    // TODO other: t ['field', 'variable'] ['PartsMallListBean bean = item.t;', 'if (!StringUtils.isEmpty(item.t.getOnline_price())) {']
}
