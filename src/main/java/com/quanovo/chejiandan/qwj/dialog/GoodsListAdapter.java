/*
 * Binds each purchasing goods entry to a row of the selected-goods popup, showing brand and
 * Chinese name joined by a space, and passes taps on the row's delete icon to the listener set
 * through setOnItemClickInterface.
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

/**
 * 全网价
 * <p>
 * 查看已选弹窗adapter
 */
class GoodsListAdapter extends BaseQuickAdapter {

    private IAdapterItemInterface iAdapterItemInterface;

    public GoodsListAdapter(ArrayList<PurchasingGoodsObject> list) {
        super(R.layout.item_dialog_goods, list);
    }

    public void setOnItemClickInterface(IAdapterItemInterface iAdapterItemInterface){
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The adapter is raw, so items arrive as Object; the constructor only accepts
        // PurchasingGoodsObject lists, which is what makes this cast hold.
        PurchasingGoodsObject object = (PurchasingGoodsObject) item;
        helper.setText(R.id.txt_goods_title, object.getBrand_name() + " " + object.getName_cn());
        ImageView goodsDeleteImg = helper.getView(R.id.img_goods_detele);
        goodsDeleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that NoDoubleClickUtils flags as repeats are dropped, so one tap cannot
                // remove two rows.
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }

                if(iAdapterItemInterface != null){
                    // The position is read when the tap happens, not at bind time, so it still
                    // matches the row after earlier rows are removed; the goods id is passed as
                    // the object.
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), object.getId());
                }
            }
        });
    }

}
