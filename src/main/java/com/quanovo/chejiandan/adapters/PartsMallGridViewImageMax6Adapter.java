/*
 * Drives a grid of picked images followed by one add-picture cell, holding up to max entries (6
 * unless the three-argument constructor sets another value). getCount adds one extra cell while
 * fewer than max images are held. getView draws that last cell as the add button and every other
 * cell as a rounded image with a delete icon. A delete tap is reported through the delImg
 * callback; the owner then changes the list and calls update to redraw.
 */
package com.quanovo.chejiandan.adapters;

import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.utils.GlideRoundImageUtils;

import java.util.List;

/**
 * 图片适配器(最多6张)
 */
public class PartsMallGridViewImageMax6Adapter extends BaseAdapter {

    private Context context;
    /**
     * Screen width in pixels, read once in the constructor and used to size every cell.
     */
    private final int width;
    private int max = 6;
    private delImg delImg;
    private LayoutInflater inflater;
    /**
     * Each element's toString() is used as the source of the image shown in its cell.
     */
    private List<Object> data;
    /**
     * When false, getView hides both the delete icons and the add cell, leaving a grid that can
     * only be viewed.
     */
    private boolean isShowDel = true;

    public PartsMallGridViewImageMax6Adapter(Context context, List<Object> data){
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();//获取屏幕分辨率
        width = display.getWidth();//获取屏幕宽
    }

    public PartsMallGridViewImageMax6Adapter(Context context, List<Object> data, int max){
        this.context = context;
        this.data = data;
        this.max = max;
        this.inflater = LayoutInflater.from(context);
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();//获取屏幕分辨率
        width = display.getWidth();//获取屏幕宽
    }

    public void setShowDel(boolean showDel){
        isShowDel = showDel;
    }

    public interface delImg{
        void del (int postion);
    }

    public void setDelImg(delImg delImg) {
        this.delImg = delImg;
    }

    public void update(List<Object> data){
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Example with max 6: 3 images give 4 cells, the last being the add cell; 6 images give
     * exactly 6 cells and no add cell.
     */
    @Override
    public int getCount() {
        if (data.size()==max) {
            return max;
        }else {
            return data.size()+1;
        }
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_parts_mall_order_comment_check_img, viewGroup, false);
            holder = new ViewHolder();
            holder.image = (ImageView) view.findViewById(R.id.image);
            holder.img_del = (ImageView) view.findViewById(R.id.img_del);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.image.getLayoutParams();
        int padding = context.getResources().getDimensionPixelOffset(R.dimen.text_75dp);//总左右边距
        // Cells are sized from the screen width: on a 1080 px screen at density 3, 75dp is 225 px,
        // so (1080 - 225) / 4 gives 213 px per side after integer division.
        int item_width = (width - padding) / 4;//总屏幕宽 - 左右边距 ÷ 4 = 每个图形的显示宽度
        params.height = item_width;
        params.width = item_width;

        Log.e("getView: ", position + "size=" + data.size());
        // Only the extra cell added by getCount has a position equal to data.size().
        if (position ==data.size()) {
            RequestOptions options = new RequestOptions().override(item_width);
            Glide.with(context).load(R.mipmap.btn_pic).apply(options).into(holder.image);
            if (isShowDel) {
                Glide.with(context).load(R.mipmap.btn_pic).apply(options).into(holder.image);
            }else {
                holder.image.setVisibility(View.GONE);
            }
            holder.img_del.setVisibility(View.GONE);
        }else {
            holder.image.setVisibility(View.VISIBLE);
            GlideRoundImageUtils.setRoundImage(context, 5, 75, data.get(position).toString(), holder.image);
            holder.img_del.setVisibility(View.VISIBLE);
            if (isShowDel) {
                holder.img_del.setVisibility(View.VISIBLE);
                // A fresh listener is set on each bind so that a reused view reports its current
                // position; setDelImg must have been called before any tap, since delImg is used
                // without a check.
                holder.img_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        delImg.del(position);
                    }
                });
            } else {
                holder.img_del.setVisibility(View.GONE);
            }
        }
        return view;
    }

    public class ViewHolder {
        public ImageView image;
        public ImageView img_del;
    }
}
