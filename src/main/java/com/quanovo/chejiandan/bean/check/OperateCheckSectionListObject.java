package com.quanovo.chejiandan.bean.check;

public class OperateCheckSectionListObject {

    private String id;
    private boolean select;
    private String sectionName;
    private String valueType;

    public String getId() {
        return id;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getValueType() {
        return valueType;
    }
}
