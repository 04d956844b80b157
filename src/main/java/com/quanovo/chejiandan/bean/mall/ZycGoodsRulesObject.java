/*
 * Describes one rule value for a part: a title with its value and value id, a component, images
 * and a check flag. Each instance may hold a list of further objects of the same type, so rules
 * can form a tree of any depth.
 */
package com.quanovo.chejiandan.bean.mall;

import java.util.List;

public class ZycGoodsRulesObject {
    private String componentId;
    private String componentname;
    private String imgs;
    private String version;//规则值ID
    private String versionvalue;//规则值
    private String title;//规则名称
    private String partsId;//大品名ID
    /**
     * Defaults to false. The accessors isCheck() and setCheck() give it the bean property name
     * check rather than isCheck.
     */
    private boolean isCheck;
    /**
     * Child rules of the same type; a null or empty list marks a leaf. The setter and getter share
     * the list reference without copying it.
     */
    private List<ZycGoodsRulesObject> list;

    public void setList(List<ZycGoodsRulesObject> list) {
        this.list = list;
    }

    public List<ZycGoodsRulesObject> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public String getVersionvalue() {
        return versionvalue;
    }

    public void setVersionvalue(String versionvalue) {
        this.versionvalue = versionvalue;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getPartsId() {
        return partsId;
    }

    public void setPartsId(String partsId) {
        this.partsId = partsId;
    }

    public String getComponentname() {
        return componentname;
    }

    public void setComponentname(String componentname) {
        this.componentname = componentname;
    }
}
