/*
 * Shows a bottom-anchored dialog as soon as it is built, where the user enters one total discount
 * for goods and one for projects, then spreads each total across the items in proportion to their
 * prices. The constructor stores both item lists and calls init, which finds the views, fills the
 * subtotal labels and discount inputs through initData, and attaches click handlers through
 * setListener. Only items whose card detail ID is empty take part in totals and allocation.
 * initData counts these items, and the confirm handler counts them down again so the last one can
 * take the rounding remainder. On confirm, both lists go back through IDialogInterface.onConfirm
 * and the dialog closes.
 */
package com.quanovo.chejiandan.lf.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateProjectListBean;
import com.quanovo.chejiandan.bean.OperateSelectGoodsBean;
import com.quanovo.chejiandan.utils.MoneyValueFilter;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static java.math.BigDecimal.ROUND_HALF_UP;

public class OperateRepairDiscountDialog {

    /**
     * The constructor replaces this with the caller's list, so the confirm handler's setters
     * change the caller's own item objects.
     */
    private List<OperateSelectGoodsBean.ItemsBean> goodsData = new ArrayList<>();
    private List<OperateProjectListBean.ItemsBean> projectData = new ArrayList<>();

    /**
     * Sum of the eligible goods' existing discount prices, set in initData; confirm skips
     * reallocation when the entered total compares equal to it.
     */
    private BigDecimal goodsTotalDiscount;
    private BigDecimal projectTotalDiscount;

    /**
     * Eligible goods count, incremented in initData and decremented per eligible item during
     * allocation so that zero marks the last one.
     */
    private int goodsCount = 0;
    private int projectCount = 0;

    private Dialog mDialog;
    private LinearLayout dismissLayout;
    private TextView tvOk;
    private TextView tvCancel;
    private TextView tvGoods;
    private TextView tvProject;
    private EditText edtGoods;
    private EditText edtProject;

    private Context context;

    private IDialogInterface iDialogInterface;

    /**
     * Building the dialog also shows it, because init calls show.
     */
    public OperateRepairDiscountDialog(Context context, List<OperateSelectGoodsBean.ItemsBean> goodsData, List<OperateProjectListBean.ItemsBean> projectData, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        this.context = context;
        this.goodsData = goodsData;
        this.projectData = projectData;
        init(context);
    }

