/*
 * Shows turnover statistics as a list in which each item is a list of name/value beans drawn in a
 * nested grid. Each bind creates a fresh TurnoverStatisticsItemAdapter for the grid. Only the row
 * at layout position 1 gets the card-count layout, where titles and units come from fixed arrays
 * instead of the beans.
 */
package com.quanovo.chejiandan.qwj.adapter.operate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.BindBankCardInfoItemBean;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.views.MyGridView;

import java.util.ArrayList;

public class TurnoverStatisticsAdapter extends BaseQuickAdapter {

    public TurnoverStatisticsAdapter() {
        super(R.layout.item_turnover_statistics);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Each item is expected to be an ArrayList of BindBankCardInfoItemBean.
        ArrayList<BindBankCardInfoItemBean> list = (ArrayList<BindBankCardInfoItemBean>) item;

        MyGridView gridView = helper.getView(R.id.list);
        gridView.setAdapter(new TurnoverStatisticsItemAdapter(list,helper.getLayoutPosition() == 1));
    }

    public class TurnoverStatisticsItemAdapter extends BaseAdapter {
        private ArrayList<BindBankCardInfoItemBean> data = new ArrayList<>() ;
        private boolean isShowCount = false;

        /**
         * Fixed titles and units are used only in count mode and are indexed by grid position, so
         * that row's list can hold at most four beans.
         */
        private String[] titles = new String[]{"当前次卡剩余金额","当前储值卡剩余金额","当前时间段次卡充值金额","当前时间段储值充值金额"};

        private String[] spec = new String[]{"张","张","次","次"};

        public TurnoverStatisticsItemAdapter(ArrayList<BindBankCardInfoItemBean> data, boolean isShowCount) {
            this.data = data;
            this.isShowCount = isShowCount;
        }

        @Override
        public int getCount() {
            // A null list yields an empty grid.
            return data == null ? 0: data.size();
        }

        @Override
        public Object getItem(int position) {
            return data == null ? null : data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return data == null ? 0 : position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A provided cell view is reused, but its child views are looked up on every call.
            if(convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_turnover, parent, false);
            }

            TextView title = convertView.findViewById(R.id.txt_title);
            TextView money = convertView.findViewById(R.id.txt_money);
            TextView count = convertView.findViewById(R.id.txt_count);

            // In count mode the bean's name holds the money and its value the count: at position
            // 2, name "1200" and value "3" show the third title, the separated amount, and "3"
            // followed by the third unit.
            if(isShowCount){
                count.setVisibility(View.VISIBLE);

                title.setText(titles[position]);
                money.setText(CommonUtils.thousandSeparator(data.get(position).getName()));
                count.setText(data.get(position).getValue() + spec[position]);
            } else {

                // Otherwise the bean's name is the title and its value is the money, and hiding
                // the count view keeps a reused cell from showing an old count.
                count.setVisibility(View.GONE);
                title.setText(data.get(position).getName());
                money.setText(CommonUtils.thousandSeparator(data.get(position).getValue()));
            }

            return convertView;
        }
    }
}
