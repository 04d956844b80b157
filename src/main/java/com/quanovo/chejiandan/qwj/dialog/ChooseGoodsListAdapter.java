/*
 * Binds each goods row to its brand name and Chinese name joined by a space, and turns a tap on
 * the row's delete icon into an onItemChanged call. That call carries the row's current position
 * and the goods id, and goes to whatever IAdapterItemInterface was registered.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.znc.PurchasingGoodsObject;
import com.quanovo.chejiandan.qwj.interfaces.IAdapterItemInterface;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

import java.util.ArrayList;

class ChooseGoodsListAdapter extends BaseQuickAdapter {

    /**
     * May stay null, in which case delete taps do nothing beyond the double-click check.
     */
    private IAdapterItemInterface iAdapterItemInterface;

    public ChooseGoodsListAdapter(ArrayList<PurchasingGoodsObject> purchaseInfoObjects) {
        super(R.layout.item_dialog_goods, purchaseInfoObjects);
    }

    public void setOnItemClickInterface(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        // The raw BaseQuickAdapter passes items as Object. The cast assumes every item is a
        // PurchasingGoodsObject, as the constructor's list type ensures.
        final PurchasingGoodsObject goodsObject = (PurchasingGoodsObject) item;
        helper.setText(R.id.txt_goods_title, goodsObject.getBrand_name() + " " + goodsObject.getName_cn());
        ((ImageView) helper.getView(R.id.img_goods_detele)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (iAdapterItemInterface != null) {
                    // The position is read when the tap happens, not when the row is bound, so it
                    // stays correct after earlier rows have been removed.
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), goodsObject.getId());
                }
            }
        });
    }
}
