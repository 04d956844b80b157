/*
 * Lists advance orders in four tabs and opens on the tab given by the "currentIndex" extra. Each
 * tab is an AdvanceOrderFragment, and its "status" argument tells it which orders to show. When
 * the keyboard search action fires, the trimmed text is posted as a Notice with code 13. The same
 * text is saved under "search" in the "sales" preferences, and onDestroy resets that saved value
 * to an empty string.
 */
package com.quanovo.chejiandan.activitys.parts_mall.mall;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseFragmentActivity;
import com.quanovo.chejiandan.fragments.parts_mall.AdvanceOrderFragment;
import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.util.ArrayList;

/**
 * 预订单列表
 */
public class AdvanceOrderListActivity extends BaseFragmentActivity {

    /**
     * These view fields are assigned by AdvanceOrderListActivity_ViewBinding and set back to null
     * by its unbind.
     */
    MyTitleBar titleView;
    EditText inputEdt;
    SlidingTabLayout tabView;
    ViewPager viewPager;

    /**
     * Holds one fragment per title, in the same order as titles, so a tab index is also a fragment
     * index.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels. A label's index also decides the status argument its fragment receives in
     * initData.
     */
    String[] titles = {
            "全部", "待提交", "已提交", "已取消"};

    int currentIndex = 0;

    @Override
    protected void getExtras() {
        // Defaults to the first tab when the extra is absent. The value is used as an index into
        // the four tabs, so it is meant to be 0 to 3.
        currentIndex = getIntent().getIntExtra("currentIndex", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_advance_order);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        for (int i = 0; i < titles.length; i++) {
            AdvanceOrderFragment fragment = new AdvanceOrderFragment();

            Bundle bundle = new Bundle();
            // Index 0 gets an empty status and every other index gets i - 1 as text. For example,
            // tabs 1, 2 and 3 get "0", "1" and "2".
            if (i == 0)
                bundle.putString("status", "");
            else
                bundle.putString("status", (i - 1) + "");
            fragment.setArguments(bundle);

            fragments.add(fragment);
        }
        // Runs only after the loop, so the tab layout receives all four fragments together with
        // their matching titles.
        tabView.setViewPager(viewPager, titles, this, fragments);
        tabView.setCurrentTab(currentIndex);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        KeyboardSearchUtils keyboardSearchUtils = new KeyboardSearchUtils(inputEdt);
        keyboardSearchUtils.setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                String text = inputEdt.getText().toString().trim();
                post(new Notice(13, text));
                // The text is stored after the Notice is posted. onDestroy blanks it again when
                // the screen closes.
                SPUtils.getInstance("sales").put("search", text);
            }
        });
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SPUtils.getInstance("sales").put("search", "");
    }
}