    /**
     * initData must run after the views are found because it writes into them; the window size is
     * set after show.
     */
    private void init(Context context) {
        mDialog = new Dialog(context, R.style.customDialog);
        View view = View.inflate(context, R.layout.opreate_repair_discount_dialog, null);

        dismissLayout = view.findViewById(R.id.ll_popup_dismiss);
        tvOk = view.findViewById(R.id.tv_ok);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvGoods = view.findViewById(R.id.tv_goods);
        tvProject = view.findViewById(R.id.tv_project);

        edtGoods = view.findViewById(R.id.et_goods);
        edtProject = view.findViewById(R.id.et_project);
        edtGoods.setFilters(new InputFilter[]{new MoneyValueFilter()});
        edtProject.setFilters(new InputFilter[]{new MoneyValueFilter()});

        initData();
        setListener();
        mDialog.setContentView(view);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
        // 设置窗口宽度为充满全屏
        layoutParams.width = ScreenUtils.getScreenWidth();
        // Integer division comes first, so a 1920-pixel screen gives 384 * 3 = 1152.
        layoutParams.height = (ScreenUtils.getScreenHeight() / 5) * 3;
        // 将属性设置给窗口
        mDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * For each list, it sums unit price times quantity (sale quantity for goods, work hours for
     * projects) over eligible items as the subtotal, and sums their discount prices as the
     * starting total discount.
     */
    private void initData() {
        BigDecimal goodsAmount = new BigDecimal("0");
        goodsTotalDiscount = new BigDecimal("0");
        BigDecimal projectAmount = new BigDecimal("0");
        projectTotalDiscount = new BigDecimal("0");
        for (OperateSelectGoodsBean.ItemsBean itemsBean : goodsData) {
            // Items with a card detail ID count toward neither the subtotal nor the eligible
            // count.
            if (StringUtils.isEmpty(itemsBean.getCardDetailID())) {
                goodsCount++;
                goodsAmount = goodsAmount.add(new BigDecimal(StringUtils.getNullOrStringNum(itemsBean.getUnitPrice())).multiply(new BigDecimal(StringUtils.getNullOrStringNum(itemsBean.getSaleQty()))));
                goodsTotalDiscount = goodsTotalDiscount.add(new BigDecimal(StringUtils.getNullOrStringNum(itemsBean.getDiscountPrice())));
            }
        }
        // The subtotal is shown at two decimals, half-up: 12.5 * 3 gives "37.50". Confirm later
        // reads this label back as both the upper limit and the allocation divisor.
        tvGoods.setText(goodsAmount.setScale(2, ROUND_HALF_UP) + "");
        // The starting discount is shown without rescaling, so a total of 0 shows as "0".
        edtGoods.setText(goodsTotalDiscount + "");

        for (OperateProjectListBean.ItemsBean itemsBean : projectData) {
            if (StringUtils.isEmpty(itemsBean.getCardDetailID())) {
                projectCount++;
                projectAmount = projectAmount.add(new BigDecimal(StringUtils.getNullOrStringNum(itemsBean.getUnitPrice())).multiply(new BigDecimal(StringUtils.getNullOrStringNum(itemsBean.getWorkHours()))));
                projectTotalDiscount = projectTotalDiscount.add(new BigDecimal(StringUtils.getNullOrStringNum(itemsBean.getDiscountPrice())));
            }
        }
        tvProject.setText(projectAmount.setScale(2, ROUND_HALF_UP) + "");
        edtProject.setText(projectTotalDiscount + "");
    }

    protected void setListener() {
        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap that comes too soon after the previous one is ignored.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Both fields are checked before any item is changed.
                if (!isInRange(edtProject.getText().toString(), tvProject.getText().toString())
                        || !isInRange(edtGoods.getText().toString(), tvGoods.getText().toString())) {
                    Toast.makeText(context, "请输入0到项目费小计之间的数字", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Projects are handled first, then goods inside the project branch. Each nested
                // check repeats the range test, and any failure falls through to the toast at the
                // end.
                String projectInputDiscount = edtProject.getText().toString();
                if (new BigDecimal(projectInputDiscount).compareTo(new BigDecimal("0")) >= 0) {
                    BigDecimal projectInputDiscountBig = new BigDecimal(projectInputDiscount);
                    String projectFee = StringUtils.getNullOrStringNum(tvProject.getText().toString());
                    if (projectInputDiscountBig.compareTo(new BigDecimal(projectFee)) <= 0) {
                        // compareTo ignores scale, so entering 10.00 against a starting total of
                        // 10 leaves the items untouched.
                        if (projectTotalDiscount.compareTo(new BigDecimal(projectInputDiscount)) != 0) {
                            // Running sum of the rounded discounts given to every eligible item
                            // except the last.
                            double allocatedDiscount = 0;
                            for (OperateProjectListBean.ItemsBean itemsBean : projectData) {
                                if (StringUtils.isEmpty(itemsBean.getCardDetailID())) {
                                    // The counter is decremented before the check, so it reaches
                                    // zero exactly on the last eligible item, given it started at
                                    // the eligible count.
                                    projectCount--;
                                    double projectUnitPriceDouble = Double.parseDouble(StringUtils.getNullOrStringNum(itemsBean.getUnitPrice()));
                                    double projectWorkHoursDouble = Double.parseDouble(StringUtils.getNullOrStringNum(itemsBean.getWorkHours()));
                                    double projectInputDiscountDouble = Double.parseDouble(StringUtils.getNullOrStringNum(projectInputDiscount));
                                    double tvProjectDouble = Double.parseDouble(StringUtils.getNullOrStringNum(tvProject.getText().toString()));
                                    if (projectCount != 0) {
                                        double amountDouble = projectUnitPriceDouble * projectWorkHoursDouble;
                                        // Each share is item amount / subtotal * entered total.
                                        // With items of 100 and 300, a subtotal of 400.00 and a
                                        // total of 50, the first item gets 12.5.
                                        String discountPriceString = (amountDouble / tvProjectDouble) * projectInputDiscountDouble + "";
                                        BigDecimal discountPriceBig = new BigDecimal(discountPriceString);
                                        double itemDiscount = discountPriceBig.setScale(2, ROUND_HALF_UP).doubleValue();
                                        BigDecimal amount = new BigDecimal(amountDouble - itemDiscount);
                                        // discountNumber is the percentage of the item amount
                                        // still payable: (100 - 12.5) / 100 * 100 = 87.5. A
                                        // zero-amount item gets 100, so there is no division by
                                        // zero.
                                        double discountNumber = amountDouble == 0 ? 100 : new BigDecimal(amount.doubleValue() / amountDouble * 100).setScale(2, ROUND_HALF_UP).doubleValue();
                                        allocatedDiscount += itemDiscount;
                                        itemsBean.setDiscountNumber(discountNumber + "");
                                        itemsBean.setDiscountNumber_copy(discountNumber + "");
                                        // Values are stored as double strings, so 12.50 is saved
                                        // as "12.5".
                                        itemsBean.setDiscountPrice(new BigDecimal(itemDiscount).setScale(2, ROUND_HALF_UP).doubleValue() + "");
                                        itemsBean.setAmount(amount.setScale(2, ROUND_HALF_UP).doubleValue() + "");
                                    } else {
                                        // 最后一项承担剩余的优惠金额
                                        double itemDiscount = (projectInputDiscountDouble - allocatedDiscount);
                                        // Continuing the example, the last item gets 50 - 12.5 =
                                        // 37.5, which leaves an amount of 262.5, or 87.5 percent.
                                        double amountDouble = projectUnitPriceDouble * projectWorkHoursDouble;
                                        BigDecimal amount = new BigDecimal(amountDouble - itemDiscount);
                                        double discountNumber = new BigDecimal(amount.doubleValue() / amountDouble * 100).setScale(2, ROUND_HALF_UP).doubleValue();
                                        itemsBean.setDiscountNumber(discountNumber + "");
                                        itemsBean.setDiscountNumber_copy(discountNumber + "");
                                        itemsBean.setDiscountPrice(new BigDecimal(itemDiscount).setScale(2, ROUND_HALF_UP).doubleValue() + "");
                                        itemsBean.setAmount(amount.setScale(2, ROUND_HALF_UP).doubleValue() + "");
                                    }

                                }
                            }
                        }

                        // Goods use the same proportional split, with sale quantity in place of
                        // work hours and tvGoods as the divisor.
                        String goodInputDiscount = edtGoods.getText().toString();
                        if (new BigDecimal(goodInputDiscount).compareTo(new BigDecimal("0")) >= 0) {
                            BigDecimal goodInputDiscountBig = new BigDecimal(goodInputDiscount);
                            String goodFee = StringUtils.getNullOrStringNum(tvGoods.getText().toString());
                            if (goodInputDiscountBig.compareTo(new BigDecimal(goodFee)) <= 0) {
                                if (goodsTotalDiscount.compareTo(new BigDecimal(goodInputDiscount)) != 0) {
                                    double allocatedDiscount = 0;
                                    for (OperateSelectGoodsBean.ItemsBean itemsBean : goodsData) {
                                        if (StringUtils.isEmpty(itemsBean.getCardDetailID())) {
                                            goodsCount--;
                                            double goodsUnitPriceDouble = Double.parseDouble(StringUtils.getNullOrStringNum(itemsBean.getUnitPrice()));
                                            double goodsSaleQtyDouble = Double.parseDouble(StringUtils.getNullOrStringNum(itemsBean.getSaleQty()));
                                            double goodsInputDiscountDouble = Double.parseDouble(StringUtils.getNullOrStringNum(goodInputDiscount));
                                            double tvGoodsDouble = Double.parseDouble(StringUtils.getNullOrStringNum(tvGoods.getText().toString()));
                                            if (goodsCount != 0) {
                                                double amountDouble = goodsUnitPriceDouble * goodsSaleQtyDouble;
                                                String discountPriceString = (amountDouble / tvGoodsDouble) * goodsInputDiscountDouble + "";
                                                BigDecimal discountPriceBig = new BigDecimal(discountPriceString);
                                                double itemDiscount = discountPriceBig.setScale(2, ROUND_HALF_UP).doubleValue();
                                                BigDecimal amount = new BigDecimal(amountDouble - itemDiscount);
                                                double discountNumber = amountDouble == 0 ? 100 : new BigDecimal(amount.doubleValue() / amountDouble * 100).setScale(2, ROUND_HALF_UP).doubleValue();
                                                allocatedDiscount += itemDiscount;
                                                itemsBean.setDiscountNumber(discountNumber + "");
                                                itemsBean.setDiscountNumber_copy(discountNumber + "");
                                                itemsBean.setDiscountPrice(new BigDecimal(itemDiscount).setScale(2, ROUND_HALF_UP).doubleValue() + "");
                                                itemsBean.setAmount(amount.setScale(2, ROUND_HALF_UP).doubleValue() + "");
                                                // Logs the item's discount, remaining amount and
                                                // percentage under the tag json1.
                                                Log.i("json1", itemDiscount + "   " + amount.doubleValue() + "   " + discountNumber);
                                            } else {
                                                // 最后一项承担剩余的优惠金额
                                                double itemDiscount = (goodsInputDiscountDouble - allocatedDiscount);
                                                double amountDouble = goodsUnitPriceDouble * goodsSaleQtyDouble;
                                                BigDecimal amount = new BigDecimal(amountDouble - itemDiscount);
                                                double discountNumber = new BigDecimal(amount.doubleValue() / amountDouble * 100).setScale(2, ROUND_HALF_UP).doubleValue();
                                                itemsBean.setDiscountNumber(discountNumber + "");
                                                itemsBean.setDiscountNumber_copy(discountNumber + "");
                                                itemsBean.setDiscountPrice(new BigDecimal(itemDiscount).setScale(2, ROUND_HALF_UP).doubleValue() + "");
                                                itemsBean.setAmount(amount.setScale(2, ROUND_HALF_UP).doubleValue() + "");
                                                Log.i("json1", itemDiscount + "   " + amount.doubleValue() + "   " + discountNumber);
                                            }

                                        }
                                    }
                                }


                                // Runs even if neither total changed. The third argument is always
                                // an empty string here.
                                if (iDialogInterface != null) {
                                    iDialogInterface.onConfirm(goodsData, projectData, "");
                                }
                                mDialog.dismiss();
                                return;
                            }
                        }
                    }
                }
                // Reached only when one of the nested project or goods checks fails.
                Toast.makeText(context, "请输入0到项目费小计之间的数字", Toast.LENGTH_SHORT).show();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Returns true when the input is non-empty and lies between 0 and the fee, both inclusive. For
     * example, "50" against "400.00" gives true, and "0" gives true.
     */
    private boolean isInRange(String input, String fee) {
        if (StringUtils.isEmpty(input)) {
            return false;
        }
        BigDecimal value = new BigDecimal(input);
        return value.compareTo(new BigDecimal("0")) >= 0
                && value.compareTo(new BigDecimal(StringUtils.getNullOrStringNum(fee))) <= 0;
    }

    /**
     * Receives the goods list, the project list and a string argument once the user confirms.
     */
    public interface IDialogInterface {
        void onConfirm(List<OperateSelectGoodsBean.ItemsBean> goodsData, List<OperateProjectListBean.ItemsBean> projectData, String type1);
    }
}
