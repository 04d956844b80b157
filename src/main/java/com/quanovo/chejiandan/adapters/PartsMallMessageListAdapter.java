/*
 * Binds each message of one time group as an image, a title and a content line; the owner sets
 * type through setType before the rows are bound.
 */
package com.quanovo.chejiandan.adapters;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.PartsMallMessageListBean;
import com.quanovo.chejiandan.utils.GlideRoundImageUtils;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

/**
 * 消息  二级列表
 */
public class PartsMallMessageListAdapter extends BaseQuickAdapter<PartsMallMessageListBean.ItemsBean.MessageListBean,BaseViewHolder>
{
    private String type;

    public PartsMallMessageListAdapter(int layoutResId , @Nullable List<PartsMallMessageListBean.ItemsBean.MessageListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert( BaseViewHolder helper, PartsMallMessageListBean.ItemsBean.MessageListBean item )
    {
        // setGone shows the view when its flag is true, so the image view is visible only while
        // type is empty and is gone once any type is set; the image is loaded either way.
        helper.setGone(R.id.tv_item_parts_mall_message_logo, StringUtils.isEmpty(type));
        GlideRoundImageUtils.setRoundImage(mContext,3,75,item.getGoodsImg(),(ImageView) helper.getView(R.id.tv_item_parts_mall_message_logo));
        helper.setText(R.id.tv_item_parts_mall_message_title,item.getTitle());
        helper.setText(R.id.tv_item_parts_mall_message_content,item.getContent());
    }

    public void setType(String type) {
        this.type = type;
    }
}
