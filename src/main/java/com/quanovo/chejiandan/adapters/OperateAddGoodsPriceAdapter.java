/*
 * Lists named price tiers for one goods item, each with an editable sale price that is written
 * back into its PriceListBean. While the user types, any non-empty text is stored on the bound
 * item. When the user presses Done or the field loses focus, the text is stored on the row at the
 * current position. If every other row still has no price, the same text is then copied to all
 * rows and the list is redrawn. In effect, the first price entered fills in the remaining tiers.
 */
package com.quanovo.chejiandan.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateGoodsPriceBean;
import com.quanovo.chejiandan.lf.views.ClearEditText;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

public class OperateAddGoodsPriceAdapter extends BaseQuickAdapter<OperateGoodsPriceBean.PriceListBean, BaseViewHolder> {

    public SalePriceInterface mSalePriceInterface;

    public OperateAddGoodsPriceAdapter(int layoutResId, List<OperateGoodsPriceBean.PriceListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateGoodsPriceBean.PriceListBean item) {
        helper.setText(R.id.item_tv_goods_price_name, item.getName());
        ClearEditText editText = helper.getView(R.id.item_tv_goods_price_standard);
        // The old watcher is detached before the text is set, so rebinding does not write the
        // displayed price back and a recycled view does not collect several watchers.
        Object oldWatcher = editText.getTag(R.id.item_tv_goods_price_standard);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Text is set to the price, or cleared when none exists, and the cursor is placed at its end.
        if (!StringUtils.isEmpty(item.getSalePrice())) {
            editText.setText(item.getSalePrice());
            editText.setSelection(item.getSalePrice().length());
        } else {
            editText.setText("");
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Empty text is not written, so clearing the field leaves the item's previous
                // price in place. For example, deleting "50" leaves getSalePrice() returning "50".
                if (!StringUtils.isEmpty(content)) {
                    item.setSalePrice(content);
                }
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.item_tv_goods_price_standard, watcher);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is handled. Returning false leaves the event unconsumed, so
                // the system's default Done behavior still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!StringUtils.isEmpty(editText.getText().toString())) {
                        List<OperateGoodsPriceBean.PriceListBean> datas = getData();
                        // Writes through getData() at the row's current layout position rather
                        // than through the item captured at bind time.
                        datas.get(helper.getLayoutPosition()).setSalePrice(StringUtils.isEmpty(editText.getText()
                                .toString()) ? "0" : editText.getText()
                                .toString());
                        // flag stays true only if every row except this one has an empty price.
                        // Example: with three tiers all empty, entering "50" in one of them sets
                        // all three to "50". If any other tier already has a price, only this row
                        // is set.
                        boolean flag = true;
                        for (int i = 0; i < datas.size(); i++) {
                            OperateGoodsPriceBean.PriceListBean priceListBean = datas.get(i);
                            if (helper.getLayoutPosition() != i) {
                                if (!StringUtils.isEmpty(priceListBean.getSalePrice())) {
                                    flag = false;
                                }
                            }
                        }
                        if (flag) {
                            for (int i = 0; i < datas.size(); i++) {
                                OperateGoodsPriceBean.PriceListBean priceListBean = datas.get(i);
                                priceListBean.setSalePrice(editText.getText().toString());
                            }
                            // A full redraw is needed because the text of other rows changed.
                            // Rebinding detaches each watcher before setting text, so the redraw
                            // does not feed back into the data.
                            notifyDataSetChanged();
                        }
                    }
                }
                return false;
            }
        });
        // Losing focus runs the same store-and-fill logic as Done, so moving to another field also
        // fills the empty tiers.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!StringUtils.isEmpty(editText.getText().toString())) {
                        List<OperateGoodsPriceBean.PriceListBean> datas = getData();
                        datas.get(helper.getLayoutPosition()).setSalePrice(StringUtils.isEmpty(editText.getText()
                                .toString()) ? "0" : editText.getText()
                                .toString());
                        boolean flag = true;
                        for (int i = 0; i < datas.size(); i++) {
                            OperateGoodsPriceBean.PriceListBean priceListBean = datas.get(i);
                            if (helper.getLayoutPosition() != i) {
                                if (!StringUtils.isEmpty(priceListBean.getSalePrice())) {
                                    flag = false;
                                }
                            }
                        }
                        if (flag) {
                            for (int i = 0; i < datas.size(); i++) {
                                OperateGoodsPriceBean.PriceListBean priceListBean = datas.get(i);
                                priceListBean.setSalePrice(editText.getText().toString());
                            }
                            notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    public interface SalePriceInterface {
        void position(int position, String price, String othor);
    }

    public void setSalePriceChanged(SalePriceInterface salePriceInterface) {
        mSalePriceInterface = salePriceInterface;
    }
}
