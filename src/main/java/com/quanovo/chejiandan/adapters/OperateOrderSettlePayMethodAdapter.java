/*
 * Lists payment methods for settling an order: each row shows the method name and icons, and a
 * selected row is highlighted and reveals an amount field. Typed amounts are cut to two decimals
 * and reported with the row position through PayMoneyInterface, which must be set with
 * setPayMoneyChanged before any text change. Each amount field keeps its current TextWatcher in a
 * view tag, so rebinding a recycled row removes the old watcher before the text is set. Losing
 * focus with an amount of zero or less deselects the row and clears its amount.
 */
package com.quanovo.chejiandan.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperatePayMethodBean;
import com.quanovo.chejiandan.utils.StringUtils;

import java.math.BigDecimal;
import java.util.List;

public class OperateOrderSettlePayMethodAdapter extends BaseQuickAdapter<OperatePayMethodBean, BaseViewHolder> {
    public PayMoneyInterface mPayMoneyInterface;
    private boolean isShow=true;
    public OperateOrderSettlePayMethodAdapter(int layoutResId, List<OperatePayMethodBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperatePayMethodBean item) {
        TextView textView=helper.getView(R.id.tv_pay_name);
        ImageView mImage=helper.getView(R.id.tv_image1);
        ImageView imageView=helper.getView(R.id.tv_image);
        ImageView img_settlement=helper.getView(R.id.img_settlement);
        // Hidden by default; only a non-empty payee code shows it again below.
        imageView.setVisibility(View.GONE);
        // The method with this exact name gets a distinct colour and neither icon; every other
        // method shows the settlement icon.
        if (StringUtils.getNullOrString(item.getPayName()).equals("其他收款方式")){
            textView.setTextColor(mContext.getResources().getColor(R.color.color_FF3F90F7));
            imageView.setVisibility(View.GONE);
            img_settlement.setVisibility(View.GONE);
        }else {
            if (StringUtils.isEmpty(item.getPayeeCode())){
                imageView.setVisibility(View.GONE);
                textView.setTextColor(mContext.getResources().getColor(R.color.color_FF333333));
                img_settlement.setVisibility(View.VISIBLE);
            }else {
                textView.setTextColor(mContext.getResources().getColor(R.color.color_FF333333));
                imageView.setVisibility(View.VISIBLE);
                img_settlement.setVisibility(View.VISIBLE);
            }
        }
        helper.setText(R.id.tv_pay_name, StringUtils.isEmpty(item.getPayName()) ? "暂无" : item.getPayName());
        LinearLayout mllbg = helper.getView(R.id.layout_bg);
        // Taps on the row and on tv_image go to the hosting screen's item-child click listener.
        helper.addOnClickListener(R.id.layout_bg);
        helper.addOnClickListener(R.id.tv_image);
        EditText etPayMoney=helper.getView(R.id.et_pay_money);
        if (item.isSelect()) {
            etPayMoney.setVisibility(View.VISIBLE);
            mImage.setVisibility(View.VISIBLE);
            mllbg.setBackgroundResource(R.drawable.shape_stork_white_ffff4f00_5_bg);
            img_settlement.setImageResource(R.mipmap.icon_settlement_selected);
        } else {
            etPayMoney.setVisibility(View.GONE);

            mImage.setVisibility(View.GONE);
            mllbg.setBackgroundResource(R.drawable.shape_stork_white_eee_5_bg);
            img_settlement.setImageResource(R.mipmap.icon_settlement);
        }
        // Removing the previous watcher before setText stops the bound value from being reported
        // against whatever row this view showed before, and stops watchers piling up on a recycled
        // field.
        Object oldWatcher = etPayMoney.getTag(R.id.et_pay_money);
        if (oldWatcher instanceof TextWatcher) {
            etPayMoney.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        etPayMoney.setText(StringUtils.isEmpty(item.getPayMoney())?"":item.getPayMoney());
        TextWatcher payWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String temp = editable.toString().trim();
                // A lone dot is left unreported so the user can go on typing a decimal.
                if(temp.length()==1&&temp.equals(".")){
                    return;
                }
                int posDot = temp.indexOf(".");
                // Each pass deletes only the third decimal; the delete re-enters this watcher, so
                // pasted "1.2345" becomes "1.235" and then "1.23", and every pass reports the
                // field text, which is "1.23" by then.
                if(temp.contains(".")&&temp.length()-posDot-1>2) {
                    editable.delete(posDot + 3, posDot + 4);
                }
                mPayMoneyInterface.position(helper.getLayoutPosition(), etPayMoney.getText().toString());
            }
        };
        etPayMoney.addTextChangedListener(payWatcher);
        etPayMoney.setTag(R.id.et_pay_money, payWatcher);
        etPayMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Zero or a negative amount unselects the method and clears its amount;
                // notifyDataSetChanged rebinds every row so the field is hidden.
                if (!hasFocus) {
                    BigDecimal price = new BigDecimal(StringUtils.getNullOrStringNum(etPayMoney.getText().toString()));
                    BigDecimal priceX = new BigDecimal("0");
                    if (price.compareTo(priceX) <= 0) {
                        item.setSelect(false);
                        item.setPayMoney("");
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }
    public void setShowImg(boolean isShow){
        this.isShow=isShow;
    }
    public void setPayMoneyChanged(PayMoneyInterface payMoneyInterface) {
        mPayMoneyInterface = payMoneyInterface;
    }
    /**
     * Called with the row's layout position and the field's full text after each edit that is not
     * a lone dot.
     */
    public interface PayMoneyInterface {
        void position(int position, String money);
    }
}
