/*
 * Binds each MineDataBean to a cell that shows an icon, a title and a count badge. The icon is a
 * mipmap looked up by the name stored in the bean. The badge appears only when the count string is
 * not "0", and the icon's right margin shifts with it so the two stay laid out together.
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

public class AdvanceOrderAdapter extends BaseQuickAdapter<MineDataBean, BaseViewHolder> {

    public AdvanceOrderAdapter(int layoutResId, List<MineDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineDataBean item) {
        // getIdentifier resolves the bean's logo name to a mipmap id in this app's package at run
        // time. A name with no matching resource gives 0, which leaves the ImageView with no
        // background.
        int type = mContext.getResources().getIdentifier(item.getImg_logo(), "mipmap",
                mContext.getPackageName());
        ImageView imageView = helper.getView(R.id.img_parts_mall_mine_logo);
        imageView.setBackgroundResource(type);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        MyTextView textView = helper.getView(R.id.tv_parts_mall_count);
        // Example: count "3" shows the badge reading 3 and gives the icon a 5dp right margin.
        // Count "0" sets the badge to GONE, so it takes no space, and sets the margin back to 0.
        // Both branches must set the margin, because a recycled cell keeps the previous item's
        // params.
        if (!item.getCount().equals("0")) {
            textView.setText(item.getCount());
            textView.setVisibility(View.VISIBLE);
            params.rightMargin = ConvertUtils.dp2px(5);
        } else {
            textView.setVisibility(View.GONE);
            params.rightMargin = 0;
        }
        // The params object is edited in place, so it has to be reassigned for the new margin to
        // reach the layout.
        imageView.setLayoutParams(params);
        helper.setText(R.id.tv_parts_mall_mine_title, item.getTitle());
    }
}
