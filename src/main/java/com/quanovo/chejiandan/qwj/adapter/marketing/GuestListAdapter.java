/*
 * Lists marketing activities with their date range, a share button whose visibility depends on the
 * list type, and a code button that opens a dialog with the activity's in-shop QR path.
 */
package com.quanovo.chejiandan.qwj.adapter.marketing;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.marketing.GuestItemObject;
import com.quanovo.chejiandan.qwj.dialog.GuestCodeDialog;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

public class GuestListAdapter extends BaseQuickAdapter {

    /**
     * List type set through setType. It must be set before rows are bound, since convert calls
     * equals on it.
     */
    private String status;

    public GuestListAdapter() {
        super(R.layout.item_guests);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        GuestItemObject object = (GuestItemObject) item;
        helper.setText(R.id.txt_name, object.getActivityName())
                .setText(R.id.txt_date, object.getStartTime()+"至"+object.getEndTime());
        // The same type applies to every row, so share is shown or gone depending on whether the
        // type equals "2". Share taps go to the item-child click listener.
        helper.setGone(R.id.txt_share, !status.equals("2"));
        helper.addOnClickListener(R.id.txt_share);
        helper.getView(R.id.txt_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                new GuestCodeDialog(mContext,object.getActivityName(),object.getQrInShopPath());
            }
        });
    }

    public void setType(String type) {
        this.status = type;
    }
}
