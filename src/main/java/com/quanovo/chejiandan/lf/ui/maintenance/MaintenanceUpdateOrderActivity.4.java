package com.quanovo.chejiandan.lf.ui.maintenance;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import com.blankj.utilcode.util.ScreenUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.activitys.operate.select.OperateSelectSupplierActivity;
import com.quanovo.chejiandan.bean.OperateProjectListBean;
import com.quanovo.chejiandan.bean.OperateSelectGoodsBean;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceOrderGoodsAdapter;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceOrderProjectAdapter;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.MoneyValueFilter;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import java.text.DecimalFormat;

/**
 * Screen for editing an existing maintenance order. The detail popup below edits rows of the
 * project and goods adapters in place, then refreshes the list.
 */
public class MaintenanceUpdateOrderActivity extends BaseActivity {
    private Intent intent;
    private MaintenanceOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private MaintenanceOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private TextView tv_popup_supplier;
    /**
     * Written into the project row when the detail popup is confirmed. This method only clears it,
     * so a checked outsourcing box saves whatever value the field already holds.
     */
    private String supplierId = null;
    /**
     * Re-entry guard shared by all five amount watchers. Before every programmatic setText the
     * code sets it to false, so the watcher that the write triggers only flips it back to true and
     * skips its own recalculation. It is an activity field, so its state carries over from one
     * popup to the next.
     */
    private boolean detailsFlag = true;

