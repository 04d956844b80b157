/*
 * Binds each goods line of a purchase order being built: a numbered title, prices, quantity,
 * storage, location and supplier, plus a result title and a matching panel for rows that came from
 * photo recognition. Most taps are registered as child clicks for the hosting screen, while the
 * tax-rate label and the plus and minus buttons are handled here. Plus and minus rewrite the
 * quantity field and report the row position with the current price and quantity text through
 * ChangeGoodsInterface, which must be set with setPopupChangeGoods first. A tax-rate edit
 * recomputes the untaxed unit price and amount and stores both on the item.
 */
package com.quanovo.chejiandan.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateProcureSelectGoodsBean;
import com.quanovo.chejiandan.bean.operate.DepositSlipOrderListObject;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.AmountDialog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OperateNewProcureAddOrderAdapter extends BaseQuickAdapter<OperateProcureSelectGoodsBean.ItemsBean, BaseViewHolder> {
    /**
     * Receives quantity changes; it is used without a null check, so it must be registered before
     * any plus or minus tap.
     */
    public ChangeGoodsInterface mChangeGoodsInterface;
    /**
     * Scratch value shared by every row's plus and minus handlers; each handler reparses it from
     * its own field before use, so nothing carries over between rows.
     */
    private double count = 0.00;
    /**
     * Visibility flags read by position: entry 0 drives the rate layout, 1 the untaxed price and 2
     * the untaxed total. When null or empty, those views keep whatever visibility they already
     * have.
     */
    private ArrayList<DepositSlipOrderListObject> list;
    public OperateNewProcureAddOrderAdapter(int layoutId, List<OperateProcureSelectGoodsBean.ItemsBean> data) {
        super(layoutId, data);
    }

    /**
     * Runs on every bind, including recycled views, so each branch below sets every view's
     * visibility explicitly instead of relying on earlier state.
     */
    @Override
    protected void convert(BaseViewHolder helper, OperateProcureSelectGoodsBean.ItemsBean item) {
        String brandName = StringUtils.isEmpty(item.getBrandName()) ? "" : item.getBrandName();
        String goodsCode = StringUtils.isEmpty(item.getGoodsCode()) ? "" : item.getGoodsCode();
        String goodsName = StringUtils.isEmpty(item.getGoodsName()) ? "" : item.getGoodsName();
        String spec = StringUtils.isEmpty(item.getSpec()) ? "" : item.getSpec();
        // The factory code is wrapped in parentheses and joined straight onto the spec, e.g. spec
        // "A1" and code "X9" give "A1(X9)".
        String code = StringUtils.isEmpty(item.getFactoryCode()) ? "" : "(" + item.getFactoryCode() + ")";

        String price = StringUtils.isEmpty(item.getCostPriceX()) ? "0.00" : item.getCostPriceX();
        // Cost price is displayed rounded half up to two places, e.g. "12.345" shows as 12.35 and
        // an empty value as 0.00; the bean keeps its original text.
        BigDecimal decimalPrice = new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP);
        // Layout position is zero-based, so the first row is titled "1.".
        helper.setText(R.id.item_tv_procure_order_goods_name, helper.getLayoutPosition() + 1 + "." + brandName + " " + goodsCode + " " + goodsName + " " + spec + code)
                .setText(R.id.item_tv_procure_order_goods_amount, StringUtils.isEmpty(item.getOriginalPrice()) ? "0.00" : item.getOriginalPrice())
                .setText(R.id.item_et_procure_order_goods_price, decimalPrice + "")
                .setText(R.id.item_et_procure_order_goods_count, item.getCount())
                .setText(R.id.item_tv_procure_order_last_price, !StringUtils.isEmpty(item.getLastPurchasePrice()) ? item.getLastPurchasePrice() : "0.00")
                .setText(R.id.item_tv_procure_order_goods_builder, item.getStorageName())
                .setText(R.id .item_tv_procure_order_goods_location,  item.getLocation())
                .setText(R.id.item_tv_operate_supplier_name, StringUtils.getNullOrString(item.getSupplierName()));
        // These ids go to the adapter's item-child click listener set by the hosting screen; the
        // plus, minus and rate controls below get their own listeners instead.
        helper.addOnClickListener(R.id.item_layout_procure_order_goods_warehouse);
        helper.addOnClickListener(R.id.item_layout_procure_order_goods_details);
        helper.addOnClickListener(R.id.item_et_procure_order_goods_count);
        helper.addOnClickListener(R.id.item_et_procure_order_goods_price);
        helper.addOnClickListener(R.id.item_tv_procure_order_goods_del);
        helper.addOnClickListener(R.id.item_tv_procure_order_goods_location);//货位
        helper.addOnClickListener(R.id.item_tv_plateNumber);//车牌号
        helper.addOnClickListener(R.id.item_tv_operate_supplier_name);
        helper.addOnClickListener(R.id.layout_del_supplier);
        // BaseViewHolder.setGone shows the view when the flag is true and hides it otherwise, so
        // an item value of "1" shows it.
        if (list!=null &&list.size()>0){
            helper.setGone(R.id.layout_rate,list.get(0).getItemValue().equals("1"));
            helper.setGone(R.id.txt_price,list.get(1).getItemValue().equals("1"));
            helper.setGone(R.id.txt_total,list.get(2).getItemValue().equals("1"));

        }
        TextView mTvTitle = helper.getView(R.id.item_title);
        // The OCR title appears only when success is exactly "true"; any other value, including
        // null, shows the fixed fallback text.
        if (item.isOcr()) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText("拍照识别结果：" + (!StringUtils.isEmpty(item.getSuccess()) && item.getSuccess().equals("true") ? item.getOcrTitle() : "未识别到商品信息"));
        } else {
            mTvTitle.setVisibility(View.GONE);
        }
        //匹配商品
        LinearLayout mllp = helper.getView(R.id.item_layout_matching);
        TextView tv_more = helper.getView(R.id.item_tv_more);
        TextView tv_new = helper.getView(R.id.item_tv_new);
        TextView tv_fail = helper.getView(R.id.item_tv_fail);
        TextView tv_new_button = helper.getView(R.id.tv_new_button);
        TextView tv_replace = helper.getView(R.id.tv_replace);
        helper.addOnClickListener(R.id.tv_new_button);
        helper.addOnClickListener(R.id.tv_replace);
        // A null parts list is treated like an empty one. With no parts, success "true" offers the
        // new-goods hint and button, otherwise the failure hint; one part leaves only replace; two
        // or more add the more hint. Replace is visible in every OCR case.
        if (item.isOcr()) {
            mllp.setVisibility(View.VISIBLE);
            if (item.getParts() != null) {
                if (item.getParts().size() < 1) {
                    if (!StringUtils.isEmpty(item.getSuccess()) && item.getSuccess().equals("true")) {
                        tv_more.setVisibility(View.GONE);
                        tv_fail.setVisibility(View.GONE);
                        tv_new.setVisibility(View.VISIBLE);
                        tv_new_button.setVisibility(View.VISIBLE);
                        tv_replace.setVisibility(View.VISIBLE);
                    } else {
                        tv_new.setVisibility(View.GONE);
                        tv_more.setVisibility(View.GONE);
                        tv_new_button.setVisibility(View.GONE);
                        tv_fail.setVisibility(View.VISIBLE);
                        tv_replace.setVisibility(View.VISIBLE);
                    }
                } else if (item.getParts().size() == 1) {
                    tv_new.setVisibility(View.GONE);
                    tv_fail.setVisibility(View.GONE);
                    tv_new_button.setVisibility(View.GONE);
                    tv_more.setVisibility(View.GONE);
                    tv_replace.setVisibility(View.VISIBLE);
                } else {
                    tv_new.setVisibility(View.GONE);
                    tv_fail.setVisibility(View.GONE);
                    tv_new_button.setVisibility(View.GONE);
                    tv_more.setVisibility(View.VISIBLE);
                    tv_replace.setVisibility(View.VISIBLE);
                }
            } else {
                if (!StringUtils.isEmpty(item.getSuccess()) && item.getSuccess().equals("true")) {
                    tv_more.setVisibility(View.GONE);
                    tv_fail.setVisibility(View.GONE);
                    tv_new.setVisibility(View.VISIBLE);
                    tv_new_button.setVisibility(View.VISIBLE);
                    tv_replace.setVisibility(View.VISIBLE);
                } else {
                    tv_new.setVisibility(View.GONE);
                    tv_more.setVisibility(View.GONE);
                    tv_new_button.setVisibility(View.GONE);
                    tv_fail.setVisibility(View.VISIBLE);
                    tv_replace.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mllp.setVisibility(View.GONE);
        }
        //税率及未税价格
        TextView rateTxt = helper.getView(R.id.txt_rate);
        TextView priceTxt = helper.getView(R.id.txt_price);
        TextView totalTxt = helper.getView(R.id.txt_total);
        // The rate is shown raw; loadRateData then derives the untaxed figures from it and the
        // cost price.
        rateTxt.setText(item.getInTaxRate());
        loadRateData(priceTxt, totalTxt, item);
        // The dialog result goes to both the label and the bean before recomputing, because
        // loadRateData reads the rate from the bean.
        helper.getView(R.id.txt_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AmountDialog(mContext, item.getInTaxRate(),3)
                        .setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String amount) {
                                rateTxt.setText(amount);
                                item.setInTaxRate(amount);
                                loadRateData(priceTxt, totalTxt, item);
                            }
                        });
            }
        });

        TextView item_et_procure_order_goods_del = helper.getView(R.id.item_et_procure_order_goods_del);
        TextView item_et_procure_order_goods_add = helper.getView(R.id.item_et_procure_order_goods_add);
        EditText et_price = helper.getView(R.id.item_et_procure_order_goods_price);
        EditText et_count = helper.getView(R.id.item_et_procure_order_goods_count);
        // The field is reset from the bean on each bind; the plus and minus handlers do not write
        // the count to the bean themselves, they only hand it to the listener.
        et_count.setText(item.getCount());

        // Minus is greyed only at exactly "1" or "1.00"; other spellings such as "1.0" leave it
        // dark.
        if (et_count.getText().toString().equals("1") ||   et_count.getText().toString().equals("1.00")) {
            item_et_procure_order_goods_del.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
        } else {
            item_et_procure_order_goods_del.setTextColor(mContext.getResources().getColor(R.color.black333));
        }
        item_et_procure_order_goods_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Read from the field so typed edits count. Blank or non-numeric text leaves the
                // click without effect.
                try {
                    count = Double.parseDouble(et_count.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // The result is written with two decimals, e.g. "3" becomes "4.00", and minus is
                // darkened whatever the new value.
                count += 1;
                et_count.setText(new DecimalFormat("0.00").format(count));
                item_et_procure_order_goods_del.setTextColor(mContext.getResources().getColor(R.color.black333));
                // Reported after setText, so the listener gets the reformatted count together with
                // the price text as it stands in the field.
                mChangeGoodsInterface.setChangeGoods(helper.getLayoutPosition(), et_price.getText().toString(), et_count.getText().toString());
            }
        });
        item_et_procure_order_goods_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Same parsing as plus: blank or non-numeric text makes the tap do nothing.
                try {
                    count = Double.parseDouble(et_count.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // Only a quantity above 1 is lowered, by exactly 1, so 1.5 becomes "0.50"; at 1 or
                // less the tap changes and reports nothing.
                if (count > 1) {
                    count -= 1;
                    et_count.setText(new DecimalFormat("0.00").format(count));
                    mChangeGoodsInterface.setChangeGoods(helper.getLayoutPosition(), et_price.getText().toString(), et_count.getText().toString());

                    // Greyed once the new value is 1 or less, e.g. 2 becomes "1.00".
                    if (count <= 1) {
                        item_et_procure_order_goods_del.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
                    }
                }
            }
        });
    }

    /**
     * Untaxed unit price = cost / (rate + 100) * 100, with rate in percent, rounded half up to
     * four places. E.g. cost 113 at rate 13 gives 100.0; count 2 gives 200.0000. An empty cost
     * counts as 0.00; the rate is parsed raw, so blank text throws.
     */
    private void loadRateData(TextView priceTxt, TextView totalTxt, OperateProcureSelectGoodsBean.ItemsBean item) {
        String rate = item.getInTaxRate();
        Double unroundedPrice = Double.parseDouble(StringUtils.isEmpty(item.getCostPriceX()) ? "0.00" : item.getCostPriceX()) / (Double.parseDouble(rate) + 100) * 100;
        // new BigDecimal(double) keeps the exact binary value of the quotient, and the four-place
        // rounding acts on that.
        BigDecimal unroundedDecimal = new BigDecimal(unroundedPrice);
        Double noTax = unroundedDecimal.setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
        // The quantity text goes through StringUtils.getNullOrStringNum before parsing, and the
        // product uses the already rounded unit price.
        Double purchase = noTax * Double.parseDouble(StringUtils.getNullOrStringNum(item.getCount()));
        item.setInTaxRate(rate);
        // The unit price is stored through Double's string form, so trailing zeros drop, unlike
        // the total with its fixed four places.
        item.setNoTaxPurchasePrice(noTax + "");
        item.setNoTaxPurchaseMoney(new BigDecimal(purchase).setScale(4, BigDecimal.ROUND_HALF_UP) + "");
        // Both labels read back the values just stored on the item.
        priceTxt.setText("采购单价(未税):" + item.getNoTaxPurchasePrice());
        totalTxt.setText("采购金额(未税):" + item.getNoTaxPurchaseMoney());
    }

    public void setPopupChangeGoods(ChangeGoodsInterface changeGoodsInterface) {
        mChangeGoodsInterface = changeGoodsInterface;
    }
    /**
     * Called with the row's layout position and the price and count field text at the moment of
     * the tap.
     */
    public interface ChangeGoodsInterface {
        void setChangeGoods(int position, String price, String count);
    }

    /**
     * Only the reference is kept; it is read during binding, so rows already on screen change only
     * once they are bound again.
     */
    public void setRateShow(ArrayList<DepositSlipOrderListObject> rateShow) {
        this.list = rateShow;
    }
}
