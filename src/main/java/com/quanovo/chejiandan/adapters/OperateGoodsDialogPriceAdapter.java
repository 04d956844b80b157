/*
 * Lists price tiers in a dialog with an editable sale price per tier. Every keystroke is copied
 * straight into the backing list, empty text included, and there is no copying of a value across
 * tiers.
 */
package com.quanovo.chejiandan.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateGoodsPriceBean;
import com.quanovo.chejiandan.lf.views.ClearEditText;

import java.util.List;

public class OperateGoodsDialogPriceAdapter extends BaseQuickAdapter<OperateGoodsPriceBean.PriceListBean, BaseViewHolder> {

    public OperateGoodsDialogPriceAdapter(int layoutResId, List<OperateGoodsPriceBean.PriceListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateGoodsPriceBean.PriceListBean item) {
        ClearEditText et = helper.getView(R.id.item_tv_goods_price_standard);
        // The previous watcher is detached before the text is set at bind time. A recycled view
        // then does not keep writing into another row's bean, and binding does not trigger a
        // write.
        Object oldWatcher = et.getTag(R.id.item_tv_goods_price_standard);
        if (oldWatcher instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        helper.setText(R.id.item_tv_goods_price_name, item.getName())
                .setText(R.id.item_tv_goods_price_standard, item.getSalePrice());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                List<OperateGoodsPriceBean.PriceListBean> list = getData();
                // The write happens in onTextChanged at the row's current layout position, so the
                // bean always holds exactly what the field shows, including "" after the field is
                // cleared.
                list.get(helper.getLayoutPosition()).setSalePrice(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        et.addTextChangedListener(watcher);
        et.setTag(R.id.item_tv_goods_price_standard, watcher);
        // The price field is also reported as an item-child click, so the owner can react to taps
        // on it.
        helper.addOnClickListener(R.id.item_tv_goods_price_standard);
    }
}
