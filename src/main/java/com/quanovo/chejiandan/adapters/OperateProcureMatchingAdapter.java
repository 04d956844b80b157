/*
 * Lists the columns of a purchase table template, numbering each by position and showing the goods
 * field it is mapped to. getFieldsName turns a field code into a display label, and a row gets a
 * delete icon only when it has a field code; taps on that icon go to the hosting screen's child
 * click listener.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.OperateProcurePurchaseTableTemplate;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

public class OperateProcureMatchingAdapter extends BaseQuickAdapter<OperateProcurePurchaseTableTemplate, BaseViewHolder> {
    public OperateProcureMatchingAdapter(int layoutResId, List<OperateProcurePurchaseTableTemplate> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateProcurePurchaseTableTemplate item) {
        helper.setText(R.id.tv_title, helper.getLayoutPosition() + 1 + "." + StringUtils.getNullOrString(item.getColumsName()))
                .setText(R.id.tv_content, getFieldsName(StringUtils.getNullOrString(item.getFieldsCode())));
        // setGone shows the icon when the flag is true, so a column without a field code hides it.
        helper.setGone(R.id.img_del, !StringUtils.isEmpty(item.getFieldsCode()));
        helper.addOnClickListener(R.id.img_del);
    }

    /**
     * The code must match exactly, including case; an unknown or empty code yields an empty label.
     */
    private String getFieldsName(String code) {
        String fieldsName = "";
        switch (code) {
            case "goodsCode":
                fieldsName = "商品编码";
                break;
            case "goodsName":
                fieldsName = "商品名称";
                break;
            case "brandName":
                fieldsName = "品牌";
                break;
            case "spec":
                fieldsName = "规格型号";
                break;
            case "factoryCode":
                fieldsName = "出厂编码";
                break;
            case "salePrice":
                fieldsName = "单价";
                break;
            case "count":
                fieldsName = "数量";
                break;
            case "unit":
                fieldsName = "单位";
                break;
            case "matchCarModel":
                fieldsName = "适用车型";
                break;
        }
        return fieldsName;
    }
}
