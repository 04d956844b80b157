/*
 * Holds a list of part entries. PartslistBean extends SalesPreOrderDetailItemBean without adding
 * anything, so each entry has exactly those fields.
 */
package com.quanovo.chejiandan.bean;

import com.quanovo.chejiandan.lf.bean.salespreorder.SalesPreOrderDetailItemBean;
import java.util.List;

public class PartsMallOrderAgainBean {

    private List<PartslistBean> partslist;

    public List<PartslistBean> getPartslist() {
        return partslist;
    }

    public static class PartslistBean extends SalesPreOrderDetailItemBean {
    }
}
