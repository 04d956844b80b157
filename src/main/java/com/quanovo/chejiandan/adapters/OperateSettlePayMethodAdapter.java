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
 * 结算收款方式: one row per chosen payment method, its name and the amount typed for it. Each edit
 * of an amount is reported through PayMoneyInterface with the row's position.
 */
public class OperateSettlePayMethodAdapter extends BaseQuickAdapter<OperatePayMethodBean, BaseViewHolder> {

    public OperateSettlePayMethodAdapter(int layoutResId, List<OperatePayMethodBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, OperatePayMethodBean item) {
        helper.setText(R.id.tv_pay_name, StringUtils.isEmpty(item.getPayName()) ? "暂无" : item.getPayName());
        helper.addOnClickListener(R.id.img_pay_method_del);

        final EditText editText = helper.getView(R.id.et_pay_money);
        // A recycled row keeps the watcher of its earlier item: it is removed before the new text is set.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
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
                String content = s.toString().trim();
                if (content.equals(".")) {
                    return;
                }
                int i = content.indexOf(".");
                // at most two decimals
                if (i >= 0 && content.length() - i - 1 > 2) {
                    s.delete(i + 3, i + 4);
                    return;
                }
                if (mPayMoneyInterface != null) {
                    mPayMoneyInterface.position(helper.getLayoutPosition(), editText.getText().toString().trim());
                }
            }
        };
        editText.setTag(watcher);
        editText.addTextChangedListener(watcher);
    }

    private PayMoneyInterface mPayMoneyInterface;

    public void setPayMoneyChanged(PayMoneyInterface payMoneyChanged) {
        this.mPayMoneyInterface = payMoneyChanged;
    }

    public interface PayMoneyInterface {
        void position(int position, String PayMoney);
    }
}
