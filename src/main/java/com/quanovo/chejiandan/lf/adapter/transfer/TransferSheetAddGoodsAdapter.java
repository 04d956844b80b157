/*
 * Binds each goods row of a transfer sheet being built and writes the user's edits straight back
 * into that row's TransferSheetGoodsBean, so the list data itself holds the chosen quantities and
 * in-warehouse locations. convert fills the title and stock texts, then wires the quantity field,
 * the minus, plus, all-stock and delete buttons, and the location picker. The quantity controls
 * keep amounts between zero and the bean's newQty. The picker reads the name list and the
 * FindLocationBean list passed in through setLocationBeanList, whose positions must match.
 */
package com.quanovo.chejiandan.lf.adapter.transfer;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.transfer.FindLocationBean;
import com.quanovo.chejiandan.lf.bean.transfer.TransferSheetGoodsBean;
import com.quanovo.chejiandan.lf.views.AmountEditText;
import com.quanovo.chejiandan.qwj.interfaces.IAdapterItemInterface;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BottomWheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 转仓单 - 选择商品 adapter
 **/

public class TransferSheetAddGoodsAdapter extends BaseQuickAdapter {
    /**
     * Optional callback told when a row's location picker is tapped; it is set through
     * setOnItemClickListener.
     */
    private IAdapterItemInterface iAdapterItemInterface;
    /**
     * Location names shown in the picker wheel; entry i must describe the same location as
     * findLocationList entry i.
     */
    private ArrayList<String> data;
    private List<FindLocationBean> findLocationList;
    private Context context;

    public TransferSheetAddGoodsAdapter(Context context) {
        super(R.layout.item_transfet_sheet_add_goods);
        this.context = context;
    }

