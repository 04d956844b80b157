/*
 * Renders entries that each pair a title with an icon looked up by resource name and a count
 * badge.
 */
package com.quanovo.chejiandan.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.MineDataBean;
import com.quanovo.chejiandan.utils.MyTextView;

import java.util.List;

public class OrderDataAdapter extends BaseQuickAdapter<MineDataBean, BaseViewHolder> {

    public OrderDataAdapter(int layoutResId, List<MineDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineDataBean item) {
        // The mipmap is looked up by name at runtime; an unknown name yields 0, which clears the
        // logo's background.
        int image = mContext.getResources().getIdentifier(item.getImg_logo(), "mipmap", mContext.getPackageName());
        ImageView imgLogo = helper.getView(R.id.img_parts_mall_mine_logo);
        imgLogo.setBackgroundResource(image);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) imgLogo.getLayoutParams();
        MyTextView tv = helper.getView(R.id.tv_parts_mall_count);
        // The badge appears for any count other than the string "0"; the logo's right margin is
        // set in both branches because a recycled view keeps the previous row's margin.
        if (!item.getCount().equals("0")) {
            tv.setText(item.getCount());
            tv.setVisibility(View.VISIBLE);
            lp.rightMargin = ConvertUtils.dp2px(5);
        } else {
            tv.setVisibility(View.GONE);
            lp.rightMargin = 0;

        }
        imgLogo.setLayoutParams(lp);
        helper.setText(R.id.tv_parts_mall_mine_title, item.getTitle());
    }
}
