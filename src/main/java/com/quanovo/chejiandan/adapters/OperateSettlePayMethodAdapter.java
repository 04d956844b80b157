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
 * The chosen pay methods of a settlement, each with its amount: a typed amount (two decimals at
 * most) is reported through PayMoneyInterface with the row's position; the delete image is a
 * child click target.
 * Pay-method rows of a settlement: name, the money typed for it, and a delete button.
 */
public class OperateSettlePayMethodAdapter extends BaseQuickAdapter<OperatePayMethodBean, BaseViewHolder> {

    private PayMoneyInterface mPayMoneyInterface;

    public OperateSettlePayMethodAdapter(int layoutResId, List<OperatePayMethodBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, OperatePayMethodBean item) {
        helper.setText(R.id.tv_pay_name, StringUtils.isEmpty(item.getPayName()) ? "暂无" : item.getPayName());
        helper.addOnClickListener(R.id.img_pay_method_del);

        EditText editText = helper.getView(R.id.et_pay_money);
        editText.setText(StringUtils.isEmpty(item.getPayMoney()) ? "" : item.getPayMoney());
        editText.addTextChangedListener(new TextWatcher() {
    protected void convert(BaseViewHolder helper, OperatePayMethodBean item) {
        helper.setText(R.id.tv_pay_name, StringUtils.getNullOrString(item.getPayName()));
        // a recycled row keeps the watcher of the row it showed before
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        editText.setText(StringUtils.getNullOrString(item.getPayMoney()));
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
                if (i >= 0 && content.length() - i - 1 > 2) {
                    s.delete(i + 3, i + 4);
                }
                if (mPayMoneyInterface != null) {
                    mPayMoneyInterface.position(helper.getLayoutPosition(), editText.getText().toString());
                }
            }
        });
    }

    public void setPayMoneyChanged(PayMoneyInterface payMoneyInterface) {
        mPayMoneyInterface = payMoneyInterface;
    }

    public interface PayMoneyInterface {
        void position(int pos, String num);
                    mPayMoneyInterface.position(helper.getLayoutPosition(), s.toString().trim());
        };
        editText.setTag(watcher);
        editText.addTextChangedListener(watcher);

    public void setPayMoneyChanged(PayMoneyInterface payMoneyChanged) {
        this.mPayMoneyInterface = payMoneyChanged;

        void position(int position, String payMoney);
    }
}
