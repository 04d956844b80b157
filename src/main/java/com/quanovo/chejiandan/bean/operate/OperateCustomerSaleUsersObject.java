/*
 * Read-only entry with id, customer name, name and spelling. It can hold child entries of its own
 * type, forming a tree of any depth, and serialization writes the whole tree.
 */
package com.quanovo.chejiandan.bean.operate;

import java.io.Serializable;
import java.util.List;

public class OperateCustomerSaleUsersObject implements Serializable {

    private String id;
    private String customerName;
    /**
     * Children share this type, so walking them means recursing; a null or empty list ends a
     * branch.
     */
    private List<OperateCustomerSaleUsersObject> list;
    private String name;
    private String spelling;

    public String getId() {
        return id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public List<OperateCustomerSaleUsersObject> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getSpelling() {
        return spelling;
    }
}
