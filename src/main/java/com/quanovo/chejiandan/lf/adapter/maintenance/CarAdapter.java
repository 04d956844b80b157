/*
 * Renders vehicle records as small list rows with a logo and a plate number. The adapter is
 * raw-typed, so the caller must fill it with MaintenanceCarListObject items. Glide loads each logo
 * into the row's image view on every bind.
 */
package com.quanovo.chejiandan.lf.adapter.maintenance;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceCarListObject;
import com.quanovo.chejiandan.utils.StringUtils;

public class CarAdapter extends BaseQuickAdapter {
    Context context;
    private String type;

    public CarAdapter(Context context) {
        super(R.layout.item_not_leave_factory_car);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // A list item of any other type makes this cast throw ClassCastException.
        MaintenanceCarListObject car = (MaintenanceCarListObject) item;
        // One default car image stands in while loading, after a failed load and for a null image.
        // Passing one value to override sizes the image to a 20dp square.
        RequestOptions options = new RequestOptions().centerCrop().override(ConvertUtils.dp2px(20)).placeholder(R.mipmap.icon_car_def2).error(R.mipmap.icon_car_def2).fallback(R.mipmap.icon_car_def2);
        Glide
                .with(mContext)
                .load(car.getImage())
                .apply(options)
                .into((ImageView) helper.getView(R.id.item_img_car_list_logo));
        // An empty plate number shows "暂无" (none yet).
        helper.setText(R.id.item_tv_car_list_number, !StringUtils.isEmpty(car.getPlateNumber()) ? car.getPlateNumber() : "暂无");//车牌

    }

}
