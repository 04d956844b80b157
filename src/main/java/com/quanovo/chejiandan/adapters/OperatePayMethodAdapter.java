package com.quanovo.chejiandan.adapters;

import com.quanovo.chejiandan.bean.OperatePayMethodBean;

import java.util.List;

/**
 * Pay-method rows of a card sale; the same rows as a settlement's (BottomWheelView fills either).
 */
public class OperatePayMethodAdapter extends OperateSettlePayMethodAdapter {

    public OperatePayMethodAdapter(int layoutResId, List<OperatePayMethodBean> data) {
        super(layoutResId, data);
    }
}
