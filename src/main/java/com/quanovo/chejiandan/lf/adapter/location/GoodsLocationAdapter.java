/*
 * Renders location records as popup list rows. Each row shows the record's location text and hides
 * the row's check mark, using the layout and list the caller passes in.
 */
package com.quanovo.chejiandan.lf.adapter.location;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.transfer.FindLocationBean;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

public class GoodsLocationAdapter extends BaseQuickAdapter<FindLocationBean, BaseViewHolder> {
    public GoodsLocationAdapter(int layoutResId, List<FindLocationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindLocationBean item) {
        // An empty location shows "-", so a row is never blank.
        helper.setText(R.id.tv_popup_name, StringUtils.isEmpty(item.getLocation()) ? "-" : item.getLocation());
        helper.getView(R.id.img_popup_check).setVisibility(View.GONE);
    }
}
