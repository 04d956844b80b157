/*
 * Lists the coupons that can be applied to one sheet, lets the user pick them, and returns the
 * resulting discount to the hosting activity. On first visibility and on pull-to-refresh it asks
 * the presenter for coupon data, and the replies arrive in loadData keyed by request code ("list",
 * "money", "detail", plus add and delete codes). Row taps change checked flags in the adapter's
 * list under the rules in onItemClick and ask the presenter to add or remove discountType 2 and 3
 * coupons. selectCoupon then recounts the selection and the locally summed discountType 1 amount.
 * The save button requests the sheet's coupon money, and the "money" reply caps the total at
 * differ, returns it with the checked IDs and finishes the activity.
 */
package com.quanovo.chejiandan.lf.fragment.settlement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.settlement.CouponListAdapter;
import com.quanovo.chejiandan.lf.bean.settlement.CouponDetailObject;
import com.quanovo.chejiandan.lf.bean.settlement.CouponItemObject;
import com.quanovo.chejiandan.lf.bean.settlement.CouponObject;
import com.quanovo.chejiandan.lf.dialog.settlement.CouponUseInstructionsDialog;
import com.quanovo.chejiandan.lf.persenter.SettlementPresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpFragment;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AvailableCouponFragment extends BaseMvpFragment<SettlementPresenter> implements ILoadView {
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.tv_order_save)
    TextView tvSave;
    @BindView(R.id.txt_select)
    TextView txtSelect;
    @BindView(R.id.layout_order_right)
    LinearLayout layoutOrder;

    /**
     * Total discount as a decimal string: recomputed by selectCoupon as couponMoney plus
     * couponFullMoney, then capped at differ by the "money" reply and returned as the "total"
     * extra.
     */
    private String couponTotal = "0";// 优惠券总金额
    /**
     * Only set from the "couponTotal" extra; sent as useMoney when previously used coupon IDs
     * exist.
     */
    private String selectCouponTotal = "0";// 已选优惠券金额
    /**
     * IDs of the currently checked rows, rebuilt from scratch on each selectCoupon call and
     * returned as the "checkIds" extra.
     */
    private ArrayList<String> selectCoupon = new ArrayList<>();// 已选优惠券列表
    private CouponListAdapter adapter = new CouponListAdapter();

    private String sheetId = "";// 单据ID
    /**
     * Upper bound for the returned total, parsed as a BigDecimal in the "money" reply.
     */
    private String differ = ""; // 差额金额
    /**
     * IDs passed in through the "checkIds" extra; read only when building the coupon query.
     */
    private ArrayList<String> checkIds = new ArrayList<>();// 已使用的优惠券ID

    /**
     * Amount from the last "money" reply, cut to two decimals; it stays zero until that reply, so
     * selectCoupon counts only couponFullMoney before then.
     */
    private BigDecimal couponMoney = new BigDecimal("0");// 优惠券抵值金额
    /**
     * Sum of actMoney over checked rows whose discountType is "1", recomputed from zero in
     * selectCoupon.
     */
    private BigDecimal couponFullMoney = new BigDecimal("0");// 满减抵值金额

    @Override
    protected SettlementPresenter createPresenter() {
        // The presenter gets this fragment as its view, and its results are handled in loadData
        // and loadFail by request code.
        return new SettlementPresenter(this, getContext());
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        refreshLayout.setHeader(new DefaultHeader(getActivity()));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is attached before the first fetch, so the "list" reply fills a list that is
        // already on screen.
        list.setAdapter(adapter);
        // NotAvailableCouponFragment inflates the same layout but never shows layout_order_right.
        layoutOrder.setVisibility(View.VISIBLE);
        getCouponData();
    }

    private void getCouponData() {
        // 添加参数
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("sheetId", sheetId);
        // Previously used coupons add their count, total and comma-joined IDs to the query; for
        // example, checkIds ["7","9"] gives useNum 2 and couponIds "7,9".
        if (checkIds.size() > 0) {
            parameters.put("useNum", checkIds.size());
            parameters.put("useMoney", selectCouponTotal);
            parameters.put("couponIds", TextUtils.join(",", checkIds));
        }
        mvpPresenter.getCouponData(parameters, true);
    }
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each key is optional, and a missing key keeps the field's default, so differ stays empty
        // and checkIds stays an empty list.
        if (extras.containsKey("sheetId")) {
            sheetId = extras.getString("sheetId");
        }
        if (extras.containsKey("differ")) {
            differ = extras.getString("differ");
        }
        if (extras.containsKey("couponTotal")) {
            selectCouponTotal = extras.getString("couponTotal");
        }
        if (extras.containsKey("checkIds")) {
            checkIds = extras.getStringArrayList("checkIds");
        }
        Log.i("json1", selectCouponTotal);
    }

    @Override
    protected void setListener() {
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getCouponData();
            }

            @Override
            public void onLoadmore() {

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the txt_use child reacts: it shows the coupon's couContent in a dialog, or
                // a short toast when that text is empty.
                if (view.getId() == R.id.txt_use) {
                    CouponItemObject couponItemObject = (CouponItemObject) adapter.getData().get(position);
                    if (StringUtils.isEmpty(couponItemObject.getCouContent())) {
                        Toast.makeText(getContext(), "暂无使用说明", Toast.LENGTH_SHORT).show();
                    } else {
                        new CouponUseInstructionsDialog(getContext(), getActivity(), couponItemObject.getCouContent(), new IDialogInterface() {
                            @Override
                            public void onConfirm(Object data, String flag) {

                            }
                        });
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getData returns the adapter's own backing list, so the setChecked calls below
                // change the rows directly and setNewData(list) redraws them.
                List<CouponItemObject> list = adapter.getData();
                CouponItemObject couponItemObject = list.get(position);

                // 是否已有 overlyType 为 "0" 的券被选中
                boolean isOverlyCheck = false;
                for (CouponItemObject item : list) {
                    if (item.getOverlyType().equals("0") && item.isChecked()) {
                        isOverlyCheck = true;
                    }
                }

                if (couponItemObject.getOverlyType().equals("0")) {
                    // A useType "1" coupon cannot be checked by tapping, only unchecked. It gets
                    // checked through the detail path instead, where a type-29 notice with its ID
                    // leads to the "detail" reply.
                    if (couponItemObject.getUseType().equals("1") && !couponItemObject.isChecked()) {
                        Toast.makeText(getContext(), "此券需要核销券码", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // 取消其他券的选中
                    for (int i = 0; i < list.size(); i++) {
                        CouponItemObject itemObject = list.get(i);
                        if (i != position) {
                            // Other rows that were checked are first removed through the
                            // presenter, type 2 with getUseCoupon and type 3 with getItemCoupon,
                            // both with action "2".
                            if (itemObject.isChecked()) {
                                if (itemObject.getDiscountType().equals("2")) {
                                    // 将此单品券删除
                                    mvpPresenter.getUseCoupon("2", itemObject.getID(), sheetId, "goods_del");
                                }
                                if (itemObject.getDiscountType().equals("3")) {
                                    // 将此单品券删除
                                    mvpPresenter.getItemCoupon("2", itemObject.getID(), sheetId, "item_del");
                                }
                            }
                            itemObject.setChecked(false);
                        }
                    }

                    // These calls read the flag before it is flipped: a checked row sends action
                    // "2" with a *_del code and an unchecked row sends action "1" with *_add.
                    // discountType "1" rows make no call and are summed locally in selectCoupon.
                    if (couponItemObject.getDiscountType().equals("2")) {
                        if (couponItemObject.isChecked()) {
                            // 将此单品券删除
                            mvpPresenter.getUseCoupon("2", couponItemObject.getID(), sheetId, "goods_del");
                        } else {
                            // 调取单品券接口，添加核销优惠券金额
                            mvpPresenter.getUseCoupon("1", couponItemObject.getID(), sheetId, "goods_add");
                        }
                    }

                    if (couponItemObject.getDiscountType().equals("3")) {
                        if (couponItemObject.isChecked()) {
                            // 将此单品券删除
                            mvpPresenter.getItemCoupon("2", couponItemObject.getID(), sheetId, "item_del");
                        } else {
                            // 调取单品券接口，添加核销优惠券金额
                            mvpPresenter.getItemCoupon("1", couponItemObject.getID(), sheetId, "item_add");
                        }
                    }

                    couponItemObject.setChecked(!couponItemObject.isChecked());
                } else {
                    if (couponItemObject.getUseType().equals("1") && !couponItemObject.isChecked()) {
                        Toast.makeText(getContext(), "此券需要核销券码", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // Other coupons toggle only while no overlyType "0" coupon is checked;
                    // otherwise the tap changes nothing, although the useType toast above can
                    // still show.
                    if (!isOverlyCheck && couponItemObject.getDiscountType().equals("2")) {
                        if (couponItemObject.isChecked()) {
                            // 将此单品券删除
                            mvpPresenter.getUseCoupon("2", couponItemObject.getID(), sheetId, "goods_del");
                        } else {
                            // 调取单品券接口，添加核销优惠券金额
                            mvpPresenter.getUseCoupon("1", couponItemObject.getID(), sheetId, "goods_add");
                        }
                    }

                    if (!isOverlyCheck && couponItemObject.getDiscountType().equals("3")) {
                        if (couponItemObject.isChecked()) {
                            // 将此单品券删除
                            mvpPresenter.getItemCoupon("2", couponItemObject.getID(), sheetId, "item_del");
                        } else {
                            // 调取单品券接口，添加核销优惠券金额
                            mvpPresenter.getItemCoupon("1", couponItemObject.getID(), sheetId, "item_add");
                        }
                    }

                    if (!isOverlyCheck) {
                        couponItemObject.setChecked(!couponItemObject.isChecked());
                    }
                }

                // Redraws the list, then recounts the checked IDs and the discountType 1 sum.
                adapter.setNewData(list);

                selectCoupon();
            }
        });

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NoDoubleClickUtils drops repeated taps on the same view; the "money" reply then
                // closes the screen.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                mvpPresenter.getCouponMoney(sheetId);
            }
        });
    }

    /**
     * Posts the adapter's list as a type-10000 notice, then rebuilds selectCoupon and
     * couponFullMoney from the checked rows.
     */
    private void selectCoupon() {
        selectCoupon = new ArrayList<>();
        List<CouponItemObject> list = adapter.getData();
        post(new Notice(10000, list));
        couponFullMoney = new BigDecimal("0");// 满减抵扣

        int checkTotal = 0;
        for (CouponItemObject item : list) {
            if (item.isChecked()) {
                checkTotal++;
                selectCoupon.add(item.getID());

                // Every checked row's actMoney is parsed, but only discountType "1" rows are
                // summed; for example, checked type 1 rows worth 5 and 10 plus a type 2 row give
                // couponFullMoney 15.
                BigDecimal actMoney = new BigDecimal(StringUtils.getNullOrStringNum(item.getActMoney()));
                if (item.getDiscountType().equals("1")) {
                    // 计算满减金额
                    couponFullMoney = couponFullMoney.add(actMoney);
                }
            }
        }
        // This sum is not capped at differ here; the cap is applied only in the "money" reply.
        couponTotal = couponMoney.add(couponFullMoney) + "";

        // Shows the number of checked rows.
        txtSelect.setText(checkTotal + "");
    }

    @Override
    public void loadData(Object data, String requestCode) {
        // The null check covers replies that are handled after the view bindings have been
        // cleared.
        if (null != refreshLayout)
            refreshLayout.onFinishFreshAndLoad();
        switch (requestCode) {
            case "list":
                // 查询优惠券
                CouponObject couponObject = (CouponObject) data;
                List<CouponItemObject> couponItemObjects = couponObject.getCouponCustomerDetailList();
                adapter.setNewData(couponItemObjects);
                if (couponItemObjects == null || couponItemObjects.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }

                // Recounts the selection from the rows just set.
                selectCoupon();

                break;
            case "money":
                couponMoney = new BigDecimal("0");
                BigDecimal bdDiffer = new BigDecimal(StringUtils.getNullOrStringNum(differ));
                BigDecimal bdCouponMoney = new BigDecimal(StringUtils.getNullOrStringNum((String) data));
                // The server amount is cut to two decimals, not rounded, so "30.456" becomes
                // 30.45.
                couponMoney = couponMoney.add(bdCouponMoney).setScale(2, BigDecimal.ROUND_DOWN);

                // 与差额判断
                if (couponMoney.compareTo(bdDiffer) == -1) {
                    BigDecimal bdTotal = couponMoney.add(couponFullMoney);
                    if (bdTotal.compareTo(bdDiffer) == -1) {
                        couponTotal = bdTotal + "";
                    } else {
                        couponTotal = bdDiffer + "";
                    }
                } else {
                    couponTotal = bdDiffer + "";
                }

                // Result code 4 carries the total and the checked IDs back to the calling
                // activity, which is then finished.
                Intent intent = new Intent();
                intent.putExtra("total", couponTotal);
                intent.putExtra("checkIds", selectCoupon);
                getActivity().setResult(4, intent);
                getActivity().finish();
                break;
            case "detail":
                // A coupon found by detail lookup is applied only when no overlyType "0" coupon is
                // checked. It is then checked without the useType test that blocks taps, and type
                // 2 and 3 coupons get an add call.
                boolean isCheck = false;
                CouponDetailObject detailObject = (CouponDetailObject) data;
                List<CouponItemObject> list = adapter.getData();
                for (CouponItemObject item : list) {
                    if (item.getOverlyType().equals("0") && item.isChecked()) {
                        isCheck = true;
                    }
                }
                if (!isCheck) {
                    for (CouponItemObject item : list) {
                        if (item.getID().equals(detailObject.getId())) {
                            item.setChecked(true);

                            if (item.getDiscountType().equals("2")) {
                                // 调取单品券接口，添加核销优惠券金额
                                mvpPresenter.getUseCoupon("1", item.getID(), sheetId, "goods_add");
                            }
                            if (item.getDiscountType().equals("3")) {
                                // 调取单品券接口，添加核销优惠券金额
                                mvpPresenter.getItemCoupon("1", item.getID(), sheetId, "item_add");
                            }
                        }
                    }
                    adapter.setNewData(list);

                    selectCoupon();

                }
                break;
            // Add and delete replies need nothing beyond stopping the refresh above, because the
            // checked flags were already changed locally.
            case "goods_add":

                break;
            case "goods_del":

                break;
            case "item_add":

                break;
            case "item_del":

                break;
        }
    }

    @Override
    public void loadFail(String msg, String requestCode) {
        // Any failed request, not only a load-more, stops the refresh indicator and marks
        // load-more as failed on the adapter.
        if (null != refreshLayout) refreshLayout.onFinishFreshAndLoad();
        adapter.loadMoreFail();
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        if (isFirstVisible()) {

        }
    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        // Type 29 notices carry a coupon ID string, and its details come back as the "detail"
        // reply; NotAvailableCouponFragment handles the same type the same way.
        if (notice.type == 29) {
            String couponId = (String) notice.content;
            mvpPresenter.getCouponDetail(couponId);
        }
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_available_coupon_list;
    }
}
