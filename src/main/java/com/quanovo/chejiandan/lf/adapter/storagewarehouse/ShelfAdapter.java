/*
 * Shows each shelf as one row: a label plus a nested grid of locations drawn by LocationAdapter.
 * Each row's data is that shelf's list of AreaSpaceObject. The index value serves as the grid's
 * span count and is also handed to LocationAdapter. The click listener is passed down so taps on
 * locations reach the caller.
 */
package com.quanovo.chejiandan.lf.adapter.storagewarehouse;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.AreaSpaceObject;

import java.util.List;

/**
 * 货架
 */

public class ShelfAdapter extends BaseQuickAdapter<List<AreaSpaceObject>, BaseViewHolder> {
    private final int index;
    private String code;
    Context context;
    private final LocationAdapter.OnClickListener listener;

    public ShelfAdapter(Context context,int layoutResId, List<List<AreaSpaceObject>> data, int i, String code, LocationAdapter.OnClickListener onClickListener) {
        super(layoutResId, data);
        this.index = i;
        this.code = code;
        this.listener = onClickListener;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<AreaSpaceObject> item) {
        // The label is code-row-(position+1). For example, code "A", row 2 and position 0 give
        // "A-2-1". The row is read from the first element, so each shelf list must be non-empty.
        helper.setText(R.id.item_goods_area_shelf_text,code+"-"+item.get(0).getRow()+"-"+ (helper.getLayoutPosition() + 1));
        RecyclerView recyclerView = helper.getView(R.id.item_goods_area_shelf_recycler);
        // A fresh layout manager and LocationAdapter are built on every bind, so a recycled row
        // always shows the current shelf's locations.
        recyclerView.setLayoutManager(new GridLayoutManager(context,index));
        recyclerView.setAdapter(new LocationAdapter(context,R.layout.item_goods_area_location,item,index,listener));
    }
}
