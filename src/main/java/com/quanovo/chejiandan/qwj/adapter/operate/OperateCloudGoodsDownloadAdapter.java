/*
 * Binds each OperateProcureSelectGoodsBean.ItemsBean into two lines. The first joins brand, goods
 * name and code with two spaces, and the second joins spec and factory code with " | ".
 */
package com.quanovo.chejiandan.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateProcureSelectGoodsBean;

public class OperateCloudGoodsDownloadAdapter extends BaseQuickAdapter {

    public OperateCloudGoodsDownloadAdapter() {
        super(R.layout.dialog_cloud_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        OperateProcureSelectGoodsBean.ItemsBean bean = (OperateProcureSelectGoodsBean.ItemsBean) item;

        // Plain concatenation writes a null field as the text "null". A spec of "S" with a factory
        // code of "F" gives "S | F".
        helper.setText(R.id.txt_name, bean.getBrandName() + "  " + bean.getGoodsName() + "  " + bean.getGoodsCode())
                .setText(R.id.txt_code, bean.getSpec() + " | " + bean.getFactoryCode());
    }
}
