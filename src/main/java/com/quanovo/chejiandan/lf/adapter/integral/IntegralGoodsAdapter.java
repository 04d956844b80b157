/*
 * Binds points-redeemable goods rows with name, points cost and quantity, using 暂无 for an empty
 * name and "0" for empty numbers. The commit button is registered as a child click target, so the
 * adapter's item-child click listener receives its taps along with the row position.
 */
package com.quanovo.chejiandan.lf.adapter.integral;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.integral.IntegralGoodsBean;
import com.quanovo.chejiandan.utils.StringUtils;

public class IntegralGoodsAdapter extends BaseQuickAdapter<IntegralGoodsBean, BaseViewHolder> {

    public IntegralGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralGoodsBean item) {
        helper.setText(R.id.txt_name, StringUtils.isEmpty(item.getName())?"暂无":item.getName());
        helper.setText(R.id.txt_num, StringUtils.isEmpty(item.getIntegral())?"0":item.getIntegral());
        helper.setText(R.id.txt_qty, StringUtils.isEmpty(item.getQty())?"0":item.getQty());

        helper.addOnClickListener(R.id.txt_commit);
    }
}
