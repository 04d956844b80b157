/*
 * Shows messages grouped by creation time. Each outer row writes its time and fills a nested
 * RecyclerView with a new PartsMallMessageListAdapter over that group's messages. The type given
 * through setType is handed to every nested adapter at bind time, so it must be set before rows
 * are bound. Taps on a nested message are forwarded to the PartsMallMessageInterface registered
 * with setPartsMallMessageOnClickListener, which must be set before any tap.
 */
package com.quanovo.chejiandan.adapters;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.PartsMallMessageListBean;

import java.util.List;

/**
 * 消息  一级列表
 */
public class PartsMallMessageTimeAdapter extends BaseQuickAdapter<PartsMallMessageListBean.ItemsBean,BaseViewHolder>
{
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public PartsMallMessageTimeAdapter(int layoutResId , @Nullable List<PartsMallMessageListBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert( BaseViewHolder helper, PartsMallMessageListBean.ItemsBean item )
    {
        helper.setText(R.id.tv_item_parts_mall_message_time,item.getCreateTime());

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off and focus is refused so that the outer list does the
        // scrolling and keeps focus.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setFocusable(false);
        // A new nested adapter is built on every bind, so a reused outer row shows only the
        // messages of its current group.
        final PartsMallMessageListAdapter mPartsMallMessageAdapter = new PartsMallMessageListAdapter(R.layout.item_parts_mall_message_list, item.getMessageList());
        mPartsMallMessageAdapter.setType(type);
        recyclerView.setAdapter(mPartsMallMessageAdapter);
        mPartsMallMessageAdapter.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick( BaseQuickAdapter adapter, View view, int position ) {
                PartsMallMessageListBean.ItemsBean.MessageListBean task = mPartsMallMessageAdapter.getItem(position);
                // position counts within this group's messages, not within the whole outer list.
                mPartsMallMessageInterface.setPosition(position,task);
            }
        });

    }

    public interface PartsMallMessageInterface
    {
        void setPosition(int position,PartsMallMessageListBean.ItemsBean.MessageListBean mItemsBean);
    }

    private PartsMallMessageInterface mPartsMallMessageInterface;

    public void setPartsMallMessageOnClickListener(PartsMallMessageInterface mPartsMallMessageInterface)
    {
        this.mPartsMallMessageInterface = mPartsMallMessageInterface;
    }
}
