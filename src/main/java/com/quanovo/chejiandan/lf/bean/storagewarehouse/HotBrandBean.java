package com.quanovo.chejiandan.lf.bean.storagewarehouse;

public class HotBrandBean {

    private String pingyin;
    private String spelling;
    private String name;
    private String id;

    public String getPingyin() {
        return pingyin;
    }

    public String getSpelling() {
        return spelling;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
