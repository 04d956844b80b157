/*
 * Binds read-only rows of a transfer sheet's details from TransferSheetGoodsBean. Each row shows a
 * title joined from brand, name, code and spec with two-space gaps, then the transfer count, the
 * stock in the out and in warehouses, and the location in each.
 */
package com.quanovo.chejiandan.lf.adapter.transfer;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.transfer.TransferSheetGoodsBean;
import com.quanovo.chejiandan.utils.StringUtils;

/**
 * 转仓单 - 转仓单详情 adapter
 **/

public class TransferSheetDetailsAdapter extends BaseQuickAdapter {

    public TransferSheetDetailsAdapter() {
        super(R.layout.item_tranfer_sheet_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        TransferSheetGoodsBean goods = (TransferSheetGoodsBean) item;
        String brandName = goods.getBrandName();
        String goodsName = goods.getGoodsName();
        String goodsCode = goods.getGoodsCode();
        String spec = goods.getSpec();
        // Empty text parts become "" so the gaps stay fixed. Stocks are printed in double form,
        // e.g. 12.0, and an empty location is shown as "-".
        helper.setText(R.id.txt_title, (StringUtils.isEmpty(brandName) ? "" : brandName) + "  " + (StringUtils.isEmpty(goodsName) ? "" : goodsName) + "  " + (StringUtils.isEmpty(goodsCode) ? "" : goodsCode) + "  " + (StringUtils.isEmpty(spec) ? "" : spec))
                .setText(R.id.txt_title1, "转仓数量： " + goods.getCount())
                .setText(R.id.txt_out, "转出仓库存：" + (TextUtils.isEmpty(goods.getOutQty() + "") ? "0" : goods.getOutQty()))
                .setText(R.id.txt_out_count,"转出仓货位："+ (TextUtils.isEmpty(goods.getOutLocation())?"-":goods.getOutLocation()))
                .setText(R.id.txt_in, "转入仓库存：" + (TextUtils.isEmpty(goods.getInQty() + "") ? "0" : goods.getInQty()))
                .setText(R.id.txt_in_count,"转入仓货位："+ (TextUtils.isEmpty(goods.getInLocation())?"-":goods.getInLocation()));
    }
}
