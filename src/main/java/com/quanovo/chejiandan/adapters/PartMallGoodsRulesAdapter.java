/*
 * Renders each goods rule group as a title over a nested vertical list of its options, creating a
 * fresh PartMallGoodsRulesItemAdapter and layout manager on every bind. A tap on a nested option
 * is passed to the stored IAdapterItemInterface as two numbers: the outer row's layout position
 * and the option's position inside that row. Together these tell the caller which group and which
 * option were picked.
 */
package com.quanovo.chejiandan.adapters;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.mall.ZycGoodsRulesObject;
import com.quanovo.chejiandan.qwj.interfaces.IAdapterItemInterface;

import java.util.ArrayList;
import java.util.List;

public class PartMallGoodsRulesAdapter extends BaseQuickAdapter<ZycGoodsRulesObject, BaseViewHolder> {


    /**
     * Callback for option taps inside the nested lists; it stays null until setOnItemClickListener
     * is called.
     */
    private IAdapterItemInterface iAdapterItemInterface;
    /**
     * Overwritten on every bind, so it holds only the option list of the row bound most recently,
     * not the data of all rows.
     */
    private List<ZycGoodsRulesObject> items=new ArrayList<>();

    public PartMallGoodsRulesAdapter() {
        super(R.layout.item_mall_goods_rules);
    }

    /**
     * This overload only stores the callback used by the nested lists. It does not register a
     * click listener on the outer rows.
     */
    public void setOnItemClickListener(IAdapterItemInterface iAdapterItemInterface){
        this.iAdapterItemInterface=iAdapterItemInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ZycGoodsRulesObject item) {
        helper.setText(R.id.txt_title,item.getTitle());
        RecyclerView listView=helper.getView(R.id.list);
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        final PartMallGoodsRulesItemAdapter adapter=new PartMallGoodsRulesItemAdapter();
        listView.setAdapter(adapter);
        items=item.getList();
        adapter.setNewData(items);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no callback set, option taps are silently ignored.
                if (iAdapterItemInterface!=null){
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(),position);
                }
            }
        });
    }

}
