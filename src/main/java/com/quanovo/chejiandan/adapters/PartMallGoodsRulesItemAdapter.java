/*
 * Binds one rule option: the title shows the name and value, a thumbnail shows the first of its
 * comma-separated images, and a check mark and orange title mark a selected option. The look label
 * appears only when the option has images. Tapping the look area opens SlidingBigPictureActivity
 * with the whole image list passed under the "imageList" extra.
 */
package com.quanovo.chejiandan.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.data_specialist.car_model.SlidingBigPictureActivity;
import com.quanovo.chejiandan.bean.mall.ZycGoodsRulesObject;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class PartMallGoodsRulesItemAdapter extends BaseQuickAdapter<ZycGoodsRulesObject, BaseViewHolder> {


    public PartMallGoodsRulesItemAdapter() {
        super(R.layout.item_mall_goods_rules_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ZycGoodsRulesObject item) {
        helper.setText(R.id.txt_title,item.getVersion()+"："+item.getVersionvalue());
        ImageView logoImg=helper.getView(R.id.img);
        // A single default image is used as the placeholder, the error image and the fallback
        // image.
        RequestOptions options = new RequestOptions()
                .centerInside()
                .placeholder(R.mipmap.def_goods_rules)
                .error(R.mipmap.def_goods_rules)
                .fallback(R.mipmap.def_goods_rules);
        List<String> bannerList=new ArrayList<>();
        // Hidden first on every bind because views are recycled; without this reset, a row with no
        // images could keep the label shown for an earlier row.
        helper.setVisible(R.id.txt_look,false);
        if (!StringUtils.isEmpty(item.getImgs())){
            bannerList= CommonUtils.stringToList(item.getImgs(),",");
            helper.setVisible(R.id.txt_look,true);
        }
        // Only the first entry of the split list is loaded as the thumbnail. When there are no
        // images, uri stays an empty string and the default-image options take over.
        String uri="";
        if (bannerList.size()>0){
            uri=bannerList.get(0);
        }
        Glide.with(mContext).load(uri).apply(options).into(logoImg);
        View checkView=helper.getView(R.id.img_check);
        checkView.setVisibility(item.isCheck()?View.VISIBLE:View.GONE);
        // Both branches set a color so a recycled row never keeps the highlight of the option it
        // showed before.
        if (item.isCheck()){
            helper.setTextColor(R.id.txt_title,mContext.getResources().getColor(R.color.color_FF4F00));
        }else {
            helper.setTextColor(R.id.txt_title,mContext.getResources().getColor(R.color.color_3C3C3C));
        }

        helper.getView(R.id.layout_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image string is checked and split again when the tap happens, so the viewer
                // gets every image, not only the thumbnail.
                if (!StringUtils.isEmpty(item.getImgs())){
                    Intent intent = new Intent(mContext, SlidingBigPictureActivity.class);
                    intent.putStringArrayListExtra("imageList", CommonUtils.stringToList(item.getImgs(),","));
                    mContext.startActivity(intent);
                }
            }
        });

    }

}
