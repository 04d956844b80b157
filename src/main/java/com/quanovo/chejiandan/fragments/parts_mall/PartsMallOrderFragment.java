/*
 * Shows the fragment_parts_mall_tab layout, which it shares with MineFragment, with the title set
 * to 订单. It loads no data and sets no listeners.
 */
package com.quanovo.chejiandan.fragments.parts_mall;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanovo.chejiandan.R;

/**
 * 配件商城订单
 */
public class PartsMallOrderFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parts_mall_tab, container, false);
        ((TextView) view.findViewById(R.id.txt_parts_mall_tab_title)).setText("订单");
        return view;
    }
}
