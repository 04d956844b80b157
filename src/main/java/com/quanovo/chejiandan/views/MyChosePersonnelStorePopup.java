/*
 * Adds nothing to PersonnelStorePopup and passes the context, store list and ID list straight to
 * its constructor.
 */
package com.quanovo.chejiandan.views;

import android.content.Context;

import com.quanovo.chejiandan.bean.StoreBean;

import java.util.List;

/**
 * 选择人员门店的弹窗(同 PersonnelStorePopup)
 */
public class MyChosePersonnelStorePopup extends PersonnelStorePopup {

    public MyChosePersonnelStorePopup(Context context, List<StoreBean> list, List<String> ids) {
        super(context, list, ids);
    }
}
