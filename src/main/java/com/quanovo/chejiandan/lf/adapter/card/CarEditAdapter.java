/*
 * Lists cars with a selection image chosen from each CarInfoBean's select flag, an optional model
 * line and the plate number.
 */
package com.quanovo.chejiandan.lf.adapter.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.card.CarInfoBean;
import com.quanovo.chejiandan.utils.StringUtils;

public class CarEditAdapter extends BaseQuickAdapter<CarInfoBean, BaseViewHolder> {


    public CarEditAdapter() {
        super(R.layout.item_car_edit);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarInfoBean item) {
        // Taps on layout_select go to the child-click listener; the image changes only after the
        // bean's flag changes and the row is bound again.
        helper.addOnClickListener(R.id.layout_select);
        ImageView image = helper.getView(R.id.image);
        if (item.isSelect()) {
            image.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_seled));
        } else {
            image.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_def));
        }
        TextView txtCardModel = helper.getView(R.id.txt_card_model);
        // An empty model hides the view with GONE so the row collapses, and the else branch makes
        // it visible again for recycled rows.
        if (StringUtils.isEmpty(item.getCarModel())) {
            txtCardModel.setVisibility(View.GONE);
        } else {
            txtCardModel.setVisibility(View.VISIBLE);
            txtCardModel.setText(item.getCarModel());
        }
        helper.setText(R.id.txt_plate_number, item.getPlateNumber());
    }
}
