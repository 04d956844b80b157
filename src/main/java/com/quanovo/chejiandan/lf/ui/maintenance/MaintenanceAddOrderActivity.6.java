package com.quanovo.chejiandan.lf.ui.maintenance;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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
 * Screen for adding a maintenance order; this part holds the popup that edits one project or goods
 * line.
 */
public class MaintenanceAddOrderActivity extends BaseActivity {

    /**
     * Static, so one value is shared by every instance of this activity.
     */
    public static boolean isChange = true;

    //选择的销售
    private String mSaleId = "";
    private String supplierId = null;

    // 项目
    private MaintenanceOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    // 商品
    private MaintenanceOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;

    private TextView tv_popup_supplier;
    /**
     * Starts true so that the first edit in the popup is computed.
     */
    private boolean detailsFlag = true;
    private Intent intent;

    // Popup that edits a project (type 0) or goods line; its watchers keep price, count,
    // discount, rate and amount in step, and confirming writes the values back to the order.
    private void setProjectGoodsDetails(boolean isVip, final int type, final int position) {
        // Dims the window behind the popup. The dismiss listener restores full opacity, so every
        // way of closing the popup undoes this.
        bgAlpha(0.5f);

        View popupView = View.inflate(this, R.layout.popup_maintenance_goods_details, null);
        TextView tv_popup_details_title = popupView.findViewById(R.id.tv_popup_details_title);
        EditText tv_popup_details_name = popupView.findViewById(R.id.tv_popup_details_name);
        TextView tv_popup_details_price = popupView.findViewById(R.id.tv_popup_details_price);
        final EditText et_popup_details_price = popupView.findViewById(R.id.et_popup_details_price);
        TextView tv_popup_details_count = popupView.findViewById(R.id.tv_popup_details_count);
        final EditText et_popup_details_count = popupView.findViewById(R.id.et_popup_details_count);
        final EditText et_popup_details_discount = popupView.findViewById(R.id.et_popup_details_discount);
        final EditText et_popup_details_rate = popupView.findViewById(R.id.et_popup_details_rate);
        final EditText et_popup_details_amount = popupView.findViewById(R.id.et_popup_details_amount);
        EditText et_popup_details_remark = popupView.findViewById(R.id.et_popup_details_remark);
        TextView tv_popup_details_cancel = popupView.findViewById(R.id.tv_popup_details_cancel);
        TextView tv_popup_details_ok = popupView.findViewById(R.id.tv_popup_details_ok);
        TextView tv_popup_details_salesman = popupView.findViewById(R.id.tv_popup_details_salesman);

        LinearLayout layout_popup_repair = popupView.findViewById(R.id.layout_popup_details_repair);
        CheckBox cb_popup_repair = popupView.findViewById(R.id.cb_popup_details_repair);
        LinearLayout layout_popup_repair_child = popupView.findViewById(R.id.layout_popup_details_repair_child);
        // Assigned to the field, so each popup that opens replaces the supplier view the field
        // refers to.
        tv_popup_supplier = popupView.findViewById(R.id.tv_popup_details_supplier);
        TextView et_popup_cost = popupView.findViewById(R.id.et_popup_details_cost);

        tv_popup_details_name.setFocusable(false);

        // The popup height is 80% of the screen, e.g. 1600 px on a 2000 px screen.
        final PopupWindow mPopupWindow = new PopupWindow(popupView, ActionBar.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.8));
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Focusable, so the EditTexts inside the popup can take input.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });

        // VIP lines fix every figure. Goods lines still allow the count to change, which drives
        // the per-unit VIP discount in the count watcher.
        if (isVip) {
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
                // For projects with no discount type or with type "1", price and amount follow
                // permission A095. Any other discount type locks price, amount and count. The
                // discount field is never editable on a project.
                if ((StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getF2cDiscountType()) && isVip == false)) {
                    if (!CheckPermission.getOperatePermission("A095")) {//项目调改权限
                        et_popup_details_price.setFocusable(false);
                        et_popup_details_amount.setFocusable(false);
                    } else {
                        et_popup_details_amount.setFocusable(true);
                        et_popup_details_price.setFocusable(true);
                    }
                } else if (StringUtils.getNullOrString(mOperateRepairOrderProjectAdapter.getData().get(position).getF2cDiscountType()).equals("1") && isVip == false) {//手动折
                    if (!CheckPermission.getOperatePermission("A095")) {//项目调改权限
                        et_popup_details_price.setFocusable(false);
                        et_popup_details_amount.setFocusable(false);
                    } else {
                        et_popup_details_amount.setFocusable(true);
                        et_popup_details_price.setFocusable(true);
                    }
                } else {
                    et_popup_details_amount.setFocusable(false);
                    et_popup_details_price.setFocusable(false);
                    et_popup_details_count.setFocusable(false);
                }
                et_popup_details_discount.setFocusable(false);

                OperateProjectListBean.ItemsBean mItemRepairBean = mOperateRepairOrderProjectAdapter.getData().get(position);
                // Any discount type other than empty or "1" also locks price, rate and count,
                // whatever the permissions.
                if (!StringUtils.isEmpty(mItemRepairBean.getF2cDiscountType()) && !mItemRepairBean.getF2cDiscountType().equals("1")) {//一口价
                    et_popup_details_price.setFocusable(false);
                    et_popup_details_rate.setFocusable(false);
                    et_popup_details_count.setFocusable(false);
                }

                // The permission checks come after the discount-type rules, so they can only lock
                // further; A095 locks price and A096 locks count.
                if (!CheckPermission.getOperatePermission("A095")) { // 单价调改权限
                    et_popup_details_price.setFocusable(false);
                }

                if (!CheckPermission.getOperatePermission("A096")) {// 数量调改权限
                    et_popup_details_count.setFocusable(false);
                }
            } else {
                OperateSelectGoodsBean.ItemsBean mItemGoodsBean = mOperateRepairOrderGoodsAdapter.getData().get(position);

                // For goods, price and amount are editable only with permission A099 and
                // ChangePrice equal to "1". Count and rate stay editable unless the discount type
                // is something other than empty or "1".
                if ((StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getF2cDiscountType()) && isVip == false)) {
                    if (!CheckPermission.getOperatePermission("A099") || StringUtils.isEmpty(mItemGoodsBean.getChangePrice())
                            || !mItemGoodsBean.getChangePrice().equals("1")) {
                        et_popup_details_amount.setFocusable(false);
                        et_popup_details_price.setFocusable(false);
                    } else {
                        et_popup_details_amount.setFocusable(true);
                        et_popup_details_price.setFocusable(true);
                    }
                    et_popup_details_count.setFocusable(true);
                    et_popup_details_rate.setFocusable(true);
                } else if (StringUtils.getNullOrString(mOperateRepairOrderGoodsAdapter.getData().get(position).getF2cDiscountType()).equals("1") && isVip == false) {//手动折
                    if (!CheckPermission.getOperatePermission("A099") || StringUtils.isEmpty(mItemGoodsBean.getChangePrice())
                            || !mItemGoodsBean.getChangePrice().equals("1")) {
                        et_popup_details_amount.setFocusable(false);
                        et_popup_details_price.setFocusable(false);
                    } else {
                        et_popup_details_amount.setFocusable(true);
                        et_popup_details_price.setFocusable(true);
                    }
                    et_popup_details_count.setFocusable(true);
                    et_popup_details_rate.setFocusable(true);
                } else {
                    et_popup_details_amount.setFocusable(false);
                    et_popup_details_price.setFocusable(false);
                    et_popup_details_count.setFocusable(false);
                    et_popup_details_rate.setFocusable(true);
                }
                OperateSelectGoodsBean.ItemsBean mItemRepairBean = mOperateRepairOrderGoodsAdapter.getData().get(position);
                if (!StringUtils.isEmpty(mItemRepairBean.getF2cDiscountType()) && !mItemRepairBean.getF2cDiscountType().equals("1")) {//一口价
                    et_popup_details_price.setFocusable(false);
                    et_popup_details_rate.setFocusable(false);
                }

                // This runs last and sets price focusability from A099 and ChangePrice alone, so
                // it can make price editable again after the discount-type lock above.
                if (!CheckPermission.getOperatePermission("A099") || StringUtils.isEmpty(mItemGoodsBean.getChangePrice())
                        || !mItemGoodsBean.getChangePrice().equals("1")) { // 单价调改权限
                    et_popup_details_price.setFocusable(false);
                } else {
                    et_popup_details_price.setFocusable(true);
                }
            }
        }

        // Only projects show the outsourced-repair block and an editable name. Goods names stay
        // read-only and grey.
        if (type == 0) {
            tv_popup_details_name.setFocusable(true);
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
            tv_popup_details_salesman.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderName());
            tv_popup_supplier.setText(StringUtils.getNullOrString(mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierName()));
            et_popup_cost.setText(StringUtils.getNullOrString(mOperateRepairOrderProjectAdapter.getData().get(position).getExternalCostMoney()));

            layout_popup_repair.setVisibility(View.VISIBLE);
            // A line with a non-null, non-empty ExternalSupplierID opens with outsourced repair
            // checked and its fields shown.
            if (mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierID() != null && !mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierID().equals("")) {
                cb_popup_repair.setChecked(true);
                layout_popup_repair_child.setVisibility(View.VISIBLE);
            } else {
                cb_popup_repair.setChecked(false);
                layout_popup_repair_child.setVisibility(View.GONE);
            }

            cb_popup_repair.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        layout_popup_repair_child.setVisibility(View.VISIBLE);
                    } else {
                        layout_popup_repair_child.setVisibility(View.GONE);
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

        // Only the outsourced cost field gets the money filter; the other fields trim extra
        // decimals in their watchers.
        InputFilter[] filters = {new MoneyValueFilter()};
        et_popup_cost.setFilters(filters);

        tv_popup_details_salesman.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                setBuilderPopup(false,type, position, "选择施工人",tv_popup_details_salesman );
            }
        });

        tv_popup_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                Intent intent = new Intent(MaintenanceAddOrderActivity.this, OperateSelectSupplierActivity.class);
                startActivityForResult(intent, 0);
            }
        });

        et_popup_details_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag == true) {
                    detailsFlag = false;

                    //删除多余输入的字（不会显示出来）
                    String temp = s.toString().trim();
                    // A lone "." cannot be parsed, so nothing is computed. Returning here leaves
                    // detailsFlag false, so the next change to any watched field only sets it back
                    // to true.
                    if (temp.length() == 1 && temp.equals(".")) {
                        return;
                    }
                    int posDot = temp.indexOf(".");//小数点位置
                    if (temp.contains(".")) {
                        // Keeps at most two decimals by removing the third digit after the point.
                        // For example, "12.345" has the dot at 2, and 6 - 2 - 1 = 3 > 2, so
                        // delete(5, 6) leaves "12.34". Only one digit is removed per change, which
                        // matches one typed character at a time. Positions come from the trimmed
                        // text, so they line up with s only when there are no leading spaces.
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 1 + 2, posDot + 2 + 2);
                        }
                    }

                    // Empty fields count as 0. Rate is the percentage paid, not the percentage
                    // taken off. Price 50, count 2 and rate 80 give amount 50 × 2 / 100 × 80 =
                    // 80.00 and discount 50 × 2 / 100 × 20 = 20.00.
                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ?  "0.00" : et_popup_details_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ?  "0.00" : et_popup_details_count.getText().toString());
                    double rate = Double.parseDouble(StringUtils.isEmpty(et_popup_details_rate.getText().toString()) ?  "0.00" : et_popup_details_rate.getText().toString());

                    //设置折扣后的总金额
                    et_popup_details_amount.setText(new DecimalFormat("#0.00").format(price * count / 100 * rate));


                    // The amount setText above flipped the guard back to true. Clearing it here
                    // keeps the discount setText below from running the discount watcher's sums.
                    detailsFlag = false;
                    // 设置折扣
                    if (price == 0 || count == 0) {
                        // With a zero price or count the discount is shown as 0.00 instead of
                        // being computed.
                        et_popup_details_discount.setText("0.00");
                    } else {
                        et_popup_details_discount.setText(new DecimalFormat("#0.00").format(price * count / 100 * (100-rate)));
                    }
                } else {
                    detailsFlag = true;
                }

            }
        });

        et_popup_details_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag == true) {
                    detailsFlag = false;
                    //删除多余输入的字（不会显示出来）
                    String temp = s.toString().trim();
                    if (temp.length() == 1 && temp.equals(".")) {
                        return;
                    }
                    int posDot = temp.indexOf(".");//小数点位置
                    if (temp.contains(".")) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 1 + 2, posDot + 2 + 2);
                        }
                    }

                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ?  "0.00" : et_popup_details_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ?  "0.00" : et_popup_details_count.getText().toString());
                    double rate = Double.parseDouble(StringUtils.isEmpty(et_popup_details_rate.getText().toString()) ?  "0.00" : et_popup_details_rate.getText().toString());
                    // VIP goods take the per-unit discount from the item's DiscountPriceOne
                    // instead of the rate. Price 30, per-unit discount 5 and count 3 give discount
                    // 15.00 and amount 90 − 15 = 75.00. Count is the only field a VIP goods line
                    // can edit.
                    if (isVip && type == 1) {
                        double discountPrice = Double.parseDouble(((OperateSelectGoodsBean.ItemsBean)mOperateRepairOrderGoodsAdapter.getItem(position)).getDiscountPriceOne()) * count;
                        //设置优惠金额
                        et_popup_details_discount.setText(new DecimalFormat("#0.00").format(discountPrice));
                        double discount = price * count;
                        detailsFlag = false;
                        et_popup_details_amount.setText(new DecimalFormat("#0.00").format(discount - discountPrice));
                    } else {
                        //设置折扣后的总金额
                        et_popup_details_amount.setText(new DecimalFormat("#0.00").format(price * count / 100 * rate));
                        detailsFlag = false;
                        if (price == 0 || count == 0) {
                            et_popup_details_discount.setText("0.00");
                        } else {
                            et_popup_details_discount.setText(new DecimalFormat("#0.00").format(price * count / 100 * (100-rate)));
                        }
                    }

                } else {
                    detailsFlag = true;
                }
            }
        });

        et_popup_details_discount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag == true) {
                    detailsFlag = false;
                    //删除多余输入的字（不会显示出来）
                    String temp = s.toString().trim();
                    if (temp.length() == 1 && temp.equals(".")) {
                        return;
                    }
                    int posDot = temp.indexOf(".");//小数点位置
                    if (temp.contains(".")) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 1 + 2, posDot + 2 + 2);
                        }
                    }

                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ?  "0.00" : et_popup_details_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ?  "0.00" : et_popup_details_count.getText().toString());
                    double discount = Double.parseDouble(StringUtils.isEmpty(et_popup_details_discount.getText().toString()) ?  "0.00" : et_popup_details_discount.getText().toString());
                    // Discount is capped at price × count, so price 10, count 2 and a typed 25
                    // becomes 20.00. The setText re-enters this watcher, which only flips the
                    // guard. The guard is therefore cleared again, and the capped value is read
                    // back.
                    if (Double.compare(price * count, discount) < 0) {
                        et_popup_details_discount.setText(new DecimalFormat("#0.00").format(price * count));
                        discount = Double.parseDouble(StringUtils.isEmpty(et_popup_details_discount.getText().toString()) ?  "0.00" : et_popup_details_discount.getText().toString());
                        detailsFlag = false;
                    }

                    // For VIP lines only the cap applies; amount and rate keep their current text.
                    if (!isVip) {
                        //设置折扣后的总金额
                        et_popup_details_amount.setText(new DecimalFormat("#0.00").format(price * count - discount));
                        detailsFlag = false;

                        // 设置折扣
                        if (price == 0 || count == 0) {
                            et_popup_details_rate.setText("0.00");
                        } else {
                            // Rate is the paid share of price × count: 20 with a discount of 5
                            // gives amount 15.00 and rate 75.00.
                            et_popup_details_rate.setText(new DecimalFormat("#0.00").format((price * count - discount) / (price * count) * 100));
                        }
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });

        et_popup_details_rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag == true) {
                    detailsFlag = false;
                    //删除多余输入的字（不会显示出来）
                    String temp = s.toString().trim();
                    if (temp.length() == 1 && temp.equals(".")) {
                        return;
                    }
                    int posDot = temp.indexOf(".");//小数点位置
                    if (temp.contains(".")) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 1 + 2, posDot + 2 + 2);
                        }
                    }

                    // Rates above 100 are replaced by "100.00", and nothing else is recomputed on
                    // this change. That setText comes back here with the guard false and only sets
                    // it true.
                    if (Double.compare(Double.parseDouble(StringUtils.isEmpty(et_popup_details_rate.getText().toString()) ?  "0.00" : et_popup_details_rate.getText().toString()),Double.parseDouble("100.00")) > 0){
                        et_popup_details_rate.setText("100.00");
                        return;
                    }

                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ?  "0.00" : et_popup_details_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ?  "0.00" : et_popup_details_count.getText().toString());
                    double discount = Double.parseDouble(StringUtils.isEmpty(et_popup_details_discount.getText().toString()) ?  "0.00" : et_popup_details_discount.getText().toString());
                    // The rate field can hold "NaN" or an infinity sign after the amount watcher
                    // divides by a zero price × count; such text is taken as 0.
                    double rate = et_popup_details_rate.getText().toString().equals("NaN") || et_popup_details_rate.getText().toString().contains("∞")
                                ? 0 : Double.parseDouble(StringUtils.isEmpty(et_popup_details_rate.getText().toString()) ?  "0.00" : et_popup_details_rate.getText().toString());

                    if (!isVip) {
                        // 设置折扣金额
                        discount = price * count - rate * (price * count) / 100;
                        et_popup_details_discount.setText(new DecimalFormat("#0.00").format(discount));
                        detailsFlag = false;

                        //设置折扣后的总金额
                        et_popup_details_amount.setText(new DecimalFormat("#0.00").format(price * count - discount));
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });

        et_popup_details_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag == true) {
                    detailsFlag = false;
                    //删除多余输入的字（不会显示出来）
                    String temp = s.toString().trim();
                    if (temp.length() == 1 && temp.equals(".")) {
                        return;
                    }
                    int posDot = temp.indexOf(".");//小数点位置
                    if (temp.contains(".")) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 1 + 2, posDot + 2 + 2);
                        }
                    }

                    double amount = Double.parseDouble(StringUtils.isEmpty(s.toString()) ?  "0.00" : s.toString());
                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ?  "0.00" : et_popup_details_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ?  "0.00" : et_popup_details_count.getText().toString());

                    double discount = price * count;
                    // The amount may not exceed price × count. The reset value is written by plain
                    // string concatenation, so 200 appears as "200.0". Discount and rate are then
                    // set to 0 and 100, meaning nothing is taken off.
                    if (amount > discount) {
                        if (type == 0) {
                            Toast.makeText(MaintenanceAddOrderActivity.this, "金额不能大于工时单价*工时", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MaintenanceAddOrderActivity.this, "金额不能大于销售单价*数量", Toast.LENGTH_SHORT).show();
                        }

                        et_popup_details_amount.setText(discount + "");
                        et_popup_details_discount.setText("0");
                        et_popup_details_rate.setText("100");
                        return;
                    }

                    // Rate is the amount as a percentage of price × count: 150 of 200 gives rate
                    // 75.00 and discount 50.00. A zero price × count with amount 0 gives NaN here.
                    double rate = amount / discount * 100;
                    // 设置折扣金额
                    et_popup_details_discount.setText(new DecimalFormat("#0.00").format(discount - amount));
                    detailsFlag = false;

                    // 设置折扣
                    et_popup_details_rate.setText(new DecimalFormat("#0.00").format(rate));
                } else {
                    detailsFlag = true;
                }
            }
        });

        //取消
        tv_popup_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                mPopupWindow.dismiss();
            }
        });
        //确定
        tv_popup_details_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;

                // Outsourced repair needs both a supplier and a cost. When it is unchecked, the
                // supplier ID, name and cost are reset to null, "" and "0.00" before they are
                // written to the project.
                if (cb_popup_repair.isChecked()) {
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

                double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ?  "0.00" : et_popup_details_price.getText().toString());
                double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ?  "0.00" : et_popup_details_count.getText().toString());
                double discount = Double.parseDouble(StringUtils.isEmpty(et_popup_details_discount.getText().toString()) ?  "0.00" : et_popup_details_discount.getText().toString());
                double rate = Double.parseDouble(StringUtils.isEmpty(et_popup_details_rate.getText().toString()) ?  "0.00" : et_popup_details_rate.getText().toString());
                double amount = Double.parseDouble(StringUtils.isEmpty(et_popup_details_amount.getText().toString()) ?  "0.00" : et_popup_details_amount.getText().toString());

                if (type == 0) {// 项目
                    if (StringUtils.isEmpty(tv_popup_details_name.getText().toString())) {
                        Toast.makeText(MaintenanceAddOrderActivity.this, "请输入项目名称", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mOperateRepairOrderProjectAdapter.getData().get(position).setItemName(tv_popup_details_name.getText().toString());
                    // Stored values always have two decimals, so 5 becomes "5.00".
                    mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(price));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(new DecimalFormat("0.00").format(count));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(discount));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(rate));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(amount));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setComment(et_popup_details_remark.getText().toString());
                    // The builder ID is taken from mSaleId, not from the popup, so it is whatever
                    // was last stored in that field.
                    mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderId(mSaleId);
                    mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderName(tv_popup_details_salesman.getText().toString());

                    mOperateRepairOrderProjectAdapter.getData().get(position).setItemType("0");
                    mOperateRepairOrderProjectAdapter.getData().get(position).setExternalSupplierID(supplierId);
                    if (cb_popup_repair.isChecked()) {// 已选托外维修
                        mOperateRepairOrderProjectAdapter.getData().get(position).setItemType("1");
                    } else {
                        mOperateRepairOrderProjectAdapter.getData().get(position).setItemType("0");
                    }
                    mOperateRepairOrderProjectAdapter.getData().get(position).setExternalSupplierName(tv_popup_supplier.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setExternalCostMoney(et_popup_cost.getText().toString());

                    // isChange is false while the list is refreshed, and the Handler below sets it
                    // back to true about one second later.
                    isChange = false;
                    mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
                } else { // 商品
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(price));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(new DecimalFormat("0.00").format(count));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(discount));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(rate));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(amount));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setComment(et_popup_details_remark.getText().toString());
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderId(mSaleId);
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderName(tv_popup_details_salesman.getText().toString());

                    isChange = false;
                    mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
                }

                if (detailsFlag == true) {
                    detailsFlag = false;
                } else {
                    detailsFlag = true;
                }

                // The Handler is created on the click's thread, so the reset runs there after the
                // popup has already been dismissed.
                final Handler handler2 = new Handler();
                handler2.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", isChange + "");
                    }
                }, 1000);

                // Totals are recomputed only after the adapter holds the new values.
                setBottomTotal();
                mPopupWindow.dismiss();
            }
        });
    }

}
