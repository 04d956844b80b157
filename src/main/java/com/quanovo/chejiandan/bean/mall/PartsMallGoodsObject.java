/*
 * Bundles a goods listing with its rule and brand lists, each stored and returned by reference
 * through a plain getter and setter pair.
 */
package com.quanovo.chejiandan.bean.mall;

import java.util.List;

public class PartsMallGoodsObject {
    /**
     * partsInfo : {}
     * ruleList : [{"rules_name":"特价","rules_id":"1"},{"rules_name":"新品","rules_id":"2"},{"rules_name":"正品","rules_id":"3"}]
     * brandList : [{"brand_url":[],"brand_id":"1649933502135115776","brand_name":"测试配件"}]
     */

    private List<PartsMallGoodsListObject> partsInfo;
    /**
     * This field's accessors are named getRulesList and setRulesList, so JavaBeans introspection
     * sees a property rulesList while field-based mapping sees ruleList; a rename must account for
     * both names.
     */
    private List<ZycGoodsRulesObject> ruleList;
    private List<ZycGoodsBrandObject> brandList;

    public List<PartsMallGoodsListObject> getPartsInfo() {
        return partsInfo;
    }

    public void setPartsInfo(List<PartsMallGoodsListObject> partsInfo) {
        this.partsInfo = partsInfo;
    }

    public List<ZycGoodsRulesObject> getRulesList() {
        return ruleList;
    }

    public void setRulesList(List<ZycGoodsRulesObject> rulesList) {
        this.ruleList = rulesList;
    }

    public List<ZycGoodsBrandObject> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<ZycGoodsBrandObject> brandList) {
        this.brandList = brandList;
    }


}
