/*
 * A group holding a list of tyre brands; the list is null if the reply omits it.
 */
package com.quanovo.chejiandan.lf.bean.storagewarehouse;

import java.util.List;

public class TireBrandItemObject {

    private List<TireBrandObject> list;

    public List<TireBrandObject> getList() {
        return list;
    }
}
