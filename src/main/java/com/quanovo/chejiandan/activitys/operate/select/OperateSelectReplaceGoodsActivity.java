/*
 * Turns the goods pick list into a single pick. A row tap immediately returns that goods under
 * "replace_data" with result code 400. Because this bypasses confirm, onChosen is not called and
 * no default sale quantity is set.
 */
package com.quanovo.chejiandan.activitys.operate.select;

import android.content.Intent;

import com.quanovo.chejiandan.R;

/**
 * 替换商品：列出店里的商品，点一行以结果码 400 回传 "replace_data"
 */
public class OperateSelectReplaceGoodsActivity extends OperateSelectGoodsActivity {

    @Override
    protected String title() {
        return "替换商品";
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The confirm button is left without a click handler, so the multi-select result path
        // cannot run.
        findViewById(R.id.txt_confirm).setOnClickListener(null);
        // This replaces the toggle listener set by the parent, since the adapter holds a single
        // item click listener.
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("replace_data", adapter.getData().get(position));
            setResult(400, intent);
            finish();
        });
    }
}
