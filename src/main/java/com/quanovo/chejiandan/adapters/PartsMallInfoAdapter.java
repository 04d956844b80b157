/*
 * Shows each detail image of a product, taken from PartsMallDetailsListBean.ListImgBean, as a
 * rounded image in its row.
 */
package com.quanovo.chejiandan.adapters;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.PartsMallDetailsListBean;
import com.quanovo.chejiandan.utils.GlideRoundImageUtils;

import java.util.List;

/**
 * 商品详情图片适配器
 */

public class PartsMallInfoAdapter extends BaseQuickAdapter<PartsMallDetailsListBean.ListImgBean,BaseViewHolder> {


    public PartsMallInfoAdapter(int layoutResId, @Nullable List<PartsMallDetailsListBean.ListImgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallDetailsListBean.ListImgBean item) {
        // Both numeric arguments are given in dp and converted to pixels through
        // ConvertUtils.dp2px, whereas the other adapters here pass plain numbers.
        GlideRoundImageUtils.setRoundImage(mContext, ConvertUtils.dp2px(3),ConvertUtils.dp2px(55),item.getComponentImg(),(ImageView) helper.getView(R.id.item_parts_image));
    }
}
