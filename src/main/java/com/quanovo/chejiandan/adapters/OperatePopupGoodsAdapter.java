/*
 * Binds the popup's goods rows and turns plus and minus taps into a new count without ever writing
 * to the item. Because the count is derived from the item's current quantity, the screen must
 * store the new value and redraw before the next tap can build on it.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateSelectGoodsBean;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

/**
 * Rows of the chosen-goods popup: name, unit price and count; the plus and minus buttons hand the
 * new count to the screen, which keeps its own selection in step.
 */
public class OperatePopupGoodsAdapter extends BaseQuickAdapter<OperateSelectGoodsBean.ItemsBean, BaseViewHolder> {

    public interface PopupChangeGoodsInterface {
        void setChangeGoods(int position, String count);
    }

    private PopupChangeGoodsInterface popupChangeGoods;

    public OperatePopupGoodsAdapter(int layoutResId, List<OperateSelectGoodsBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    public void setPopupChangeGoods(PopupChangeGoodsInterface popupChangeGoods) {
        this.popupChangeGoods = popupChangeGoods;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateSelectGoodsBean.ItemsBean item) {
        helper.setText(R.id.tv_popup_title, StringUtils.getNullOrString(item.getBrandName()) + " " + StringUtils.getNullOrString(item.getGoodsName()))
                .setText(R.id.tv_popup_price, "¥" + StringUtils.getNullOrStringNum(item.getUnitPrice()))
                .setText(R.id.tv_popup_count, StringUtils.getNullOrStringNum(item.getSaleQty()));
        helper.getView(R.id.img_popup_add).setOnClickListener(v -> change(helper, 1));
        helper.getView(R.id.img_popup_del).setOnClickListener(v -> change(helper, -1));
    }

    /**
     * The position is read at click time, so a recycled holder reports the row it shows now. A
     * removed row or a header gives a negative or out-of-range index, and the tap is dropped; the
     * same happens when no callback is set.
     */
    private void change(BaseViewHolder helper, int step) {
        int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        if (position < 0 || position >= getData().size() || popupChangeGoods == null) {
            return;
        }
        // The quantity is truncated and then stepped: 2.5 with plus gives 2+1=3, and 0 with minus
        // gives -1, which is clamped to 0 below. A value that does not parse as a number throws
        // NumberFormatException.
        int count = (int) Double.parseDouble(StringUtils.getNullOrStringNum(getData().get(position).getSaleQty())) + step;
        popupChangeGoods.setChangeGoods(position, String.valueOf(Math.max(count, 0)));
    }
}
