/*
 * Lists purchase orders, one row each, showing supplier, settlement state, order code and time, a
 * checkbox, and a nested list of the order's goods drawn by OperateProcureReturnGoodsAdapter. Taps
 * on the checkbox and on a nested good are reported through the registered IAdapterItemInterface
 * with the row's position, so the owner can update the models and rebind. An arrow image folds the
 * nested list away and back.
 */
package com.quanovo.chejiandan.qwj.ui.operate.purchase;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.OperatePurchaseGroupObject;
import com.quanovo.chejiandan.qwj.interfaces.IAdapterItemInterface;

public class OperateProcureReturnSupplierAdapter extends BaseQuickAdapter {
    /**
     * Null until setOnItemClickListener is called; until then, checkbox and nested-item taps are
     * ignored.
     */
    private IAdapterItemInterface iAdapterItemInterface;

    public OperateProcureReturnSupplierAdapter() {
        super(R.layout.item_procure_return_supplier);
    }

    public void setOnItemClickListener(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperatePurchaseGroupObject bean = (OperatePurchaseGroupObject) item;
        String states;
        // Maps the state code: "1" shows as settling, "2" as settled, and any other value as
        // unsettled.
        if (bean.getCheckoutState().equals("1")) {
            states = "结算中";
        } else if (bean.getCheckoutState().equals("2")) {
            states = "已结算";
        } else {
            states = "未结算";
        }
        helper.setText(R.id.txt_name, bean.getSupplierName())
                .setText(R.id.txt_state, states)
                .setText(R.id.txt_ordersn, bean.getPurchaseCode())
                .setText(R.id.txt_time, bean.getPurchaseTime());

        CheckBox checkBox = helper.getView(R.id.view_check);
        checkBox.setChecked(bean.isCheck());

        RecyclerView list = helper.getView(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        // A fresh nested adapter is built on every bind, so the goods shown follow the bean's
        // current item list.
        OperateProcureReturnGoodsAdapter adapter = new OperateProcureReturnGoodsAdapter(bean.getItemList());
        list.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (iAdapterItemInterface != null)
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), position);
            }
        });

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iAdapterItemInterface != null)
                    iAdapterItemInterface.onItemClick(helper.getLayoutPosition());
            }
        });

        ImageView imgShow = helper.getView(R.id.img_show);
        // Each bind resets the row to expanded, so a collapsed row opens again whenever it is
        // rebound or recycled.
        imgShow.setRotation(0);
        list.setVisibility(View.VISIBLE);
        imgShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.getVisibility() == View.VISIBLE) {
                    imgShow.setRotation(180);
                    list.setVisibility(View.GONE);
                } else {
                    imgShow.setRotation(0);
                    list.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
