/*
 * Binds ShopListObject rows into the right-hand shop list. Each row shows the item's key, and when
 * selected it shows the check icon and the accent colour. The first row also shows a bracketed
 * count, but only when it is selected and its key is "全选". That count comes from setCount, so set
 * it before the list is bound or refreshed.
 */
package com.quanovo.chejiandan.lf.adapter.storagewarehouse;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopListObject;

/**
 * 选择店铺 右边列表
 */

public class SelectStoreRightAdapter extends BaseQuickAdapter<ShopListObject,BaseViewHolder> {

    Context context;
    private String count;
    public SelectStoreRightAdapter(Context context) {
        super(R.layout.item_select_store_right);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListObject item) {
        TextView txt_name =  helper.getView(R.id.txt_name);
        TextView txt_number =  helper.getView(R.id.select_num);
        txt_name.setText(item.getKey());
        ImageView iv_select =  helper.getView(R.id.iv_select);
        // The count is hidden on every bind because view holders are recycled, so a reused row
        // would otherwise keep a count shown for a different item.
        txt_number.setVisibility(View.GONE);
        // All three conditions must hold, so a selected "全选" row at any position other than 0
        // shows no count.
        if(helper.getLayoutPosition() == 0 && item.isSelected() && item.getKey().equals("全选")){
            txt_number.setVisibility(View.VISIBLE);
            txt_number.setText("（"+count+"）");
        }
        if(item.isSelected()){
            iv_select.setVisibility(View.VISIBLE);
            txt_name.setTextColor(mContext.getResources().getColor(R.color.app));
            txt_number.setTextColor(mContext.getResources().getColor(R.color.app));
        }else {
            iv_select.setVisibility(View.INVISIBLE);
            txt_name.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
            txt_number.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
        }
        // Taps on ll_right reach the adapter's item-child-click listener, not the item-click
        // listener, so callers must register the child listener.
        helper.addOnClickListener(R.id.ll_right);
    }

    public void setCount(String count) {
        this.count = count;
    }
}
