/*
 * Binds each service package to a row with its tick taken from isCheck, and lists its projects as
 * text lines under it while it is open. Two areas of the row are registered as child clicks.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateServicePackageDetailsBean;
import com.quanovo.chejiandan.bean.OperateServicePackageListBean;

import java.util.List;

/**
 * Rows of the service package chooser: tick, name and price; an opened row lists the package's
 * projects.
 */
public class OperateServicePackageListAdapter extends BaseQuickAdapter<OperateServicePackageListBean.ItemsBean, BaseViewHolder> {

    public OperateServicePackageListAdapter(int layoutResId, List<OperateServicePackageListBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateServicePackageListBean.ItemsBean item) {
        helper.setChecked(R.id.cb_check, item.isCheck());
        helper.setText(R.id.txt_name, item.getName());
        helper.setText(R.id.txt_money, item.getDiscountPriceOne());
        // The text is built fresh on every bind, so a closed row gets empty text and a recycled
        // holder never keeps an old list.
        StringBuilder details = new StringBuilder();
        if (item.isOpen() && item.getDetailsBeans() != null) {
            for (OperateServicePackageDetailsBean bean : item.getDetailsBeans()) {
                // Two projects, Wash with quantity 2 and Wax with 1, give "Wash x2" and "Wax x1"
                // on two lines; the trim below drops the final newline.
                details.append(bean.getFlowName()).append(" x").append(bean.getFlowQty()).append("\n");
            }
        }
        helper.setText(R.id.txt_details, details.toString().trim());
        // In this library, setGone shows the view when the flag is true and sets it to gone
        // otherwise.
        helper.setGone(R.id.txt_details, item.isOpen());
        helper.addOnClickListener(R.id.layout_service_package_check);
        helper.addOnClickListener(R.id.layout_service_package_right);
    }
}
