/*
 * Lists StaffStoreBean entries as construction groups. Each title is the shop name followed by the
 * group suffix, with the member name beneath. One adapter-wide flag shows or hides the icon on
 * every row.
 */
package com.quanovo.chejiandan.qwj.adapter.limit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.StaffStoreBean;

public class StaffLimitConstructionAdapter extends BaseQuickAdapter<StaffStoreBean, BaseViewHolder> {
    /**
     * Defaults to true, so icons show unless setIsShowImg(false) is called.
     */
    private boolean isShowImg = true;

    public StaffLimitConstructionAdapter() {
        super(R.layout.item_staff_limit_construction);
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffStoreBean item) {
        ImageView img = helper.getView(R.id.img);
        img.setVisibility(isShowImg ? View.VISIBLE : View.GONE);
        TextView txtTitle = helper.getView(R.id.txt_title);
        TextView txtName = helper.getView(R.id.txt_name);
        // When the icon is hidden, the title switches to color_3C3C3C; when the icon is shown, no
        // color is set here.
        if (!isShowImg) {
            txtTitle.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
        }
        txtTitle.setText(item.getShopName() + "施工分组");
        txtName.setText(item.getName());
    }

    /**
     * This only stores the flag, so rows already on screen change only after they are rebound.
     */
    public void setIsShowImg(boolean isShowImg) {
        this.isShowImg = isShowImg;
    }
}
