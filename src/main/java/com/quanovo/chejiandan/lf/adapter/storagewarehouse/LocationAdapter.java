/*
 * Draws the storage spaces of one shelf as cells. Each cell shows the last two characters of its
 * space code, an optional plate description, and colors chosen by the space's state. Every
 * index-th cell, counting from position 0, also shows a floor label. A tap on a cell's layout
 * passes its position and space object to the OnClickListener given at construction, if there is
 * one.
 */
package com.quanovo.chejiandan.lf.adapter.storagewarehouse;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.AreaSpaceObject;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

/**
 * 入库库位管理 - 列
 *
 */

public class LocationAdapter extends BaseQuickAdapter<AreaSpaceObject, BaseViewHolder> {

    /**
     * Set once at construction and may be null, in which case taps are ignored.
     */
    private final LocationAdapter.OnClickListener listener;
    /**
     * Number of cells per floor group. It must be non-zero because it is used as a modulus.
     */
    private final int index;
    private Context context;

    public LocationAdapter(Context context, int layoutResId, @Nullable List<AreaSpaceObject> data, int index, final LocationAdapter.OnClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
        this.index = index;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder mBaseViewHolder, final AreaSpaceObject mAreaSpaceBean) {
        //楼层
        TextView mTextView = mBaseViewHolder.getView(R.id.item_goods_area_location_floor);
        // With index 4, positions 0, 4 and 8 show the floor label and all other positions hide it.
        mTextView.setVisibility(mBaseViewHolder.getLayoutPosition() % index == 0 ? View.VISIBLE : View.GONE);
        //架
        TextView mText = mBaseViewHolder.getView(R.id.item_goods_area_location_text);
        TextView txt_car_number = mBaseViewHolder.getView(R.id.item_goods_area_location_car_number);

        // Appends F and keeps the first two characters, so code "3" gives "3F" while a longer code
        // such as "2A05" gives "2A".
        mTextView.setText(String.format("%sF", mAreaSpaceBean.getSpaceCode()).substring(0, 2));
        RelativeLayout mRelativeLayout = mBaseViewHolder.getView(R.id.item_goods_area_location_layout);

        // Codes of three or more characters show their last two, so "2A05" shows "05". Shorter
        // codes leave the text as the layout or the previous bind left it.
        if (!StringUtils.isEmpty(mAreaSpaceBean.getSpaceCode()))
            if (mAreaSpaceBean.getSpaceCode().length() > 2) {
                String text = mAreaSpaceBean.getSpaceCode().substring(mAreaSpaceBean.getSpaceCode().length() - 2);
                mText.setText(text);
            }
        if (!StringUtils.isEmpty(mAreaSpaceBean.getPlateNumberDesc())) {
            txt_car_number.setVisibility(View.VISIBLE);
            txt_car_number.setText(mAreaSpaceBean.getPlateNumberDesc());
        } else {
            txt_car_number.setVisibility(View.GONE);
        }
        // States 0, 1 and 2 each set their own background, with black text for 0 and white text
        // for 1 and 2; any other state keeps the current styling.
        if (mAreaSpaceBean.getState() == 0) {
            mRelativeLayout.setBackgroundResource(R.drawable.shape_stork_white_eee_5_bg);
            mText.setTextColor(ContextCompat.getColor(context, R.color.black));
            txt_car_number.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        if (mAreaSpaceBean.getState() == 1) {
            mRelativeLayout.setBackgroundResource(R.drawable.shape_stork_5_bg);
            mText.setTextColor(ContextCompat.getColor(context, R.color.white));
            txt_car_number.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        if (mAreaSpaceBean.getState() == 2) {
            mRelativeLayout.setBackgroundResource(R.drawable.shape_ff3b30_5_bg);
            mText.setTextColor(ContextCompat.getColor(context, R.color.white));
            txt_car_number.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        // The position is read from the holder at tap time, so it matches the cell's current
        // place.
        mRelativeLayout.setOnClickListener(v -> {
            if (LocationAdapter.this.listener != null)
                LocationAdapter.this.listener.click(mBaseViewHolder.getLayoutPosition(), mAreaSpaceBean);
        });

    }


    /**
     * Item的点击的监听器
     */
    public interface OnClickListener {

        /**
         * item被点击
         *
         * @param position 被点击的位置
         */
        void click(int position, AreaSpaceObject mAreaSpaceBean);

    }
}
