/*
 * Binds each list item to a bordered text chip by casting it to OperateCheckSectionValueObject and
 * showing its value as the text. The selection state picks the colors: white text on a fill chosen
 * by value type when selected, dark text on light gray otherwise.
 */
package com.quanovo.chejiandan.views.flowlayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.check.OperateCheckSectionValueObject;
import com.quanovo.chejiandan.views.BorderTextView;

public class FlowAdapter1 extends BaseQuickAdapter {
    public FlowAdapter1() {
        super(R.layout.item_flow1);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OperateCheckSectionValueObject valueObject =(OperateCheckSectionValueObject) item;
        BorderTextView textview = helper.getView(R.id.txt_name);
        textview.setText(valueObject.getValue());
        if (valueObject.isSelect()) {
            // Only value types "1", "2" and "3" map to a fill. For any other type no content color
            // is set here, so a recycled view keeps its previous fill while the text still turns
            // white.
            String valueType=valueObject.getValueType();
            // 选中时按值类型设置背景色
            if(valueType.equals("1")){
                textview.setContentColorResource(R.color.green);
            }else if(valueType.equals("2")){
                textview.setContentColorResource(R.color.color_F19D00);
            }else if(valueType.equals("3")){
                textview.setContentColorResource(R.color.color_F03B3B);
            }
            textview.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            textview.setContentColorResource(R.color.color_F4F5F7);
            textview.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
        }
    }
}
