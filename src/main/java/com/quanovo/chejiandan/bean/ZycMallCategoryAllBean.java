/*
 * Node of a category tree: children holds nested nodes of the same type, so a whole tree hangs
 * from one root. Each node carries ids, name, code and a check flag, plus read-only componentCode,
 * data_cate_id, parentName-independent url.
 */
package com.quanovo.chejiandan.bean;

import java.util.List;

public class ZycMallCategoryAllBean {

    /**
     * children may be null or empty at a leaf, so recursive walks must stop on both.
     */
    private List<ZycMallCategoryAllBean> children;
    /**
     * cate_id is a list of strings, separate from the single data_cate_id and id; setting one
     * never updates the others.
     */
    private List<String> cate_id;
    private String data_cate_id;
    private String name;
    private String code;
    /**
     * check defaults to false; setCheck changes only this node, not its children.
     */
    private boolean check;
    private String componentCode;
    private String id;
    private String parentName;
    private String url;

    public List<ZycMallCategoryAllBean> getChildren() {
        return children;
    }

    public void setChildren(List<ZycMallCategoryAllBean> children) {
        this.children = children;
    }

    public List<String> getCate_id() {
        return cate_id;
    }

    public void setCate_id(List<String> cate_id) {
        this.cate_id = cate_id;
    }

    public String getData_cate_id() {
        return data_cate_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getComponentCode() {
        return componentCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getUrl() {
        return url;
    }
}