    public void setOnItemClickListener(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        final TransferSheetGoodsBean goods = (TransferSheetGoodsBean) item;
        String brandName = goods.getBrandName();
        String goodsName = goods.getGoodsName();
        String goodsCode = goods.getGoodsCode();
        String spec = goods.getSpec();
        String unit = goods.getUnit();
        // Joins brand, name, code, spec and unit with two spaces each. Parts that StringUtils
        // reports empty become "", so the separators stay in place, e.g. "BrandA  Filter    L
        // pcs" when the code is empty.
        helper.setText(R.id.txt_title, (StringUtils.isEmpty(brandName) ? "" : brandName) + "  " + (StringUtils.isEmpty(goodsName) ? "" : goodsName) + "  " + (StringUtils.isEmpty(goodsCode) ? "" : goodsCode) + "  " + (StringUtils.isEmpty(spec) ? "" : spec) + "  " + (StringUtils.isEmpty(unit) ? "" : unit));

        //转出仓库存
        double outQty = goods.getOutQty();
        helper.setText(R.id.txt_out_qty, "转出仓库存：" + outQty);

        //转出仓货位
        String outLocation = goods.getOutLocation();
        helper.setText(R.id.txt_out_location_name, "转出仓货位：" + (!StringUtils.isEmpty(outLocation) ? outLocation : ""));

        //转入仓库存
        double inQty = goods.getInQty();
        helper.setText(R.id.txt_in, "转入仓库存：" + inQty);

        //转入仓货位
        helper.setText(R.id.txt_in_location, "转入仓货位：");

        final AmountEditText countTxt = helper.getView(R.id.txt_count);
        // Every change copies the field's text into the bean, so the bean holds the raw text even
        // before an editor action checks it.
        countTxt.setMoneyChangeListener(new AmountEditText.MoneyChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                goods.setCount(s.toString());
            }
        });
        // The listener is replaced on each bind, so its checks always act on the goods bean of the
        // row now shown.
        countTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done hides the keyboard, checks the typed amount and returns true to consume the
                // action. Next runs the same checks but returns false, so the default handling can
                // move focus on.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtils.hideSoftInput(countTxt);
                    String data = v.getText().toString();
                    if (!TextUtils.isEmpty(data) && data.length() > 0) {
                        // Example with newQty 5.0: typing 8 shows "5.0", typing 0 or -2 shows
                        // "0.0", and typing 3 keeps "3" and stores it as the bean's count.
                        double count = StringUtils.isEmpty(data) ? 0.0 : Double.parseDouble(data);
                        if (count <= 0) {
                            goods.setCount("0.0");
                            v.setText("0.0");
                        } else if (count > goods.getNewQty()) {
                            double num = goods.getNewQty();
                            goods.setCount(goods.getOutQty() + "");
                            if (num == 0.0) {
                                goods.setCount("0.0");
                                v.setText("0.0");
                            } else {
                                goods.setCount(goods.getOutQty() + "");
                                v.setText(num + "");
                            }
                        } else {
                            goods.setCount(data);
                        }
                    }
                    return true;
                } else if (actionId == EditorInfo.IME_ACTION_NEXT) {//下一行
                    String data = v.getText().toString();
                    if (!TextUtils.isEmpty(data) && data.length() > 0) {
                        double count = StringUtils.isEmpty(data) ? 0.0 : Double.parseDouble(data);
                        if (count <= 0) {
                            goods.setCount("0.0");
                            v.setText("0.0");
                        } else if (count > goods.getNewQty()) {
                            double num = goods.getNewQty();
                            goods.setCount(goods.getOutQty() + "");
                            if (num == 0.0) {
                                goods.setCount("0.0");
                                v.setText("0.0");
                            } else {
                                goods.setCount(goods.getOutQty() + "");
                                v.setText(num + "");
                            }
                        } else {
                            goods.setCount(data);
                        }
                    }
                }
                // Only the Done branch returns earlier, so Next and every other action end here as
                // not consumed.
                return false;
            }
        });


        //所有商品
        helper.getView(R.id.img_all_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that NoDoubleClickUtils reports as a repeat on the same view id is
                // dropped, so one tap sets the quantity once.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Fills the row with its whole newQty, e.g. 12.0 becomes the count "12.0", shown
                // in the form CommonUtils.getNumber gives.
                double num = goods.getNewQty();
                goods.setCount(num + "");
                countTxt.setText(CommonUtils.getNumber(goods.getCount()));
            }
        });

        //仓位
        final TextView selectTxt = helper.getView(R.id.txt_select);
        // An unset in-location shows the prompt "请选择" instead of a blank.
        if (TextUtils.isEmpty(goods.getInLocation())) {
            selectTxt.setText("请选择");
        } else {
            selectTxt.setText(goods.getInLocation());
        }
        helper.getView(R.id.txt_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // With no location names the wheel is skipped, but the callback below still runs.
                if (data.size() > 0) {
                    new BottomWheelView(context, "转入仓库", selectTxt, data).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                        @Override
                        public void ok(String string, int position) {
                            // The wheel's position indexes findLocationList, so the bean stores
                            // the id of the matching location together with its shown name.
                            String id = findLocationList.get(position).getId();
                            goods.setInLocationId(id);
                            goods.setInLocation(string);
                            selectTxt.setText(string);
                        }
                    });
                }
                if (iAdapterItemInterface != null) {
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), "select");
                }
            }
        });
        // Restores the stored quantity on each bind, since a recycled row's field still holds the
        // previous goods' text.
        countTxt.setText(CommonUtils.getNumber(goods.getCount()));

        //减少
        helper.getView(R.id.txt_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field counts as 0.0. At or below zero the field is reset to "0.0";
                // otherwise one is taken off, e.g. "3.0" becomes "2.0".
                double count = StringUtils.isEmpty(countTxt.getText().toString()) ? 0.0 : Double.parseDouble(countTxt.getText().toString());
                if (count <= 0) {
                    countTxt.setText("0.0");
                    goods.setCount("0.0");
                } else {
                    count -= 1;
                    countTxt.setText(count + "");
                    goods.setCount(countTxt.getText().toString());
                }
            }
        });

        //增加
        helper.getView(R.id.txt_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double count = StringUtils.isEmpty(countTxt.getText().toString()) ? 0.0 : Double.parseDouble(countTxt.getText().toString());
                // At or above newQty the field is held at newQty, or at "0.0" when newQty is zero;
                // otherwise one is added. For example, with newQty 5.0, "2.0" becomes "3.0" and
                // "5.0" stays "5.0".
                if (count >= goods.getNewQty()) {
                    double num = goods.getNewQty();
                    if (num == 0.0) {
                        countTxt.setText("0.0");
                        goods.setCount("0.0");
                    } else {
                        countTxt.setText(num + "");
                        goods.setCount(num + "");
                    }
                } else {
                    count += 1;
                    countTxt.setText(count + "");
                    goods.setCount(countTxt.getText().toString());
                }
            }
        });


        helper.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Uses the holder's layout position at tap time, so the row removed is the one on
                // screen even after other rows have moved.
                remove(helper.getLayoutPosition());
            }
        });
        // Registers the goods area as a child view, so taps on it reach the adapter's item-child
        // click listener.
        helper.addOnClickListener(R.id.layout_goods);
    }

    /**
     * Call this before any row's location picker is tapped, since the click handler reads both
     * lists. Names and beans are paired by index.
     */
    public void setLocationBeanList(List<FindLocationBean> findLocationList, ArrayList<String> data) {
        this.findLocationList = findLocationList;
        this.data = data;
    }


}
