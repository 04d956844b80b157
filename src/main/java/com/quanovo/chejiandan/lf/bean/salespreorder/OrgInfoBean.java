/*
 * Holds nine string values that can only be read. There is no setter and no constructor beyond the
 * default, so every field stays null unless something outside the class writes it by reflection,
 * as a JSON mapper matching these snake_case field names would. Renaming a field changes which key
 * such a mapper fills.
 */
package com.quanovo.chejiandan.lf.bean.salespreorder;

/**
 * 当前公司的信息
 */
public class OrgInfoBean {

    private String customer_id;
    private String customer_name;
    private String org_id;
    private String org_name;
    private String org_address;
    private String sales_department_id;
    private String sales_department_name;
    private String sales_name;
    private String sales_mobile;


    public String getCustomer_id() {
        return customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getOrg_id() {
        return org_id;
    }

    public String getOrg_name() {
        return org_name;
    }

    public String getOrg_address() {
        return org_address;
    }

    public String getSales_department_id() {
        return sales_department_id;
    }

    public String getSales_department_name() {
        return sales_department_name;
    }

    public String getSales_name() {
        return sales_name;
    }

    public String getSales_mobile() {
        return sales_mobile;
    }
}
