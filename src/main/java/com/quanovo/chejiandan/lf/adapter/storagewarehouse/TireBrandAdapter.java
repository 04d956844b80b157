/*
 * Implements the indexablerv library's IndexableAdapter for a tire brand list. It draws
 * letter-index title rows and brand name rows from IndexAbleLayoutUserBean. The library calls the
 * title create and bind methods for section headers, passing the index string, and the content
 * methods for each entity. Each view holder caches its single TextView so binding only sets text.
 */
package com.quanovo.chejiandan.lf.adapter.storagewarehouse;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.transfer.IndexAbleLayoutUserBean;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * 轮胎品牌的adapter_car_brand
 */
public class TireBrandAdapter extends IndexableAdapter<IndexAbleLayoutUserBean> {
    private LayoutInflater mInflater;
    private Context mContext;

    public TireBrandAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_trie_index_contact, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_popup_query_user_contact, parent, false);
        return new ContentVH(view);
    }

    /**
     * The library passes holders made by onCreateTitleViewHolder here, so the cast to IndexVH
     * matches what was created.
     */
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((IndexVH) holder).tv.setText(indexTitle);
    }

    /**
     * Only the entity's name is shown; content holders come from onCreateContentViewHolder, which
     * matches the ContentVH cast.
     */
    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, IndexAbleLayoutUserBean entity) {
        ((ContentVH) holder).tvName.setText(entity.getName());
    }

    /**
     * Holds the section header's index TextView, looked up once when the holder is created.
     */
    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View view) {
            super(view);
            tv = (TextView) view.findViewById(R.id.tv_operate_car_brand_index);
        }
    }

    /**
     * Holds the brand name TextView from the shared contact row layout, looked up once when the
     * holder is created.
     */
    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tvName;

        public ContentVH(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_item_query_user_name);
        }
    }
}
