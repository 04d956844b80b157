/*
 * Shows a list of maps as title/info rows, taking the title from each map's "key" entry and the
 * info text from its "value" entry.
 */
package com.quanovo.chejiandan.adapters;

import cn.hutool.core.convert.Convert;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;

import java.util.List;
import java.util.Map;

public class OperateCloudGoodsInfoAdapter extends BaseQuickAdapter<Map<String,Object>, BaseViewHolder> {

    public OperateCloudGoodsInfoAdapter(int layoutResId, List<Map<String,Object>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String,Object> item) {
        // Hutool's Convert.toStr turns a value of any type into text; a missing entry gives null.
        helper.setText(R.id.txt_title,Convert.toStr(item.get("key")))
                .setText(R.id.txt_info,Convert.toStr(item.get("value")));
    }
}
