/*
 * Lays out a storage area as rows, each labelled with its 1-based number and holding a horizontal
 * list of shelves. Each row item is a list of shelves, and each shelf is a list of spaces. That
 * list is handed to a ShelfAdapter together with index, code and the cell click listener.
 */
package com.quanovo.chejiandan.lf.adapter.storagewarehouse;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.AreaSpaceObject;

import java.util.List;

/**
 * 入库库位管理 - 排
 *
 */

public class RowAdapter extends BaseQuickAdapter<List<List<AreaSpaceObject>>, BaseViewHolder> {


    /**
     * Passed unchanged to every ShelfAdapter this adapter creates.
     */
    private String code;
    private final int index;
    private Context context;
    private final LocationAdapter.OnClickListener listener;

    public RowAdapter(Context context, int layoutResId, @Nullable List<List<List<AreaSpaceObject>>> data, int index, String code, LocationAdapter.OnClickListener listener) {
        super(layoutResId, data);
        this.index = index;
        this.code = code;
        this.context = context;
        this.listener = listener;


    }


    @Override
    protected void convert(final BaseViewHolder baseViewHolder, List<List<AreaSpaceObject>> mAreaSpaceBeanList) {
        //排数
        baseViewHolder.setText(R.id.item_goods_area_row_index, "第" + (baseViewHolder.getAdapterPosition() + 1) + "排");
        //下属库位的RecyclerView
        RecyclerView mRecyclerView = baseViewHolder.getView(R.id.item_goods_area_row_recycler);
        // A new horizontal layout manager and a new ShelfAdapter are built on every bind, so a
        // recycled row shows only the shelves of the row now bound to it.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(new ShelfAdapter(context, R.layout.item_goods_area_shelf, mAreaSpaceBeanList, index, code, listener));
    }
}
