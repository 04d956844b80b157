/*
 * Backs a category grid: each cell shows a Glide-loaded image with rounded corners above a name,
 * and a cell whose bean reports isCheck is drawn bold, orange-tinted and with a bordered
 * background. The constructor fixes a usable width once, and getView turns it into square cells a
 * third of that size, so three fit in a row. updata swaps in a new list and redraws. getData hands
 * back the same list the adapter reads, so edits made through it appear only after a redraw.
 */
package com.quanovo.chejiandan.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.ZycMallCategoryAllBean;

import java.util.List;

public class ZycPartsMallCategoryRightAdapter extends BaseAdapter {
    private List<ZycMallCategoryAllBean> data;
    private LayoutInflater inflater;
    /**
     * Screen width minus the 120dp dimension reserved for the left column, in pixels. It is
     * computed once in the constructor, so a later change in screen width is not picked up by this
     * adapter.
     */
    private final int width;
    private Context context;

    public ZycPartsMallCategoryRightAdapter(Context mContext, List<ZycMallCategoryAllBean> data) {
        this.data = data;
        inflater = LayoutInflater.from(mContext);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Example: a 1080px screen with the dimension at 360px leaves 720px, so each cell becomes
        // 240px square.
        width = ScreenUtils.getScreenWidth() - mContext.getResources().getDimensionPixelOffset(R.dimen.text_120dp);
        context=mContext;
    }

    /**
     * Replaces the list reference rather than copying it, then notifies so every visible cell
     * rebinds.
     */
    public void updata(List<ZycMallCategoryAllBean> datas) {
        this.data = datas;
        this.notifyDataSetChanged();
    }

    public List<ZycMallCategoryAllBean> getData() {
        return data;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid instead of a crash.
        if (data != null) {
            return data.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (data != null) {
            return data.get(position);
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Child views are inflated and looked up only for a fresh row; a recycled row reuses the
        // holder stored in its tag.
        if (view == null) {
            view = inflater.inflate(R.layout.item_zyc_parts_mall_category_right, viewGroup, false);
            holder = new ViewHolder();
            holder.backLayout = (LinearLayout) view.findViewById(R.id.layout);
            holder.image = (ImageView) view.findViewById(R.id.img_logo);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Square cells: a third of the space beside the left category column
        ViewGroup.LayoutParams lp = holder.backLayout.getLayoutParams();
        // Integer division drops the remainder, e.g. 721 / 3 gives 240, so three cells can come up
        // to two pixels short of the available width.
        lp.height = width / 3;
        lp.width = width / 3;
        if (data != null) {
            // Corner radius of 5dp, converted to pixels for the current screen density.
            RoundedCorners mRoundedCorners = new RoundedCorners(ConvertUtils.dp2px(5f));
            // The same default image covers loading, a failed load and a null URL.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.def_category)
                    .error(R.mipmap.def_category)
                    .fallback(R.mipmap.def_category);
            ((RequestBuilder) Glide.with(context).load(data.get(position).getUrl())
                    .apply(options)
                    .transform(new CenterInside(), mRoundedCorners))
                    .into(holder.image);
            holder.tv_name.setText(data.get(position).getName());
        }
        // Both branches set colour, typeface and background, because a recycled view keeps
        // whatever styling the previous position left on it.
        if (data.get(position).isCheck()) {
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_FF4F00));
            holder.tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.backLayout.setBackgroundResource(R.drawable.shape_corner_fbfbfb_ff4f00_5dp_bg);
        } else {
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_3C3C3C));
            holder.tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.backLayout.setBackgroundResource(R.drawable.shape_corner_fbfbfb_5dp_bg);
        }
        return view;
    }

    public class ViewHolder {
        public LinearLayout backLayout;
        public ImageView image;
        public TextView tv_name;
    }
}
