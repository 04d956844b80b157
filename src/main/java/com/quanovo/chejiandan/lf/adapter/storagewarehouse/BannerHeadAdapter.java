/*
 * Supplies a header for an indexable RecyclerView that shows hot brands as a wrapping row of tag
 * views. Each bind installs a fresh TagAdapter over the brand list given to the constructor. It
 * also installs a tag-click listener that looks up the tapped brand by position in that same list
 * and forwards it to the listener from setOnItemClickListener, if one is set.
 */
package com.quanovo.chejiandan.lf.adapter.storagewarehouse;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.HotBrandBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

public class BannerHeadAdapter extends IndexableHeaderAdapter {
    /**
     * View type reported by getItemViewType for this header's content row.
     */
    private static final int TYPE = 2;
    private Context context;
    private IChildAdapterListener iChildAdapterListener;
    private List<HotBrandBean> hotBrands;

    /**
     * Receives the tapped brand together with its index in the hot-brand list.
     */
    public interface IChildAdapterListener {
        void onChildItemClick(HotBrandBean hotBrandBean, int position);
    }

    public void setOnItemClickListener(IChildAdapterListener iChildAdapterListener) {
        this.iChildAdapterListener = iChildAdapterListener;
    }

    /**
     * index, tag and datas go to the indexable header base. hotBrands is held by reference, so
     * later changes to that list appear on the next bind.
     */
    public BannerHeadAdapter(String index, String tag, List datas, Context context, List<HotBrandBean> hotBrands) {
        super(index, tag, datas);
        this.context = context;
        this.hotBrands = hotBrands;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_head_tire_brand, viewGroup, false);
        return new VH(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, Object o) {
        VH vh = (VH) viewHolder;
        List<HotBrandBean> mVals = hotBrands;
        vh.flowLayout.setAdapter(new TagAdapter<HotBrandBean>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, HotBrandBean hotBrandBean) {
                // Inflated without a parent; the flow layout attaches the returned view itself.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_tire_brand_bg, null);
                tv.setText(hotBrandBean.getName());
                return tv;
            }
        });
        //点击事件
        vh.flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The position indexes hotBrands directly, which lines up because the TagAdapter
                // was built over the same list. Returning true marks the tap as consumed.
                HotBrandBean hotBrandBean = hotBrands.get(position);
                if (null != iChildAdapterListener) {
                    iChildAdapterListener.onChildItemClick(hotBrandBean,position);
                }
                return true;
            }
        });
    }

    @Override
    public int getItemViewType() {
        return TYPE;
    }

    private class VH extends RecyclerView.ViewHolder {
        TagFlowLayout flowLayout;

        public VH(View itemView) {
            super(itemView);
            flowLayout = (TagFlowLayout) itemView.findViewById(R.id.tyre_wound);
        }
    }
}
