/*
 * Binds goods rows in a popup where the user steps each item's quantity up or down by whole units.
 * Each row shows brand and name, unit price and the current sale quantity. Plus and minus taps
 * parse the shown count, change it by one and report the new text with the row position through
 * PopupChangeGoodsInterface, which must be set before any tap.
 */
package com.quanovo.chejiandan.lf.adapter.transfer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.transfer.TransferSheetGoodsBean;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

public class TransferSheetPopupGoodsAdapter extends BaseQuickAdapter<TransferSheetGoodsBean, BaseViewHolder> {

    /**
     * Scratch value shared by every row's taps; each tap reparses it from that row's text first,
     * so no value carries over between rows.
     */
    private int count = 0;
    public PopupChangeGoodsInterface mChangeGoodsInterface;

    public TransferSheetPopupGoodsAdapter(int layoutResId, List<TransferSheetGoodsBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TransferSheetGoodsBean item) {

        // The brand is followed by one space only when present, e.g. "BrandA Oil" or just "Oil".
        helper.setText(R.id.tv_popup_title, (StringUtils.isEmpty(item.getBrandName()) ? "" : item.getBrandName() + " ") + (StringUtils.isEmpty(item.getGoodsName()) ? "" : item.getGoodsName()));

        // The price is printed in its string form, e.g. 15.0 shows as "15.0".
        helper.setText(R.id.tv_popup_price, StringUtils.isEmpty(item.getUnitPrice() + "") ? "0.00" : item.getUnitPrice() + "");

        helper.addOnClickListener(R.id.img_popup_del);
        helper.addOnClickListener(R.id.img_popup_add);

        helper.setVisible(R.id.layout_popup_isShow_add, true);

        ImageView delView = helper.getView(R.id.img_popup_del);
        ImageView addView = helper.getView(R.id.img_popup_add);
        final TextView tv_count = helper.getView(R.id.tv_popup_count);

        tv_count.setText(item.getSaleQty());

        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The shown count must be a whole number, since Integer.parseInt throws on text
                // such as "1.5" or an empty string.
                count = Integer.parseInt(tv_count.getText().toString());
                count += 1;
                tv_count.setText(count + "");
                // Reports the layout position at tap time, so the listener updates the row now
                // shown, along with the new count text.
                mChangeGoodsInterface.setChangeGoods(helper.getLayoutPosition(), tv_count.getText().toString());
            }
        });

        delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                count = Integer.parseInt(tv_count.getText().toString());
                // Stops at zero: with "1" a tap shows "0" and reports it, and with "0" nothing
                // changes and no callback runs.
                if (count >= 1) {
                    count = count - 1;
                    tv_count.setText(count + "");
                    mChangeGoodsInterface.setChangeGoods(helper.getLayoutPosition(), tv_count.getText().toString());
                }
            }
        });

    }

    public void setPopupChangeGoods(PopupChangeGoodsInterface mChangeGoodsInterface) {
        this.mChangeGoodsInterface = mChangeGoodsInterface;
    }

    /**
     * Implemented by the popup's owner to receive each quantity change as a row position and the
     * new count text.
     */
    public interface PopupChangeGoodsInterface {
        void setChangeGoods(int postion, String count);
    }


}
