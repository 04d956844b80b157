/*
 * Binds transfer-application goods rows into a RecyclerView and lets the user edit each row's
 * quantity or delete the row. convert fills the labels from an InventoryGoodObject and attaches
 * the click handlers. The minus, plus and dialog handlers all parse the count TextView, write the
 * new value back to both the view and the bound object, then report the change to the optional
 * IAdapterItemInterface with the row position and the tag "count".
 */
package com.quanovo.chejiandan.qwj.adapter.operate;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.InventoryGoodObject;
import com.quanovo.chejiandan.qwj.interfaces.IAdapterItemInterface;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.AmountDialog;

import java.text.DecimalFormat;

public class TransferApplyGoodsAdapter extends BaseQuickAdapter {
    public TransferApplyGoodsAdapter() {
        super(R.layout.item_transfet_apply_add_goods);
    }

    /**
     * Optional callback, null until setOnItemClickListener is called; every handler checks for
     * null before calling it.
     */
    private IAdapterItemInterface iAdapterItemInterface;

    public void setOnItemClickListener(IAdapterItemInterface listener){
        this.iAdapterItemInterface = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        InventoryGoodObject object = (InventoryGoodObject)item;
        // Each of the five parts falls back to "" when empty, so the two-space separators stay
        // even when a field is missing.
        String title = (StringUtils.isEmpty(object.getBrandName()) ? "" : object.getBrandName()) + "  " +
                (StringUtils.isEmpty(object.getGoodsName()) ? "" : object.getGoodsName()) + "  " +
                (StringUtils.isEmpty(object.getGoodsCode()) ? "" : object.getGoodsCode())+ "  " +
                (StringUtils.isEmpty(object.getSpec()) ? "" : object.getSpec())+ "  " +
                (StringUtils.isEmpty(object.getUnit()) ? "" : object.getUnit());
        helper.setText(R.id.txt_title, title)
                .setText(R.id.txt_amount, "¥ " + new DecimalFormat("0.00").format(Double.parseDouble(object.getTotal())))
                .setText(R.id.txt_transferPrice, "参考调拨价："+CommonUtils.getNumber(object.getOutCostPrice()))
                .setText(R.id.txt_outqty, "调出方库存："+CommonUtils.getNumber(object.getQty()))
                .setText(R.id.txt_inqty, "调入方库存："+CommonUtils.getNumber(object.getInQty()));
        TextView countTxt = helper.getView(R.id.txt_count);
        countTxt.setText(CommonUtils.getNumber(object.getTotalCount()));
        helper.getView(R.id.txt_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isDoubleClick reports true for this view id, the tap is ignored so one
                // press cannot change the count twice.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // An empty count reads as 0, which the check below then treats as already at the
                // minimum.
                double count = StringUtils.isEmpty(countTxt.getText().toString()) ? 0 : Double.parseDouble(countTxt.getText().toString());
                // A count of 1 or less stops the decrement.
                if(count <= 1){return;}
                // The count is a double, so text "3" becomes "2.0"; the bound object receives this
                // same string.
                countTxt.setText((count - 1) + "");
                object.setTotalCount(countTxt.getText().toString());
                if(iAdapterItemInterface != null){
                    // getLayoutPosition is read at click time rather than captured in convert, so
                    // the reported position follows later inserts and removals.
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), "count");
                }
            }
        });

        helper.getView(R.id.txt_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // An empty count starts from 0, so the first tap yields "1.0"; there is no upper
                // limit.
                double count = StringUtils.isEmpty(countTxt.getText().toString()) ? 0 : Double.parseDouble(countTxt.getText().toString());
                count+=1;
                countTxt.setText(count+"");
                object.setTotalCount(countTxt.getText().toString());
                if(iAdapterItemInterface != null){
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), "count");
                }
            }
        });

        countTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The dialog is seeded with the count currently shown, so a cancelled or unchanged
                // entry matches the view.
                AmountDialog dialog = new AmountDialog(mContext, countTxt.getText().toString(), 0);
                dialog.setAmount(new AmountDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {
                        // The entered text goes through CommonUtils.getNumber before parsing, and
                        // the result is stored in the same double format the buttons use.
                        double count = Double.parseDouble(CommonUtils.getNumber(amount));
                        countTxt.setText(count+"");
                        object.setTotalCount(countTxt.getText().toString());
                        if(iAdapterItemInterface != null){
                            iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), "count");
                        }
                    }
                });
            }
        });

        helper.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The row is removed from the adapter's data before the listener is told, so the
                // listener sees the already shortened list.
                remove(helper.getLayoutPosition());
                if(iAdapterItemInterface != null){
                    iAdapterItemInterface.onItemClick(helper.getLayoutPosition());
                }
            }
        });
        // Registers layout_goods as a child view whose clicks go to the adapter's item-child click
        // listener instead of being handled here.
        helper.addOnClickListener(R.id.layout_goods);
    }
}
