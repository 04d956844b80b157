/*
 * Lists payment methods by name with an optional checkbox. When multiple display is on, which is
 * the default, each checkbox mirrors the method's isSelect flag; when it is off, the checkbox is
 * hidden.
 */
package com.quanovo.chejiandan.lf.adapter.incomeExpenses;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.maintenance.PayMethod;

import java.util.List;

public class SelectPayMethodAdapter extends BaseQuickAdapter<PayMethod, BaseViewHolder> {

    /**
     * Read on each bind, so a change takes effect only on rows bound afterward, for example after
     * notifyDataSetChanged.
     */
    private boolean isShowMultiple = true;

    public SelectPayMethodAdapter(int layoutResId, List<PayMethod> data) {
        super(layoutResId, data);
    }

    public void setShowMultiple(boolean showMultiple) {
        isShowMultiple = showMultiple;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayMethod item) {
        helper.setText(R.id.tv_service_package_code_name, item.getPayName());
        if(isShowMultiple){
            if (item.isSelect())
                helper.setChecked(R.id.cb_service_package_check, true);
            else
                helper.setChecked(R.id.cb_service_package_check, false);
        }else{
            helper.setGone(R.id.cb_service_package_check,false);
        }
    }
}
