/*
 * Sets item offsets that split horizontalSpace between neighbouring grid columns, so every column
 * keeps the same width, and puts verticalSpace above every row but the first. Any layout manager
 * that is not a GridLayoutManager is treated as a single column.
 */
package com.quanovo.chejiandan.views;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格间距：列与列之间 horizontalSpace，行与行之间 verticalSpace(首行上方、末列右侧不留)
 */
public class SpacesGildItemDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpace;
    private int verticalSpace;

    public SpacesGildItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no offsets set here.
        if (position < 0) {
            return;
        }
        // The column is taken as position % spanCount, which matches the grid only while each item
        // spans one column. With 3 columns and 30 px, left/right come out as 0/20, 10/10 and 20/0,
        // so each gap totals 30 and each item loses 20.
        int column = position % spanCount;
        outRect.left = column * horizontalSpace / spanCount;
        outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
        if (position >= spanCount) {
            outRect.top = verticalSpace;
        }
    }
}
