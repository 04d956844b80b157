/*
 * Lists bill sheets for selection, binding each one as a single text row that shows only the
 * sheet's code in item_tv_operate_select_brand; the layout and data come from the caller's
 * constructor arguments.
 */
package com.quanovo.chejiandan.adapters;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.check.BillSheetObject;

import java.util.List;

public class SelectBillSheetAdapter extends BaseQuickAdapter<BillSheetObject, BaseViewHolder> {

    private boolean isLocation;

    public SelectBillSheetAdapter(int layoutResId, List<BillSheetObject> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillSheetObject item) {

        TextView tvContent = helper.getView(R.id.item_tv_operate_select_brand);
        tvContent.setText(item.getCode());
    }

}
