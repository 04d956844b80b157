/*
 * Binds payment-method rows whose amount is edited in place. Each row's EditText keeps its current
 * TextWatcher as a view tag. Binding removes that watcher, sets the text and then attaches a fresh
 * one, so a recycled view does not report edits for an item it no longer shows, and the setText
 * call during binding triggers no callback. Each edit is cut to at most two decimals and passed
 * with the row position to the PayMoneyInterface.
 */
package com.quanovo.chejiandan.lf.adapter.accountsreceivable;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.accountsreceivable.SavePayBean;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

public class SettlePayAdapter extends BaseQuickAdapter<SavePayBean, BaseViewHolder> {


    public SettlePayAdapter(int layoutResId, List<SavePayBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SavePayBean item) {
        helper.setText(R.id.tv_pay_name, StringUtils.isEmpty(item.getPayMethod()) ? "暂无" : item.getPayMethod());
        // Taps on the delete icon and the image are reported through the base adapter's
        // child-click listener.
        helper.addOnClickListener(R.id.img_pay_method_del);
        helper.addOnClickListener(R.id.tv_image);

        EditText editText = helper.getView(R.id.et_pay_money);
        TextWatcher oldWatcher = (TextWatcher) editText.getTag(R.id.et_pay_money);
        if (oldWatcher != null) {
            editText.removeTextChangedListener(oldWatcher);
        }
        editText.setText(StringUtils.isEmpty(item.getPayMoney()) ? "" : item.getPayMoney());
        // The watcher below reports every later edit, so the listener must be set through
        // setPayMoneyChanged before any row is bound.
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
                // A lone '.' is not reported, so a half-typed amount does not reach the listener.
                if (content.length() == 1 && content.equals(".")) {
                    return;
                } else {
                    int i = content.indexOf(".");
                    if (content.contains(".")) {
                        // Each call removes only the one character after the second decimal, and
                        // that delete runs afterTextChanged again, which trims further. For
                        // example, with '12.345', i is 2 and there are 3 decimals, so index 5 is
                        // removed and the text becomes '12.34'.
                        if (content.length() - i - 1 > 2)//i是字符串第一次出现.的位置
                            s.delete(i + 3, i + 4);
                    }
                }
                // The position is read when the edit happens, not when the row is bound, so it
                // follows the row's current place in the list.
                mPayMoneyInterface.position(helper.getLayoutPosition(), editText.getText().toString(), editText);
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.et_pay_money, watcher);

    }

    public PayMoneyInterface mPayMoneyInterface;

    public void setPayMoneyChanged(PayMoneyInterface payMoneyChanged) {
        this.mPayMoneyInterface = payMoneyChanged;
    }

    public interface PayMoneyInterface {
        void position(int position, String money, EditText editText);
    }
}
