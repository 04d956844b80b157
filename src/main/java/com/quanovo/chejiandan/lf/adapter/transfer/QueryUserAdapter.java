/*
 * Feeds an indexed, lettered user list. The IndexableAdapter base groups IndexAbleLayoutUserBean
 * entries under index headers and asks this adapter for two kinds of row. Header rows are bound
 * with the index title and content rows with the user's name. Each kind of row has its own holder
 * that keeps its single TextView, so binding only sets text.
 */
package com.quanovo.chejiandan.lf.adapter.transfer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.transfer.IndexAbleLayoutUserBean;

import me.yokeyword.indexablerv.IndexableAdapter;

public class QueryUserAdapter extends IndexableAdapter<IndexAbleLayoutUserBean> {
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * The inflater is made once from the given context and is reused by both row factories.
     */
    public QueryUserAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_operate_index_contact, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_popup_query_user_contact, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // The cast holds because the base class passes this method the holders made by
        // onCreateTitleViewHolder.
        IndexVH vh = (IndexVH) holder;
        vh.tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, IndexAbleLayoutUserBean entity) {
        final ContentVH vh = (ContentVH) holder;
        vh.tvName.setText(entity.getName());

    }

    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            // Looked up once per holder, so rebinding a recycled header row skips the view search.
            tv = itemView.findViewById(R.id.tv_operate_car_brand_index);
        }
    }

    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tvName;

        public ContentVH(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tv_item_query_user_name);
        }
    }
}
