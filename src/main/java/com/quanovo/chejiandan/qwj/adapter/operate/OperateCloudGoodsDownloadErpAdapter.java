/*
 * Binds each OperateIsBindCloudErpBean row. The top block shows the ERP id and the ERP brand,
 * name, code and factory code. A second block with local goods appears only when the bean carries
 * them. When it does, the import button's background changes from shape_corner_5dp_f19d01_bg to
 * shape_corner_ccc_5dp_bg.
 */
package com.quanovo.chejiandan.qwj.adapter.operate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateIsBindCloudErpBean;
import com.quanovo.chejiandan.bean.OperateProcureSelectGoodsBean;

public class OperateCloudGoodsDownloadErpAdapter extends BaseQuickAdapter {

    public OperateCloudGoodsDownloadErpAdapter() {
        super(R.layout.item_cloud_goods_erp);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperateIsBindCloudErpBean bean = (OperateIsBindCloudErpBean) item;


        helper.setText(R.id.txt_name1, "ERP商品ID：" + bean.getId())
                .setText(R.id.txt_code1, bean.getBrand_name() + "  " + bean.getName_cn() + "  " + bean.getCode() + "(" + bean.getFactory_code() + ")");


        LinearLayout layout = helper.getView(R.id.layout_goods);

        // The block and the button background are reset first because holders are recycled.
        // Without the reset, a row with no local goods could keep the block and background left by
        // an earlier row.
        layout.setVisibility(View.GONE);

        TextView txt_import = helper.getView(R.id.txt_import);
        txt_import.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner_5dp_f19d01_bg));

        // Only this branch shows the second block. It puts brand, name and code on one line and
        // spec and factory code on the next, separated by two spaces.
        if (bean.getLocalGoods() != null) {
            layout.setVisibility(View.VISIBLE);
            txt_import.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner_ccc_5dp_bg));
            OperateProcureSelectGoodsBean.ItemsBean info = bean.getLocalGoods();
            helper.setText(R.id.txt_name2, info.getBrandName() + "  " + info.getGoodsName() + "  " + info.getGoodsCode())
                    .setText(R.id.txt_code2, info.getSpec() + "  " + info.getFactoryCode());
        }

    }
}
