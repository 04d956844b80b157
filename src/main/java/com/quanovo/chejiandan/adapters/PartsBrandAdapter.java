/*
 * Binds brand tiles, each showing the brand name and logo, and sizes every tile as a square a
 * quarter of the usable screen width wide. A selected brand gets an orange bold name and an
 * outlined background. Taps on a tile are reported through the base adapter's child-click
 * mechanism, not its item-click listener.
 */
package com.quanovo.chejiandan.adapters;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.mall.ZycGoodsBrandObject;

import java.util.List;

public class PartsBrandAdapter extends BaseQuickAdapter<ZycGoodsBrandObject, BaseViewHolder> {
    public PartsBrandAdapter(int layoutResId, List<ZycGoodsBrandObject> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZycGoodsBrandObject item) {

        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getBrand_name());
        ImageView imgLogo=helper.getView(R.id.img_logo);
        LinearLayout layout=helper.getView(R.id.layout);

        // Usable width is the screen width minus the text_75dp dimension, divided among four
        // tiles. For example, a 1080 px screen less 225 px leaves 855 px; integer division by 4
        // gives square tiles of 213 px.
        int wiDpservace=ScreenUtils.getScreenWidth()- mContext.getResources().getDimensionPixelOffset(R.dimen.text_75dp);
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        layoutParams.width =layoutParams.height =wiDpservace/4;

        RequestOptions options = new RequestOptions()
                .centerInside()
                .placeholder(R.mipmap.def_brand)
                .error(R.mipmap.def_brand)
                .fallback(R.mipmap.def_brand);

        // The default brand image covers loading, error and fallback.
        Glide.with(mContext).load(item.getBrand_url()).apply(options).into(imgLogo);

        // Every style is set in both branches because rows are recycled; dropping the else would
        // leave a reused tile highlighted.
        if (item.isCheck()){
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_FF4F00));
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            layout.setBackgroundResource(R.drawable.shape_corner_fbfbfb_ff4f00_5dp_bg);
        }else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            layout.setBackgroundResource(R.drawable.shape_corner_fbfbfb_5dp_bg);
        }
        // The owner must handle taps with an item child click listener matching R.id.layout.
        helper.addOnClickListener(R.id.layout);
    }
}
