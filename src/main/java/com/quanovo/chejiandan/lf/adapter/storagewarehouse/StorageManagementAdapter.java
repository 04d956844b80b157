/*
 * Renders the warehouse or goods-area management list. Position 0 is always an "add" entry, and
 * later rows show a StorageObject's name. setType picks the mode: "list" shows the warehouse list
 * and marks a warehouse whose state is 0 as stopped, while "details" shows detail sections and a
 * delete button. With a null or other type, later rows show only the name with every optional
 * section hidden. Every item, including the first, is cast to StorageObject before the position
 * check, so the first data element must be a StorageObject too.
 */
package com.quanovo.chejiandan.lf.adapter.storagewarehouse;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.StorageObject;
import com.quanovo.chejiandan.utils.StringUtils;

/**
 * 仓库管理 -- 店铺tab 仓库/货区管理
 */

public class StorageManagementAdapter extends BaseQuickAdapter {
    Context context;
    private String type;
    public StorageManagementAdapter(Context context) {
        super(R.layout.item_storage_warehouse_manager);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        int position = helper.getLayoutPosition();
        StorageObject storageObject = (StorageObject) item;
        TextView txt_name =helper.getView(R.id.txt_name);
        ImageView img_add = helper.getView(R.id.img_add);
        LinearLayout ll_details = helper.getView(R.id.ll_details);
        TextView txt_details_goods_area =helper.getView(R.id.txt_details_goods_area);
        TextView txt_details_store =helper.getView(R.id.txt_details_store);
        LinearLayout ll_del =helper.getView(R.id.ll_del);
        LinearLayout ll_list =helper.getView(R.id.ll_list);
        LinearLayout ll_stop_using =helper.getView(R.id.ll_stop_using);
        // Every optional view is reset before branching because holders are recycled, and any view
        // a branch leaves untouched would otherwise keep its old visibility.
        ll_stop_using.setVisibility(View.GONE);
        ll_list.setVisibility(View.GONE);
        // Delete taps reach the adapter's item-child-click listener, which callers must register.
        helper.addOnClickListener(R.id.ll_del);
        img_add.setVisibility(View.GONE);
        //第一项为新增入口
        if(position == 0){
            ll_list.setVisibility(View.VISIBLE);
            ll_del.setVisibility(View.GONE);
            ll_stop_using.setVisibility(View.GONE);
            ll_details.setVisibility(View.GONE);
            txt_details_store.setVisibility(View.GONE);
            // Only the exact type "list" gives the warehouse label. A null type or "details" falls
            // to the goods-area label.
            if(!TextUtils.isEmpty(type) && type.equals("list")){
                txt_name.setText("新增仓库");
            }else {
                txt_name.setText("新增货区");
            }
            txt_name.setTextColor(context.getResources().getColor(R.color.colorAccent));
            img_add.setVisibility(View.VISIBLE);
        }else {
            img_add.setVisibility(View.GONE);
            txt_name.setTextColor(context.getResources().getColor(R.color.color_amount_3C));
            txt_name.setText(storageObject.getStorageName());
            if(!TextUtils.isEmpty(type) && type.equals("list")){
                ll_list.setVisibility(View.VISIBLE);
                ll_del.setVisibility(View.GONE);
                // The stopped marker appears only when storageState equals 0; any other state
                // leaves it hidden from the reset above.
                int storageState = storageObject.getStorageState();
                if(!StringUtils.isEmpty(storageState+"")){
                    if(storageState == 0){
                        ll_stop_using.setVisibility(View.VISIBLE);
                    }
                }
                ll_details.setVisibility(View.GONE);
                txt_details_store.setVisibility(View.GONE);
            }else if(!TextUtils.isEmpty(type) && type.equals("details")){
                ll_stop_using.setVisibility(View.GONE);
                ll_list.setVisibility(View.GONE);
                ll_del.setVisibility(View.VISIBLE);
                ll_details.setVisibility(View.VISIBLE);
                txt_details_store.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setType(String type){
        this.type = type;
    }
}
