/*
 * Backs a GridView for choosing pictures. Each stored item is drawn as a rounded thumbnail with a
 * delete button, and while fewer than maxNumber items exist an extra "add" cell follows them. Cell
 * width and height are computed once in the constructor from the screen width and the column
 * count. Taps go to the IAdapterItemInterface listener: onItemChanged(0,"add") for the add cell,
 * onItemChanged(position,"delete") for delete, and onItemClick(position) for a thumbnail. setData
 * only swaps the list reference, so the caller must refresh the grid.
 */
package com.quanovo.chejiandan.lf.adapter.storagewarehouse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.interfaces.IAdapterItemInterface;
import com.quanovo.chejiandan.utils.GlideRoundImageUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

import java.util.ArrayList;

public class TireAddPicGridViewAdapter extends BaseAdapter {
    private Context context;
    protected ArrayList<Object> data = new ArrayList<>();
    private IAdapterItemInterface itemClickListener;
    private AbsListView.LayoutParams itemLayoutParams;

    /**
     * The defaults are up to 9 pictures in 4 columns; the constructors taking horNum and
     * image_limite override them.
     */
    private int maxNumber = 9;
    private int horizentalNum = 4;

    public TireAddPicGridViewAdapter(Context context) {
        this.context=context;
        setItemWidth();
    }

    public TireAddPicGridViewAdapter(Context context, int horNum) {
        this.context=context;
        horizentalNum = horNum;
        setItemWidth();

    }

    public TireAddPicGridViewAdapter(Context context, int horNum, int image_limite) {
        this.context=context;
        maxNumber = image_limite;
        horizentalNum = horNum;
        setItemWidth();

    }


    public void setOnItemClickListener(IAdapterItemInterface itemClickListener){
        this.itemClickListener = itemClickListener;
    }


    @Override
    public int getCount() {
        int count = data==null? 0:data.size();
        // One extra slot is added for the add cell while below the limit. For example, 3 items
        // with a limit of 9 give 4 cells, while 9 items give 9 cells and no add cell.
        return count<maxNumber?count+1:count;
    }

    @Override
    public Object getItem(int position) {
        // There is no item behind the trailing add cell, so calling this with position equal to
        // data.size() throws.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public void setItemWidth() {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int horWidth = context.getResources().getDimensionPixelSize(R.dimen.text_5dp);
        int leftRightWidth = context.getResources().getDimensionPixelSize(R.dimen.text_10dp);
        // The two side margins and the gaps between columns are subtracted before dividing by the
        // column count. For example, a 1080 px screen with the two dimensions at 30 px and 15 px
        // and 4 columns gives 1080 - (60 + 45) = 975, then 975 / 4 = 243 px square cells.
        width = width - (leftRightWidth * 2 + horWidth * (horizentalNum - 1));
        width = width / horizentalNum;
        itemLayoutParams = new AbsListView.LayoutParams(width, width);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A thumbnail is drawn when the list is full or the position is not the trailing slot.
        // Only position data.size() below the limit becomes the add cell.
        if(data.size()==maxNumber|| position != data.size()){
            View view;
            TalkDeleteGridHolder holder;
            // A recycled add cell is not a TalkDeleteGridHolder, so it is rejected and a new
            // thumbnail holder is built instead.
            if (convertView == null || !(convertView instanceof TalkDeleteGridHolder)) {
                holder = new TalkDeleteGridHolder(parent.getContext());
                holder.setLayoutParams(itemLayoutParams);
                view = holder;
                holder.setTag(holder);
            } else {
                view = convertView;
                holder = (TalkDeleteGridHolder) convertView;
            }
            // Listeners are rebound on every fill because a reused holder would otherwise report
            // the position it showed before.
            holder.fillData(data.get(position), position);
            return view;
        } else {
            // Add cells are never reused; a new one is inflated each time this slot is drawn.
            TalkAddGridHolder holder = new TalkAddGridHolder(parent.getContext());
            holder.setLayoutParams(itemLayoutParams);
            return holder;
        }

    }

    public void setData(ArrayList<Object> list) {
        data = list;
    }


    class TalkAddGridHolder extends LinearLayout {

        private ImageView photoImg;

        public TalkAddGridHolder(Context context) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.item_tire_add_pic,this,true);
            photoImg = (ImageView) findViewById(R.id.img_pic);

            photoImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NoDoubleClickUtils, keyed on the view id, drops repeated taps before the
                    // listener is called.
                    if(NoDoubleClickUtils.isDoubleClick(v.getId()))return;
                    if(itemClickListener!=null)
                        itemClickListener.onItemChanged(0,"add");
                }
            });
        }
    }
    class TalkDeleteGridHolder extends LinearLayout {

        private ImageView photoImg, deleteBtn;


        public TalkDeleteGridHolder(Context context) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.item_delete_pic,this,true);
            photoImg = (ImageView) findViewById(R.id.img_pic);
            deleteBtn = (ImageView) findViewById(R.id.img_delete);
        }

        public void fillData(Object item,final int position) {
            // A null item leaves the cell as it was, so a recycled cell keeps its previous image
            // and listeners.
            if (item == null)return;
            photoImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(NoDoubleClickUtils.isDoubleClick(v.getId()))return;
                    if(itemClickListener!=null)
                        itemClickListener.onItemClick(position);
                }
            });

            deleteBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(NoDoubleClickUtils.isDoubleClick(v.getId()))return;
                    if(itemClickListener!=null)
                        itemClickListener.onItemChanged(position,"delete");
                }
            });

            // The stored item's toString() is used as the image source for the rounded thumbnail.
            GlideRoundImageUtils.setRoundImage(context,3,75, data.get(position).toString(), photoImg);
        }

    }

}
