/*
 * Shows a card's growth-value records in a vertical list. The card id and a number arrive as
 * intent extras, and the number is shown as text. The presenter is asked for the records of that
 * id and answers through loadData with the tag "list", whose payload replaces the adapter's data.
 */
package com.quanovo.chejiandan.lf.ui.card;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.card.CardGrowthValueAdapter;
import com.quanovo.chejiandan.lf.persenter.CardPresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;

import java.util.ArrayList;

public class CardGrowthValueListActivity extends BaseMvpActivity<CardPresenter> implements ILoadView {

    TextView txtNum;
    RecyclerView recycler;
    private CardGrowthValueAdapter adapter = new CardGrowthValueAdapter();

    private String id = "";
    private String num = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already inflated when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_card_growth_value);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each extra is read only when present, so a missing key leaves the empty-string default
        // in place.
        if (extras.containsKey("id")) {
            id = extras.getString("id");
        }
        if (extras.containsKey("num")) {
            num = extras.getString("num");
        }
    }

    @Override
    protected CardPresenter createPresenter() {
        return new CardPresenter(this, this);
    }

    @Override
    protected void initData() {
        txtNum.setText(num);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        getGrowthValue(true);
    }

    public void getGrowthValue(boolean isShow) {
        // Requests the records for the card id read from the extras; an id that was never passed
        // is sent as an empty string.
        mvpPresenter.getGrowthValue(id, true);
    }

    @Override
    public void loadData(Object o, String str) {
        switch (str) {
            case "list":
                ArrayList list = (ArrayList) o;
                adapter.setNewData(list);
                break;
        }
    }

    @Override
    public void loadFail(String str, String msg) {

    }

    @Override
    protected void setListener() {
        super.setListener();
        findViewById(R.id.layout_goods_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
