package com.quanovo.chejiandan.bean.operate;

import java.io.Serializable;

public class OperateProcurePurchaseTableTemplate implements Serializable {

    private String FieldsCode;
    private String FieldsName;
    private String ColumsName;

    public void setFieldsCode(String fieldsCode) {
        this.FieldsCode = fieldsCode;
    }

    public String getFieldsCode() {
        return FieldsCode;
    }

    public void setFieldsName(String fieldsName) {
        this.FieldsName = fieldsName;
    }

    public String getFieldsName() {
        return FieldsName;
    }

    public String getColumsName() {
        return ColumsName;
    }
}
