/*
 * One column of a purchase table template: fieldsCode and fieldsName can be set and read, while
 * columsName is only read. With only String fields it can be written whole by Java serialization.
 */
package com.quanovo.chejiandan.bean.operate;

import java.io.Serializable;

public class OperateProcurePurchaseTableTemplate implements Serializable {

    private String fieldsCode;
    private String fieldsName;
    private String columsName;

    public void setFieldsCode(String fieldsCode) {
        this.fieldsCode = fieldsCode;
    }

    public String getFieldsCode() {
        return fieldsCode;
    }

    public void setFieldsName(String fieldsName) {
        this.fieldsName = fieldsName;
    }

    public String getFieldsName() {
        return fieldsName;
    }

    public String getColumsName() {
        return columsName;
    }
}
