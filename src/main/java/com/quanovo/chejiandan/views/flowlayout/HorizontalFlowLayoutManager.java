/*
 * Lays RecyclerView children out left to right in wrapping rows, using dp spacings converted to
 * pixels once in the constructor. onLayoutChildren measures every item, records its frame in
 * unscrolled content coordinates in itemFrames, and takes the rightmost edge as contentWidth.
 * layoutItems then attaches only the items whose frames intersect the padded viewport shifted by
 * horizontalScrollOffset. scrollHorizontallyBy clamps and stores that offset and re-runs
 * layoutItems, so it relies on the frames from the last full layout.
 */
package com.quanovo.chejiandan.views.flowlayout;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class HorizontalFlowLayoutManager extends RecyclerView.LayoutManager {

    private final int horizontalSpacing; // px
    private final int verticalSpacing;   // px
    private int horizontalScrollOffset = 0;
    private int contentWidth = 0;
    /**
     * Frame for each adapter position, rebuilt on every full layout; layoutItems skips any
     * position without an entry.
     */
    private final Map<Integer, Rect> itemFrames = new HashMap<>();

    /**
     * @param context 上下文（用于 dp 转 px）
     * @param horizontalSpacingDp 子 View 之间的水平间距（单位：dp）
     * @param verticalSpacingDp   行与行之间的垂直间距（单位：dp）
     */
    public HorizontalFlowLayoutManager(Context context, int horizontalSpacingDp, int verticalSpacingDp) {
        this.horizontalSpacing = dpToPx(context, horizontalSpacingDp);
        this.verticalSpacing = dpToPx(context, verticalSpacingDp);
    }

    // 工具方法：dp 转 px
    private int dpToPx(Context context, int dp) {
        // Scales by densityDpi over the 160 dpi baseline and truncates, e.g. 8 dp at 480 dpi gives
        // 8 * 3 = 24 px.
        return (int) (dp * (context.getResources().getDisplayMetrics().densityDpi / 160f));
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        );
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            return;
        }

        // Every position is fetched and measured below, so the attached views are scrapped and the
        // old frames dropped first.
        detachAndScrapAttachedViews(recycler);
        itemFrames.clear();

        int currentLeft = getPaddingLeft();
        int currentTop = getPaddingTop();
        int rowMaxHeight = 0;

        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);

            int childWidth = getDecoratedMeasuredWidth(child);
            int childHeight = getDecoratedMeasuredHeight(child);

            // Starts a new row when the child would pass the right padding edge. For example, with
            // width 300, no padding, spacing 10 and widths 120, 120, 80, the lefts are 0 and 130.
            // The third child would end at 340, so it moves to left 0, one row height plus the
            // vertical spacing lower.
            if (currentLeft + childWidth > getWidth() - getPaddingRight()) {
                currentLeft = getPaddingLeft();
                currentTop += rowMaxHeight + verticalSpacing;
                rowMaxHeight = 0;
            }

            Rect frame = new Rect(
                    currentLeft,
                    currentTop,
                    currentLeft + childWidth,
                    currentTop + childHeight
            );
            itemFrames.put(i, frame);

            rowMaxHeight = Math.max(rowMaxHeight, childHeight);
            currentLeft += childWidth + horizontalSpacing; // 使用水平间距
        }

        // The rightmost frame edge, which includes the left padding, sets the limit for horizontal
        // scrolling.
        contentWidth = 0;
        for (Rect rect : itemFrames.values()) {
            if (rect.right > contentWidth) {
                contentWidth = rect.right;
            }
        }

        layoutItems(recycler);
    }

    private void layoutItems(RecyclerView.Recycler recycler) {
        int visibleLeft = getPaddingLeft();
        int visibleTop = getPaddingTop();
        int visibleRight = getWidth() - getPaddingRight();
        int visibleBottom = getHeight() - getPaddingBottom();

        detachAndScrapAttachedViews(recycler);

        for (int i = 0; i < getItemCount(); i++) {
            Rect frame = itemFrames.get(i);
            if (frame == null) continue;

            View child = recycler.getViewForPosition(i);

            // Only the horizontal bounds are shifted by the offset because there is no vertical
            // scrolling, so rows below the bottom padding edge are recycled and never shown.
            if (frame.right >= visibleLeft + horizontalScrollOffset &&
                    frame.left <= visibleRight + horizontalScrollOffset &&
                    frame.bottom >= visibleTop &&
                    frame.top <= visibleBottom) {

                addView(child);
                measureChildWithMargins(child, 0, 0);
                layoutDecorated(
                        child,
                        frame.left - horizontalScrollOffset,
                        frame.top,
                        frame.right - horizontalScrollOffset,
                        frame.bottom
                );
            } else {
                removeAndRecycleView(child, recycler);
            }
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxScroll = contentWidth - getWidth();
        int newOffset = horizontalScrollOffset + dx;
        // Clamps to 0..maxScroll, e.g. contentWidth 500, width 300, offset 150, dx 100 gives 250,
        // clamped to 200, so 50 is consumed. When content is no wider than the view, the offset
        // stays 0.
        newOffset = Math.max(0, Math.min(newOffset, maxScroll));
        int consumedDx = newOffset - horizontalScrollOffset;
        horizontalScrollOffset = newOffset;

        // Moves the attached views by the consumed distance, then layoutItems re-lays them at the
        // new offset; the return value tells RecyclerView how much of dx was used.
        offsetChildrenHorizontal(-consumedDx);
        layoutItems(recycler);
        return consumedDx;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

}
