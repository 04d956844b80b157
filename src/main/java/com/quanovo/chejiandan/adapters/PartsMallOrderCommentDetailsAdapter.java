/*
 * Binds each comment of a comment-details list. A row shows the product image, product detail,
 * rating label, time, optional comment text, a grid of comment pictures and the last shop reply.
 * The picture grid gets a new PartsMallOrderCommentDetailsImageAdapter on each bind, built from
 * the item's picture list.
 */
package com.quanovo.chejiandan.adapters;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.PartsMallCommentDetailsBean;
import com.quanovo.chejiandan.utils.GlideRoundImageUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyGridView;

import java.util.List;

/**
 * 评价详情适配器
 */
public class PartsMallOrderCommentDetailsAdapter extends BaseQuickAdapter<PartsMallCommentDetailsBean.ListBean, BaseViewHolder> {


    public PartsMallOrderCommentDetailsAdapter(int layoutResId, @Nullable List<PartsMallCommentDetailsBean.ListBean> data)
    {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallCommentDetailsBean.ListBean item)
    {

        ImageView imageView = helper.getView(R.id.item_img_parts_mall_comment_details_logo);
        GlideRoundImageUtils.setRoundImage(mContext, 3,60,item.getParts_pic(), imageView);
        helper.setText(R.id.item_tv_parts_mall_comment_details_goods_info, item.getDetail());//零配件信息
        TextView typeView = helper.getView(R.id.item_tv_parts_mall_comment_details_type);
        // Ratings 1, 2 and 3 map to the good, medium and bad labels; other values set no text
        // here.
        switch (item.getAll_evaluate()) {
            case 1:
                typeView.setText("已好评");
                break;
            case 2:
                typeView.setText("已中评");
                break;
            case 3:
                typeView.setText("已差评");
                break;
        }
        helper.setText(R.id.item_tv_parts_mall_comment_details_time, item.getCreated_at());//评论时间
        TextView txt_content = helper.getView(R.id.item_tv_parts_mall_comment_details_content);
        // The text passes through getNullOrString, and the view is hidden when the content is
        // empty.
        txt_content.setText(StringUtils.getNullOrString(item.getContent()));
        if (StringUtils.isEmpty(item.getContent())) {
            txt_content.setVisibility(View.GONE);
        } else {
            txt_content.setVisibility(View.VISIBLE);
        }

        MyGridView grid_view = helper.getView(R.id.grid_view);
        PartsMallOrderCommentDetailsImageAdapter partsMallOrderCommentDetailsImageAdapter = new PartsMallOrderCommentDetailsImageAdapter(mContext, item.getPic());
        grid_view.setAdapter(partsMallOrderCommentDetailsImageAdapter);

        // Hidden first because rows are reused, then shown below only when a usable reply exists.
        helper.setGone(R.id.item_tv_parts_mall_comment_details_reply, false);

        // Only the last reply is used, and only when its content is not "": replies A then B show
        // "商家回复: B", and a null or empty reply list shows nothing.
        if (item.getReply() != null && item.getReply().size() > 0 && !item.getReply().get(item.getReply().size() - 1).getContent().equals("")) {
            helper.setText(R.id.item_tv_parts_mall_comment_details_reply, "商家回复: " + item.getReply().get(item.getReply().size() - 1).getContent());//回复内容
            helper.setGone(R.id.item_tv_parts_mall_comment_details_reply, true);
        }
    }
}
