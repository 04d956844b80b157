/*
 * Read-only row of a goods warning list with id, goods name, brand and factory code. The
 * capitalised field names are the keys reflection binds.
 */
package com.quanovo.chejiandan.bean.operate;

public class OperateGoodsWarningListObject {

    private String ID;
    private String GoodsName;
    private String BrandName;
    private String FactoryCode;

    public String getID() {
        return ID;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public String getBrandName() {
        return BrandName;
    }

    public String getFactoryCode() {
        return FactoryCode;
    }
}
