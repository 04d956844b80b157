/*
 * Opens a bottom dialog for adjusting the return quantities of one goods item across several rows,
 * then reports the summed total. The header shows the item's description, with its return quantity
 * as the starting total. Each row is an OperateRepairPickReturnObject from the item's list, with
 * an editable quantity, minus and plus buttons, and a delete action. Every quantity edit writes
 * back into the row object and calls onItemChanged, which recomputes the total label. Confirm
 * passes that label's text to the listener and closes the dialog.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.OperateRepairPickReturnObject;
import com.quanovo.chejiandan.qwj.interfaces.IAdapterItemInterface;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.qwj.utils.CustomItemDecoration;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.AmountDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Map;

public class OperateRepairGoodsDialog {

    private Dialog dialog;
    private IDialogInterface iDialogInterface;

    public OperateRepairGoodsDialog(Context context, OperateRepairPickReturnObject data, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        init(context, data);
    }

    private void init(Context context, OperateRepairPickReturnObject data) {
        dialog = new Dialog(context, R.style.bottomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_repair_goods, null);

        TextView title = view.findViewById(R.id.txt_title);
        // Joins five fields with single spaces; string concatenation turns a null field into the
        // text null.
        title.setText(data.getBrandName() + " " + data.getGoodsCode() + " " + data.getGoodsName() + " " + data.getSpec() + " " + data.getFactoryCode());

        final TextView totalTxt = view.findViewById(R.id.txt_total);
        // The total starts from the parent's return quantity, not from a sum of the rows. It
        // becomes the row sum only after the first row change.
        totalTxt.setText(data.getReturnQty());

        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.addItemDecoration(CustomItemDecoration.createVertical(context, ConvertUtils.dp2px(0.5f)));
        final OperateRepairGoodsAdapter adapter = new OperateRepairGoodsAdapter();
        list.setAdapter(adapter);
        // The rows are the parent's child list, and edits change those row objects in place
        // through setReturnQty.
        adapter.setNewData(data.getList());
        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemClick(int position) {

            }
            @Override
            public void onItemChanged(int position, Object item){
                // Recomputes the total from every remaining row on each change, so rows "1.5" and
                // "2" give 3.5 before getTotal formats it. An empty quantity counts as 0; other
                // text must be a decimal string, because BigDecimal(String) throws on non-numeric text.
                BigDecimal count=new BigDecimal(0);
                for (OperateRepairPickReturnObject operateRepairPickReturnObject : (ArrayList<OperateRepairPickReturnObject>)adapter.getData()) {
                    String qty = operateRepairPickReturnObject.getReturnQty();
                    count = count.add(new BigDecimal(StringUtils.isEmpty(qty) ? "0" : qty));
                }
                totalTxt.setText(CommonUtils.getTotal(count));
            }
        });

        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes without calling the listener, but any row edits already made stay
                // on the row objects.
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogInterface != null) {
                    // Passes the total as displayed text, either the initial return quantity or
                    // whatever CommonUtils.getTotal produced, with null as the second argument.
                    iDialogInterface.onConfirm(totalTxt.getText().toString(),null);
                }
                dialog.dismiss();
            }
        });

        // 将布局设置给Dialog
        dialog.show();
        dialog.setContentView(view);
        // 获取窗口对象
        Window dialogWindow = dialog.getWindow();
        // 设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        // 获得窗口的布局参数
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth();
        // Integer division runs first: a 1000 px screen gives 1000 / 3 = 333, times 2 = 666 px
        // rather than 667.
        layoutParams.height = ScreenUtils.getScreenHeight() / 3 * 2;
        // 设置窗口的布局参数
        dialogWindow.setAttributes(layoutParams);
    }

    /**
     * Row adapter that remembers each row's first quantity as its ceiling. It reports quantity
     * changes and deletions through IAdapterItemInterface.
     */
    public class OperateRepairGoodsAdapter extends BaseQuickAdapter {

        /**
         * The dialog sets this through setOnItemClickListener, and every callback path checks it
         * for null.
         */
        private IAdapterItemInterface iAdapterItemInterface;

        /**
         * Holds each row's first-seen quantity, keyed by object identity so two rows that compare
         * equal still keep separate values. The value is shown in txt_count and bounds both the
         * plus button and the amount dialog.
         */
        private final Map<OperateRepairPickReturnObject, String> startQty = new IdentityHashMap<>();

        public OperateRepairGoodsAdapter() {
            super(R.layout.item_dialog_repair_goods);
        }

        public void setOnItemClickListener(IAdapterItemInterface iAdapterItemInterface){
            this.iAdapterItemInterface=iAdapterItemInterface;
        }

        @Override
        protected void convert(final BaseViewHolder helper, Object item) {
            final OperateRepairPickReturnObject data = (OperateRepairPickReturnObject) item;
            // The quantity is recorded only on a row's first bind, so later edits do not raise the
            // ceiling. For example, a row starting at 5 still shows 5 after being edited to 3.
            if (!startQty.containsKey(data)) {
                startQty.put(data, data.getReturnQty());
            }
            EditText oldEdt = helper.getView(R.id.edt_count);
            // A recycled holder still carries the previous row's watcher in its tag. It must be
            // removed before the setText below; otherwise setting this row's text would be written
            // into the previous row's object and fire a change.
            Object oldWatcher = oldEdt.getTag(R.id.edt_count);
            if (oldWatcher instanceof TextWatcher) {
                oldEdt.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            helper.setText(R.id.txt_ordersn, data.getCode())
                    .setText(R.id.edt_count, data.getReturnQty())
                    .setText(R.id.txt_count, startQty.get(data));
            // Attaches this row's listeners, including a new watcher, only after the text is set,
            // so binding itself triggers no change callback.
            loadCount(helper,data);

            helper.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the row, then notifies so the total is recomputed from the rows that
                    // remain.
                    remove(helper.getLayoutPosition());
                    if (iAdapterItemInterface!=null){
                        iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(),"");
                    }
                }
            });
        }

        private void loadCount(final BaseViewHolder helper, final OperateRepairPickReturnObject data) {
            final EditText countEdt = helper.getView(R.id.edt_count);
            final TextView countTxt = helper.getView(R.id.txt_count);
            countEdt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NoDoubleClickUtils.isDoubleClick()){return;}
                    // Opens the amount dialog seeded with the current text, or "0" when the box is
                    // empty. The picked amount is checked before it reaches the edit box.
                    new AmountDialog(mContext, StringUtils.isEmpty(countEdt.getText().toString()) ? "0" : countEdt.getText().toString(), 0).setAmount(new AmountDialog.AmountInterface() {
                        @Override
                        public void setAmount(String amount) {
                            // Rejects amounts above the starting quantity and amounts of zero or
                            // less, each with a toast. With a start of 5, for example, 6 and 0 are
                            // refused and 3 is set. Accepted text then flows through the watcher.
                            if (Double.parseDouble(amount)>Double.parseDouble(countTxt.getText().toString())){
                                ToastUtils.showShort("\u9000\u8d27\u6570\u91cf\u4e0d\u8db3");
                                return;
                            }
                            if (Double.parseDouble(amount)<=0){
                                ToastUtils.showShort("\u9000\u6599\u6570\u91cf\u5927\u4e8e0");
                                return;
                            }
                            countEdt.setText(amount);
                        }
                    });
                }
            });

            // Keeps the row object and the total in step with the box on every text change,
            // whether typed or set by the buttons or the amount dialog.
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    data.setReturnQty(countEdt.getText().toString());
                    if (iAdapterItemInterface != null) {
                        iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), "");
                    }
                }
            };
            countEdt.addTextChangedListener(watcher);
            // Stored under the edit box's id as the tag key, so the next convert on this holder
            // can find and detach it.
            countEdt.setTag(R.id.edt_count, watcher);


            helper.getView(R.id.txt_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NoDoubleClickUtils.isDoubleClick()){return;}
                    // Empty text counts as 0. Minus stops at 1: "3" becomes "2.0", "1" is
                    // rewritten as "1.0", and "0.5" stays 0.5. The double string that results is
                    // still accepted by the total's BigDecimal parse.
                    double count = Double.parseDouble(StringUtils.isEmpty(countEdt.getText().toString())?"0":countEdt.getText().toString());
                    if (count > 1) {
                        count -= 1;
                    }
                    countEdt.setText(""+count);
                }
            });

            helper.getView(R.id.txt_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NoDoubleClickUtils.isDoubleClick()){return;}
                    double count = Double.parseDouble(StringUtils.isEmpty(countEdt.getText().toString())?"0":countEdt.getText().toString());
                    // Plus is refused when one more would pass the starting quantity. Otherwise
                    // it adds exactly 1.
                    if (count + 1 > Double.parseDouble(countTxt.getText().toString())) {
                        ToastUtils.showShort("\u9000\u8d27\u6570\u91cf\u4e0d\u8db3");
                        return;
                    }
                    // With text "4" and a starting quantity of 5 this gives "5.0", and a further
                    // tap is refused. Empty text starts from 0.
                    count+=1;
                    countEdt.setText(""+count);
                }
            });
        }
    }
}
