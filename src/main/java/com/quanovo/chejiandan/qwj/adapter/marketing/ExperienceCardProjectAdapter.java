/*
 * Lists the projects chosen for an experience card, each with a quantity. The user changes it in
 * place with plus and minus buttons or a typed amount from a dialog, or removes the row with a
 * delete button. Every change is written into the bound ItemsBean, shown in the count text and
 * reported through the optional IAdapterItemInterface callback. That callback carries no position
 * or data, so the listener must reread the adapter's items. A row is removed when its count would
 * drop to zero or when delete is tapped.
 */
package com.quanovo.chejiandan.qwj.adapter.marketing;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.ChoseProjectBean;
import com.quanovo.chejiandan.qwj.interfaces.IAdapterItemInterface;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.AmountDialog;

public class ExperienceCardProjectAdapter extends BaseQuickAdapter {

    private IAdapterItemInterface iAdapterItemInterface;

    public void setOnItemChange(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    public ExperienceCardProjectAdapter() {
        super(R.layout.item_experience_project);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ChoseProjectBean.ItemsBean object = (ChoseProjectBean.ItemsBean) item;
        helper.setText(R.id.txt_name, object.getName())
                .setText(R.id.txt_price, "¥" + object.getPrice());
        TextView countTxt = helper.getView(R.id.txt_count);
        countTxt.setText("" + object.getCount());
        // Click listeners are replaced on every bind, so they capture the current item and count
        // view rather than those of an earlier item that used this recycled row.
        helper.getView(R.id.txt_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The new count is read from the displayed text, with empty text taken as 0. For
                // example, "3" becomes 4, which changeData stores in the bean and shows.
                int count = Integer.parseInt(StringUtils.isEmpty(countTxt.getText().toString()) ? "0" : countTxt.getText().toString()) + 1;
                changeData(count, object, countTxt);
            }
        });
        helper.getView(R.id.txt_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                int count = Integer.parseInt(StringUtils.isEmpty(countTxt.getText().toString()) ? "0" : countTxt.getText().toString()) - 1;
                // Going from 1 to 0 removes the row at its position at click time instead of
                // storing a zero count.
                if (count <= 0) {
                    remove(helper.getLayoutPosition());
                    if (iAdapterItemInterface != null) {
                        iAdapterItemInterface.onItemChanged(0, null);
                    }
                } else {
                    changeData(count, object, countTxt);
                }
            }
        });
        countTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The dialog is seeded with the item's sold count as a string. The entered text is
                // reduced by CommonUtils.getNumber before being parsed as the new count.
                new AmountDialog(mContext, object.getSoldCount() + "").setAmount(new AmountDialog.AmountInterface() {
                    @Override
                    public void setAmount(String s) {
                        changeData(Integer.parseInt(CommonUtils.getNumber(s)), object, countTxt);
                    }
                });
            }
        });

        helper.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                remove(helper.getLayoutPosition());
                if (iAdapterItemInterface != null) {
                    iAdapterItemInterface.onItemChanged(0, null);
                }
            }
        });
    }

    /**
     * Keeps the bean, the visible text and the listener in step; the text is set from the bean
     * after storing, so both show the same value.
     */
    private void changeData(int count, ChoseProjectBean.ItemsBean object, TextView textView) {
        object.setCount(count);
        textView.setText("" + object.getCount());
        if (iAdapterItemInterface != null) {
            iAdapterItemInterface.onItemChanged(0, null);
        }
    }
}
