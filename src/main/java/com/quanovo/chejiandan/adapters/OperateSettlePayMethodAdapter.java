/*
 * Shows one row per payment method with its name, or a placeholder when the name is empty, and an
 * amount field. Each edit of the amount goes to the PayMoneyInterface as the row position plus the
 * trimmed text. Delete and image taps are registered as child clicks for the owner to handle.
 */
package com.quanovo.chejiandan.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperatePayMethodBean;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

/**
 * 结算支付方式：每行一个支付方式和它的金额输入
 */
public class OperateSettlePayMethodAdapter extends BaseQuickAdapter<OperatePayMethodBean, BaseViewHolder> {

    private PayMoneyInterface mPayMoneyInterface;

    public OperateSettlePayMethodAdapter(int layoutResId, List<OperatePayMethodBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperatePayMethodBean item) {
        helper.setText(R.id.tv_pay_name, StringUtils.isEmpty(item.getPayName()) ? "暂无" : item.getPayName());
        helper.addOnClickListener(R.id.img_pay_method_del);
        helper.addOnClickListener(R.id.tv_image);
        EditText editText = helper.getView(R.id.et_pay_money);
        // A recycled row still carries the watcher of the item it showed before; removing it stops
        // the setText below, and later typing, from being reported for that old item.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        // The text is set before the new watcher is attached, so binding a row does not itself
        // fire a change report.
        editText.setText(StringUtils.isEmpty(item.getPayMoney()) ? "" : item.getPayMoney());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone dot is skipped so a half-typed amount is not reported; an emptied field
                // is still reported, as an empty string.
                if (mPayMoneyInterface != null && !s.toString().trim().equals(".")) {
                    mPayMoneyInterface.position(helper.getLayoutPosition(), s.toString().trim());
                }
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }

    public void setPayMoneyChanged(PayMoneyInterface payMoneyInterface) {
        this.mPayMoneyInterface = payMoneyInterface;
    }

    public interface PayMoneyInterface {
        void position(int position, String str);
    }
}
