/*
 * Binds each MineDataBean to a row with a logo, a count badge and a title. The logo is found by
 * name among the app's mipmap resources. The badge and the logo's right margin change together, so
 * the badge has room beside the logo.
 */
package com.quanovo.chejiandan.lf.adapter;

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

public class PopupAdapter extends BaseQuickAdapter<MineDataBean, BaseViewHolder> {


    public PopupAdapter(int layoutResId, List<MineDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineDataBean item) {
        int resImageId1;
        // getIdentifier returns 0 when no mipmap has that name, and setBackgroundResource(0) then
        // leaves the logo without a background.
        resImageId1 = mContext.getResources().getIdentifier(item.getImg_logo(), "mipmap", mContext.getPackageName());
        ImageView logo = helper.getView(R.id.img_parts_mall_mine_logo);
        logo.setBackgroundResource(resImageId1);
        // The cast requires the logo's parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) logo.getLayoutParams();
        MyTextView tvNum = helper.getView(R.id.tv_parts_mall_count);
        // The count is compared as a string, so only exactly "0" hides the badge; e.g. "3" shows
        // it and moves the logo 5 dp left of the row edge.
        if (!item.getCount().equals("0")) {
            tvNum.setText(item.getCount());
            tvNum.setVisibility(View.VISIBLE);
            layoutParams.rightMargin = ConvertUtils.dp2px(5);
        } else {
            tvNum.setVisibility(View.GONE);
            // The margin is reset here so recycled rows do not keep the 5 dp from a row with a
            // badge.
            layoutParams.rightMargin = 0;
        }

        logo.setLayoutParams(layoutParams);
        helper.setText(R.id.tv_parts_mall_mine_title, item.getTitle());


    }
}
