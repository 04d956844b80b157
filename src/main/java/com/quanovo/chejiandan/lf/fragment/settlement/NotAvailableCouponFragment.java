/*
 * Shows the coupons in the not-available list of the coupon query for one sheet, fetched on first
 * visibility and on pull-to-refresh. The presenter's replies come back through loadData keyed by
 * request code: "list" fills the adapter, and "detail" marks the matching row checked. A "detail"
 * request is triggered by a type-29 bus notice carrying a coupon ID. Each row's instructions
 * button shows the coupon's content text in a dialog, or a toast when it has none. It inflates the
 * same layout as AvailableCouponFragment.
 */
package com.quanovo.chejiandan.lf.fragment.settlement;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.settlement.NotCouponListAdapter;
import com.quanovo.chejiandan.lf.bean.settlement.CouponDetailObject;
import com.quanovo.chejiandan.lf.bean.settlement.CouponItemObject;
import com.quanovo.chejiandan.lf.bean.settlement.CouponObject;
import com.quanovo.chejiandan.lf.dialog.settlement.CouponUseInstructionsDialog;
import com.quanovo.chejiandan.lf.persenter.SettlementPresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpFragment;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.utils.StringUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotAvailableCouponFragment extends BaseMvpFragment<SettlementPresenter> implements ILoadView {
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;

    private String couponTotal = "0";// 优惠券总金额
    private String selectCouponTotal = "0";// 已选优惠券金额
    private ArrayList<String> selectCoupon = new ArrayList<>();// 已选优惠券列表
    private NotCouponListAdapter adapter = new NotCouponListAdapter();

    /**
     * sheetId is the only extra that this class's requests use.
     */
    private String sheetId = "";// 单据ID
    private String differ = ""; // 差额金额
    private ArrayList<String> checkIds = new ArrayList<>();// 已使用的优惠券ID

    private BigDecimal couponMoney = new BigDecimal("0");// 优惠券抵值金额

    @Override
    protected SettlementPresenter createPresenter() {
        return new SettlementPresenter(this, getContext());
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Same setup as AvailableCouponFragment, except that layout_order_right is left as the
        // layout defines it.
        refreshLayout.setHeader(new DefaultHeader(getActivity()));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        getCouponData();
    }

    /**
     * Queries by sheetId alone, without the used-coupon parameters that AvailableCouponFragment
     * adds.
     */
    private void getCouponData() {
        // 添加参数
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("sheetId", sheetId);
        mvpPresenter.getCouponData(parameters, true);
    }
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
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
                // Only the txt_use child reacts: it shows couContent in a dialog, or a short toast
                // when that text is empty.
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

            }
        });
    }

    @Override
    public void loadData(Object data, String requestCode) {
        if (null != refreshLayout)
            refreshLayout.onFinishFreshAndLoad();
        switch (requestCode) {
            case "list":
                // 查询优惠券
                CouponObject couponObject = (CouponObject) data;
                // CouponObject exposes both lists; this fragment reads the not-available one and
                // does no selection recount afterwards.
                List<CouponItemObject> couponItemObjects = couponObject.getCouponCustomerDetailNotList();
                adapter.setNewData(couponItemObjects);
                if (couponItemObjects == null || couponItemObjects.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }

                break;

            case "detail":
                // Marks the row whose ID matches the looked-up coupon as checked and redraws.
                // Unlike the available list, there is no overlyType check and no presenter add
                // call here.
                CouponDetailObject detailObject = (CouponDetailObject) data;
                List<CouponItemObject> list = adapter.getData();
                for (CouponItemObject item : list) {
                    if (item.getID().equals(detailObject.getId())) {
                        item.setChecked(true);
                    }
                }
                adapter.setNewData(list);

                break;
        }
    }

    @Override
    public void loadFail(String msg, String requestCode) {
        // Any failed request stops the refresh indicator and marks load-more as failed on the
        // adapter.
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
        // Same type-29 handling as AvailableCouponFragment, so while both fragments are bound, one
        // notice makes each of them request the coupon detail.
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
        // Same layout resource as AvailableCouponFragment.
        return R.layout.fragment_available_coupon_list;
    }
}
