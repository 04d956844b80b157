/*
 * Bundles one goods result: a status block, a list of part entries, and separate rule and brand
 * lists. Each member is set and read independently, and nothing ties a rule or brand to a given
 * part.
 */
package com.quanovo.chejiandan.bean.mall;

import java.util.List;

public class ZycGoodsObject {

    private ZycStatusInfoObject statusInfo;
    private List<ZycGoodsListObject> partsInfo;
    private List<ZycGoodsRulesObject> ruleList;
    private List<ZycGoodsBrandObject> brandList;

    public ZycStatusInfoObject getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(ZycStatusInfoObject statusInfo) {
        this.statusInfo = statusInfo;
    }

    public List<ZycGoodsListObject> getPartsInfo() {
        return partsInfo;
    }

    public void setPartsInfo(List<ZycGoodsListObject> partsInfo) {
        this.partsInfo = partsInfo;
    }

    /**
     * The accessor pair gives the bean property name rulesList while the field is ruleList. Code
     * that matches by property sees rulesList, and code that matches by field name sees ruleList.
     */
    public List<ZycGoodsRulesObject> getRulesList() {
        return ruleList;
    }

    public void setRulesList(List<ZycGoodsRulesObject> ruleList) {
        this.ruleList = ruleList;
    }

    public List<ZycGoodsBrandObject> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<ZycGoodsBrandObject> brandList) {
        this.brandList = brandList;
    }
}