    /**
     * Opens a bottom popup for one order row. A type of 0 reads and writes the project adapter;
     * any other type uses the goods adapter. The position must be a valid index into that
     * adapter's data. When isVIP is set, pricing fields are locked, and VIP goods quantities price
     * the discount per unit.
     */
    private void setProjectGoodsDetails(boolean isVIP, int type, int position) {
        // Dims the activity behind the popup; the dismiss listener restores full alpha on every
        // exit path.
        bgAlpha(0.5f);
        View view = View.inflate(MaintenanceUpdateOrderActivity.this, R.layout.popup_maintenance_goods_details, null);
        TextView tv_popup_details_title = view.findViewById(R.id.tv_popup_details_title);
        EditText tv_popup_details_name = view.findViewById(R.id.tv_popup_details_name);
        TextView tv_popup_details_price = view.findViewById(R.id.tv_popup_details_price);
        EditText et_popup_details_price = view.findViewById(R.id.et_popup_details_price);
        TextView tv_popup_details_count = view.findViewById(R.id.tv_popup_details_count);
        EditText et_popup_details_count = view.findViewById(R.id.et_popup_details_count);
        EditText et_popup_details_discount = view.findViewById(R.id.et_popup_details_discount);
        EditText et_popup_details_rate = view.findViewById(R.id.et_popup_details_rate);
        EditText et_popup_details_amount = view.findViewById(R.id.et_popup_details_amount);
        EditText et_popup_details_remark = view.findViewById(R.id.et_popup_details_remark);
        TextView tv_popup_details_cancel = view.findViewById(R.id.tv_popup_details_cancel);
        TextView tv_popup_details_ok = view.findViewById(R.id.tv_popup_details_ok);
        TextView tv_popup_details_salesman = view.findViewById(R.id.tv_popup_details_salesman);
        LinearLayout layout_popup_details_repair = view.findViewById(R.id.layout_popup_details_repair);
        CheckBox cb_popup_details_repair = view.findViewById(R.id.cb_popup_details_repair);
        LinearLayout layout_popup_details_repair_child = view.findViewById(R.id.layout_popup_details_repair_child);
        tv_popup_supplier = view.findViewById(R.id.tv_popup_details_supplier);
        TextView et_popup_cost = view.findViewById(R.id.et_popup_details_cost);
        // The popup fills the width and 80% of the screen height, e.g. 1600 px tall on a 2000 px
        // screen.
        PopupWindow mPopupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.8));
        // A focusable popup with a background drawable dismisses on outside touch and the back
        // key.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1.0f);
            }
        });
        // In VIP mode, price, rate, discount and amount are never editable. Only the goods
        // quantity stays editable.
        if (isVIP) {
            //VIP 0表示项目 1表示商品
            if (type == 0) {
                et_popup_details_price.setFocusable(false);
                et_popup_details_rate.setFocusable(false);
                et_popup_details_discount.setFocusable(false);
                et_popup_details_amount.setFocusable(false);
                et_popup_details_count.setFocusable(false);
            } else {
                et_popup_details_price.setFocusable(false);
                et_popup_details_rate.setFocusable(false);
                et_popup_details_discount.setFocusable(false);
                et_popup_details_amount.setFocusable(false);
                et_popup_details_count.setFocusable(true);
            }
        } else {
            if (type == 0) {
                // Project rows: an empty or "1" discount type allows price and amount edits only
                // with A095. Any other discount type locks price, amount, rate and hours.
                if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getF2cDiscountType())) {//为空
                    if (!isVIP) {
                        if (CheckPermission.getOperatePermission("A095")) {//可以修改单价
                            et_popup_details_amount.setFocusable(true);
                            et_popup_details_price.setFocusable(true);
                        } else {
                            et_popup_details_price.setFocusable(false);
                            et_popup_details_amount.setFocusable(false);
                        }
                    }
                } else if (StringUtils.getNullOrString(mOperateRepairOrderProjectAdapter.getData().get(position).getF2cDiscountType()).equals("1")) {//等于1
                    if (!isVIP) {
                        if (CheckPermission.getOperatePermission("A095")) {//可以修改单价
                            et_popup_details_amount.setFocusable(true);
                            et_popup_details_price.setFocusable(true);
                        } else {
                            et_popup_details_price.setFocusable(false);
                            et_popup_details_amount.setFocusable(false);
                        }
                    }
                } else {
                    et_popup_details_amount.setFocusable(false);
                    et_popup_details_price.setFocusable(false);
                }
                et_popup_details_discount.setFocusable(false);
                // A non-empty discount type other than "1" also locks rate and hours.
                if (!StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getF2cDiscountType()) && !mOperateRepairOrderProjectAdapter.getData().get(position).getF2cDiscountType().equals("1")) {//其他的不能修改
                    et_popup_details_price.setFocusable(false);
                    et_popup_details_rate.setFocusable(false);
                    et_popup_details_count.setFocusable(false);
                }
                // These checks run last, so A095 and A096 decide price and hours whatever the
                // branches above allowed.
                if (!CheckPermission.getOperatePermission("A095")) {//可以修改单价
                    et_popup_details_price.setFocusable(false);
                }

                if (!CheckPermission.getOperatePermission("A096")) {//可以修改工时
                    et_popup_details_count.setFocusable(false);
                }
            } else {
                // Goods rows: price and amount are editable only with A099 and a changePrice of
                // "1". Quantity and rate open whenever the discount type is empty or "1".
                if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getF2cDiscountType())) {//为空
                    if (!isVIP) {
                        if (CheckPermission.getOperatePermission("A099") && !StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getChangePrice()) && mOperateRepairOrderGoodsAdapter.getData().get(position).getChangePrice().equals("1")) {//可以修改单价
                            et_popup_details_amount.setFocusable(true);
                            et_popup_details_price.setFocusable(true);
                        } else {
                            et_popup_details_price.setFocusable(false);
                            et_popup_details_amount.setFocusable(false);
                        }
                        et_popup_details_count.setFocusable(true);
                        et_popup_details_rate.setFocusable(true);
                    }
                } else if (StringUtils.getNullOrString(mOperateRepairOrderGoodsAdapter.getData().get(position).getF2cDiscountType()).equals("1")) {//等于1
                    if (!isVIP) {
                        if (CheckPermission.getOperatePermission("A099") && !StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getChangePrice()) && mOperateRepairOrderGoodsAdapter.getData().get(position).getChangePrice().equals("1")) {//可以修改单价
                            et_popup_details_amount.setFocusable(true);
                            et_popup_details_price.setFocusable(true);
                        } else {
                            et_popup_details_price.setFocusable(false);
                            et_popup_details_amount.setFocusable(false);
                        }
                        et_popup_details_count.setFocusable(true);
                        et_popup_details_rate.setFocusable(true);
                    }
                } else {
                    et_popup_details_amount.setFocusable(false);
                    et_popup_details_price.setFocusable(false);
                    et_popup_details_count.setFocusable(false);
                    et_popup_details_rate.setFocusable(false);
                }
                et_popup_details_discount.setFocusable(false);
                if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getF2cDiscountType()) && !mOperateRepairOrderGoodsAdapter.getData().get(position).getF2cDiscountType().equals("1")) {//其他的不能修改
                    et_popup_details_price.setFocusable(false);
                    et_popup_details_rate.setFocusable(false);
                }

                // This runs last for goods, so this condition alone decides whether the price is
                // editable.
                if (CheckPermission.getOperatePermission("A099") && !StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getChangePrice()) && mOperateRepairOrderGoodsAdapter.getData().get(position).getChangePrice().equals("1")) {//可以修改单价
                    et_popup_details_price.setFocusable(true);
                } else {
                    et_popup_details_price.setFocusable(false);
                }
            }
        }
        if (type == 0) {
            // The name is never editable, so the empty-name check on confirm can only fail for a
            // row loaded with an empty name.
            tv_popup_details_name.setFocusable(false);
            tv_popup_details_name.setTextColor(getResources().getColor(R.color.color_3C3C3C));
            tv_popup_details_title.setText("项目详情");
            tv_popup_details_name.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getItemName());
            tv_popup_details_price.setText("单价");
            et_popup_details_price.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice());
            tv_popup_details_count.setText("工时");
            et_popup_details_count.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
            et_popup_details_discount.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice());
            et_popup_details_rate.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountNumber());
            et_popup_details_amount.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getAmount());
            et_popup_details_remark.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getComment());
            // Missing supplier name and cost are shown through getNullOrString instead of being
            // passed as null.
            tv_popup_supplier.setText(StringUtils.getNullOrString(mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierName()));
            et_popup_cost.setText(StringUtils.getNullOrString(mOperateRepairOrderProjectAdapter.getData().get(position).getExternalCostMoney()));
            tv_popup_details_salesman.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderName());
            layout_popup_details_repair.setVisibility(View.VISIBLE);
            // The outsourcing box starts checked only when the row has a non-null, non-empty
            // supplier ID. Its child section follows the box.
            if (mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierID() == null || mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierID().equals("")) {
                cb_popup_details_repair.setChecked(false);
                layout_popup_details_repair_child.setVisibility(View.GONE);
            } else {
                cb_popup_details_repair.setChecked(true);
                layout_popup_details_repair_child.setVisibility(View.VISIBLE);
            }
            LinearLayout finalLayout_popup_details_details = layout_popup_details_repair_child;
            cb_popup_details_repair.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        finalLayout_popup_details_details.setVisibility(View.VISIBLE);
                    } else {
                        finalLayout_popup_details_details.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            tv_popup_details_name.setFocusable(false);
            tv_popup_details_name.setTextColor(getResources().getColor(R.color.black999));
            tv_popup_details_title.setText("商品详情");
            tv_popup_details_name.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getGoodsName());
            tv_popup_details_price.setText("单价");
            et_popup_details_price.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice());
            tv_popup_details_count.setText("数量");
            et_popup_details_count.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());
            et_popup_details_discount.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice());
            et_popup_details_rate.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountNumber());
            et_popup_details_amount.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getAmount());
            et_popup_details_remark.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getComment());
            tv_popup_details_salesman.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderName());
        }
        InputFilter[] filters = {new MoneyValueFilter()};
        et_popup_cost.setFilters(filters);
        tv_popup_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps on the same view are ignored, so the supplier picker is not
                // started twice.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                Intent intent = new Intent(MaintenanceUpdateOrderActivity.this, OperateSelectSupplierActivity.class);
                // The picker is started with request code 0. The supplier field is kept on the
                // activity, which lets a result delivered later fill it.
                startActivityForResult(intent, 0);
            }
        });
        tv_popup_details_salesman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The chosen builder is written into the popup's builder view for this type and
                // position.
                setBuilderPopup(false, type, position, "选择施工人", tv_popup_details_salesman);
            }
        });
        PopupWindow finalMPopupWindow = mPopupWindow;
        CheckBox finalCb_popup_details_repair = cb_popup_details_repair;
        EditText finalEt_popup_details_remark = et_popup_details_remark;
        et_popup_details_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The same steps run in every watcher: reject a lone ".", trim the decimals to two
                // places, then derive the other fields. Empty fields count as 0, but other
                // non-numeric text makes parseDouble throw.
                if (detailsFlag) {
                    detailsFlag = false;
                    String tempString = s.toString().trim();
                    // A lone "." cannot be parsed, so the watcher returns early. detailsFlag is
                    // left false, so the next watcher call only re-arms it.
                    if (tempString.length() == 1 && tempString.equals(".")) {
                        return;
                    }
                    int posDot = tempString.indexOf(".");
                    // Removes the third decimal digit, e.g. "12.345" has posDot 2 and 3 decimals,
                    // so delete(5, 6) leaves "12.34". The delete fires this watcher again with
                    // detailsFlag false, and that nested call only re-arms the flag.
                    if (tempString.contains(".") && tempString.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ? "0.00" : et_popup_details_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ? "0.00" : et_popup_details_count.getText().toString());
                    double disCountRate = Double.parseDouble(StringUtils.isEmpty(et_popup_details_rate.getText().toString()) ? "0.00" : et_popup_details_rate.getText().toString());
                    // The rate is the percentage actually charged. For price 50, count 2 and rate
                    // 80: temp is 1.00, amount is 80.00 and discount is 20.00.
                    double temp = price * count / 100;
                    double amount = temp * disCountRate;
                    DecimalFormat df = new DecimalFormat("#0.00");
                    et_popup_details_amount.setText(df.format(amount));
                    detailsFlag = false;
                    // With price or count at 0, the discount is written as "0.00" rather than
                    // computed.
                    if (price != 0 && count != 0) {
                        double discount = temp * (100 - disCountRate);
                        et_popup_details_discount.setText(df.format(discount));
                    } else {
                        et_popup_details_discount.setText("0.00");
                    }
                } else {
                    detailsFlag = true;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        et_popup_details_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String tempString = s.toString().trim();
                    if (tempString.length() == 1 && tempString.equals(".")) {
                        return;
                    }
                    int posDot = tempString.indexOf(".");
                    if (tempString.contains(".") && tempString.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ? "0.00" : et_popup_details_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ? "0.00" : et_popup_details_count.getText().toString());
                    double disCountRate = Double.parseDouble(StringUtils.isEmpty(et_popup_details_rate.getText().toString()) ? "0.00" : et_popup_details_rate.getText().toString());
                    // VIP goods: the discount is the row's per-unit discount times the quantity,
                    // and the amount is the remainder. With discountPriceOne "5", count 3 and
                    // price 20, the discount is 15.00 and the amount 45.00. discountPriceOne must
                    // hold a number, or parseDouble throws.
                    if (isVIP && type == 1) {
                        double newPrice = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPriceOne()) * count;
                        DecimalFormat df = new DecimalFormat("#0.00");
                        et_popup_details_discount.setText(df.format(newPrice));
                        detailsFlag = false;
                        et_popup_details_amount.setText(df.format(price * count - newPrice));
                    } else {
                        double temp = price * count / 100;
                        double amount = temp * disCountRate;
                        DecimalFormat df = new DecimalFormat("#0.00");
                        et_popup_details_amount.setText(df.format(amount));
                        detailsFlag = false;
                        if (price != 0 && count != 0) {
                            double discount = temp * (100 - disCountRate);
                            et_popup_details_discount.setText(df.format(discount));
                        } else {
                            et_popup_details_discount.setText("0.00");
                        }
                    }
                } else {
                    detailsFlag = true;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        et_popup_details_discount.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String tempString = s.toString().trim();
                    if (tempString.length() == 1 && tempString.equals(".")) {
                        return;
                    }
                    int posDot = tempString.indexOf(".");
                    if (tempString.contains(".") && tempString.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ? "0.00" : et_popup_details_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ? "0.00" : et_popup_details_count.getText().toString());
                    double disCount = Double.parseDouble(StringUtils.isEmpty(et_popup_details_discount.getText().toString()) ? "0.00" : et_popup_details_discount.getText().toString());
                    double before = price * count;
                    // The discount is capped at price × count. For price 30 and count 2, a typed
                    // 75 becomes 60.00 and is read back as the discount.
                    if (Double.compare(before, disCount) < 0) {
                        DecimalFormat df = new DecimalFormat("#0.00");
                        et_popup_details_discount.setText(df.format(before));
                        disCount = Double.parseDouble(StringUtils.isEmpty(et_popup_details_discount.getText().toString()) ? "0.00" : et_popup_details_discount.getText().toString());
                        detailsFlag = false;
                    }
                    // In VIP mode, editing the discount changes neither the amount nor the rate.
                    if (!isVIP) {
                        // rate = (before − discount) / before × 100. Before 60 and discount 15
                        // give an amount of 45.00 and a rate of 75.00. When before is 0 the
                        // quotient is NaN or infinite, so "0.00" is written instead.
                        double disCountRate = (before - disCount) / before * 100;
                        DecimalFormat df1 = new DecimalFormat("#0.00");
                        et_popup_details_amount.setText(df1.format(before - disCount));
                        detailsFlag = false;
                        if (price != 0 && count != 0) {
                            et_popup_details_rate.setText(df1.format(disCountRate));
                        } else {
                            et_popup_details_rate.setText("0.00");
                        }
                    }
                } else {
                    detailsFlag = true;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        et_popup_details_rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String tempString = s.toString().trim();
                    if (tempString.length() == 1 && tempString.equals(".")) {
                        return;
                    }
                    int posDot = tempString.indexOf(".");
                    if (tempString.contains(".") && tempString.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                    double disCountRate = Double.parseDouble(StringUtils.isEmpty(et_popup_details_rate.getText().toString()) ? "0.00" : et_popup_details_rate.getText().toString());
                    // Rates above 100 are rewritten to "100.00". That write only re-arms
                    // detailsFlag in the nested call, so discount and amount keep their old values
                    // until the next edit.
                    if (Double.compare(disCountRate, Double.parseDouble("100.00")) > 0) {
                        et_popup_details_rate.setText("100.00");
                    } else {
                        double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ? "0.00" : et_popup_details_price.getText().toString());
                        double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ? "0.00" : et_popup_details_count.getText().toString());
                        double disCount = Double.parseDouble(StringUtils.isEmpty(et_popup_details_discount.getText().toString()) ? "0.00" : et_popup_details_discount.getText().toString());
                        double disCountRates = 0;
                        // Rate text reading "NaN" or containing "∞" is treated as a rate of 0.
                        if (!et_popup_details_rate.getText().toString().equals("NaN") && !et_popup_details_rate.getText().toString().contains("∞")) {
                            disCountRates = Double.parseDouble(!StringUtils.isEmpty(et_popup_details_rate.getText().toString()) ? et_popup_details_rate.getText().toString() : "0.00");
                        }
                        if (!isVIP) {
                            double before = price * count;
                            // discount = before − rate × before / 100. Before 60 and rate 75 give
                            // a discount of 15.00 and an amount of 45.00.
                            disCount = before - disCountRates * before / 100;
                            DecimalFormat df = new DecimalFormat("#0.00");
                            et_popup_details_discount.setText(df.format(disCount));
                            detailsFlag = false;
                            et_popup_details_amount.setText(df.format(before - disCount));
                        }
                    }
                } else {
                    detailsFlag = true;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        et_popup_details_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String tempString = s.toString().trim();
                    if (tempString.length() == 1 && tempString.equals(".")) {
                        return;
                    }
                    int posDot = tempString.indexOf(".");
                    if (tempString.contains(".") && tempString.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                    // Unlike the other watchers, this one parses its own Editable; the others
                    // re-read the field text.
                    double amount = Double.parseDouble(StringUtils.isEmpty(s.toString()) ? "0.00" : s.toString());
                    double before = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ? "0.00" : et_popup_details_price.getText().toString()) * Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ? "0.00" : et_popup_details_count.getText().toString());
                    // The amount may not exceed price × count. It is reset to before via string
                    // concatenation, giving Double.toString text such as "60.0" rather than two
                    // decimals. Discount becomes "0" and rate "100".
                    if (amount > before) {
                        if (type == 0) {
                            Toast.makeText(MaintenanceUpdateOrderActivity.this, "金额不能大于工时单价*工时", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MaintenanceUpdateOrderActivity.this, "金额不能大于销售单价*数量", Toast.LENGTH_SHORT).show();
                        }
                        et_popup_details_amount.setText(before + "");
                        et_popup_details_discount.setText("0");
                        et_popup_details_rate.setText("100");
                    } else {
                        // Amount 45 against before 60 gives a discount of 15.00 and a rate of
                        // 75.00. With before at 0 and amount at 0, the rate quotient is NaN.
                        double disCount = before - amount;
                        DecimalFormat df1 = new DecimalFormat("#0.00");
                        et_popup_details_discount.setText(df1.format(disCount));
                        detailsFlag = false;
                        double disCountRate = amount / before * 100;
                        et_popup_details_rate.setText(df1.format(disCountRate));
                    }
                } else {
                    detailsFlag = true;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        tv_popup_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                finalMPopupWindow.dismiss();
            }
        });
        tv_popup_details_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // With outsourcing checked, both a supplier name and a cost are required before
                // anything is saved. Unchecked, the supplier ID and name are cleared and the cost
                // is set to "0.00", and those values are then written to project rows.
                if (finalCb_popup_details_repair.isChecked()) {
                    if (tv_popup_supplier.getText().toString().trim().isEmpty()) {
                        showTextDialog("请选择托外供应商");
                        return;
                    }
                    if (et_popup_cost.getText().toString().trim().isEmpty()) {
                        showTextDialog("请输入托外成本");
                        return;
                    }
                } else {
                    supplierId = null;
                    tv_popup_supplier.setText("");
                    et_popup_cost.setText("0.00");
                }
                // All five values are re-read and saved with exactly two decimals, e.g. a count of
                // "3" is stored as "3.00".
                double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ? "0.00" : et_popup_details_price.getText().toString());
                double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ? "0.00" : et_popup_details_count.getText().toString());
                double disCount = Double.parseDouble(StringUtils.isEmpty(et_popup_details_discount.getText().toString()) ? "0.00" : et_popup_details_discount.getText().toString());
                double disCountRate = Double.parseDouble(StringUtils.isEmpty(et_popup_details_rate.getText().toString()) ? "0.00" : et_popup_details_rate.getText().toString());
                double amount = Double.parseDouble(StringUtils.isEmpty(et_popup_details_amount.getText().toString()) ? "0.00" : et_popup_details_amount.getText().toString());
                if (type == 0) {
                    if (StringUtils.isEmpty(tv_popup_details_name.getText().toString())) {
                        Toast.makeText(MaintenanceUpdateOrderActivity.this, "请输入项目名称", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The edits go into the adapter's own row object, and setNewData then redraws
                    // the list from that same list.
                    mOperateRepairOrderProjectAdapter.getData().get(position).setItemName(tv_popup_details_name.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(price));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(new DecimalFormat("0.00").format(count));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(disCount));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(disCountRate));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(amount));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setComment(finalEt_popup_details_remark.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setExternalSupplierID(supplierId);
                    if (finalCb_popup_details_repair.isChecked()) {
                        mOperateRepairOrderProjectAdapter.getData().get(position).setItemType("1");
                    } else {
                        mOperateRepairOrderProjectAdapter.getData().get(position).setItemType("0");
                    }
                    mOperateRepairOrderProjectAdapter.getData().get(position).setExternalSupplierName(tv_popup_supplier.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setExternalCostMoney(et_popup_cost.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setItemType("0");
                    mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
                } else {
                    // Goods rows save no name, supplier or builder fields here.
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(price));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(new DecimalFormat("0.00").format(count));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(disCount));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(disCountRate));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(amount));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setComment(finalEt_popup_details_remark.getText().toString());
                    mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
                }
                if (detailsFlag) {
                    detailsFlag = false;
                } else {
                    detailsFlag = true;
                }
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 1000);//1000毫秒后执行Runnable中的run方法
                //计算合计
                setBottomTotal();
                finalMPopupWindow.dismiss();
            }
        });
    }

}
