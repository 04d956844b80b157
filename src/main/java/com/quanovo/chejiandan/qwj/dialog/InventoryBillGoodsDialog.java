/*
 * Shows a modal dialog for one stock-count line item. It fills the views from the bean, lets the
 * user type the counted quantity and pick or add a storage location, and hands the same bean back
 * through IDialogInterface on confirm. Every edit is written straight into item as it happens, so
 * the caller's bean holds the typed count and chosen location even if the dialog is then closed
 * with cancel. Adding a new location also posts it to the server for the current storage and
 * goods. The dialog shows itself from the constructor, so no separate show call is needed.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.inventory.InventoryDetailsGoodsItemBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.OperateGoodsLocationDialog;
import com.quanovo.chejiandan.lf.bean.goods.GoodsFindLocationBean;
import com.quanovo.chejiandan.lf.views.ClearEditText;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/*
 * class name：InventoryBillGoodsDialog
 * description：选择盘点商品
 */
public class InventoryBillGoodsDialog {
    private Context context;
    private InventoryDetailsGoodsItemBean item;
    private Dialog dialog;
    private View contentView;
    private ClearEditText num_input;
    private boolean isSign = false;
    private Activity activity;
    private IDialogInterface iDialogInterface;
    private String mStorageId = "";
    private TextView txt_location;

    /**
     * Constructor for the full flow. The activity and storageId are passed on to the location
     * dialog and to the add-location request, and iDialogInterface receives the confirmed item.
     */
    public InventoryBillGoodsDialog(Context context, Activity activity, String storageId, InventoryDetailsGoodsItemBean item, IDialogInterface iDialogInterface) {
        this.context = context;
        this.item = item;
        this.activity = activity;
        this.mStorageId = storageId;
        this.iDialogInterface = iDialogInterface;
        init();
    }


    /**
     * Display variant: iDialogInterface stays null, so confirm only closes the dialog. The
     * activity is null and mStorageId stays empty, and these are the values the location dialog
     * and the add request would receive.
     */
    public InventoryBillGoodsDialog(Context context, InventoryDetailsGoodsItemBean item, boolean isSign) {
        this.context = context;
        this.item = item;
        this.isSign = isSign;
        init();
    }


    private void init() {
        //初始化
        dialog = new Dialog(context, R.style.customDialog);
        // Inflated without a parent, so the width is set on the dialog window below rather than
        // through layout params.
        contentView = View.inflate(context, R.layout.dialog_inventory_bill_goods, null);
        loadView(contentView);
        setListener(contentView);
        dialog.show();
        dialog.setContentView(contentView);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is the screen width minus a margin resource. For example, a 1080px screen with
        // text_30dp resolving to 90px gives a 990px-wide dialog; the height is left as it is.
        params.width = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelOffset(R.dimen.text_30dp);
        window.setAttributes(params);
    }

    /*
     * method name：loadView
     * description：初始化控件
     */
    private void loadView(View contentView) {
        TextView txt_title = contentView.findViewById(R.id.txt_title);
        txt_title.setText(item.getShowTitle());
        TextView txt_unit = contentView.findViewById(R.id.txt_unit);
        // The unit view is hidden when there is no unit, but its text is still set on the next
        // line.
        if (StringUtils.isEmpty(item.getUnit())) {
            txt_unit.setVisibility(View.GONE);
        }
        txt_unit.setText(item.getUnit());
        TextView txt_code = contentView.findViewById(R.id.txt_code);
        txt_code.setText(item.getShowCode());
        TextView txt_name = contentView.findViewById(R.id.txt_name);
        txt_name.setText(item.getOperatorName());
        TextView txt_sys_num = contentView.findViewById(R.id.txt_sys_num);
        txt_sys_num.setText(item.getQty());
        num_input = contentView.findViewById(R.id.input_num);
        // The input starts from the bean's current count, so reopening the dialog on the same item
        // shows the last value typed.
        num_input.setText(item.getCount());
        txt_location = contentView.findViewById(R.id.txt_location);
        txt_location.setText(item.getLocation());

    }

    /*
     * method name：setListener
     * description：设置监听事件
     */
    private void setListener(View contentView) {
        // Keeps item's count in sync on every keystroke. An emptied field stores "0", so the bean
        // never holds an empty count, while confirm still checks the field itself.
        num_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String num = editable.toString();
                if (StringUtils.isEmpty(num)) {
                    item.setCount("0");
                } else {
                    item.setCount(num);
                }
            }
        });
        contentView.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the raw field rather than item, because item reads "0" when the field is
                // empty. Empty input shows a toast and leaves the dialog open.
                if (StringUtils.isEmpty(num_input.getText().toString())) {
                    Toast.makeText(context, "请输入实际数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (iDialogInterface != null) {
                    // Passes the same item object the caller supplied, with count and location
                    // already updated by the listeners.
                    iDialogInterface.onConfirm(item, "");
                }
                dialog.dismiss();
            }
        });

        //关闭
        contentView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //取消
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //选择或新增商品位置
        contentView.findViewById(R.id.txt_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button view is handed to the location dialog. The callback tag tells
                // which kind of object arrives in obj.
                OperateGoodsLocationDialog dialog = new OperateGoodsLocationDialog(context, activity, mStorageId, contentView.findViewById(R.id.txt_affirm), new IDialogInterface() {
                    @Override
                    public void onConfirm(Object obj, String tag) {
                        // A newly added location arrives as a plain String. It is stored on the
                        // item, shown, and then registered on the server.
                        if (tag == "add_location") {
                            String location = (String) obj;
                            item.setLocation(location);
                            txt_location.setText(location);
                            addGoodsFindLocationList(location);
                        } else if (tag == "select_location") {
                            // An existing location arrives as a bean. Only its location text is
                            // used, and nothing is sent to the server.
                            GoodsFindLocationBean locationBean = (GoodsFindLocationBean) obj;
                            String location = locationBean.getLocation();
                            txt_location.setText(location);
                            item.setLocation(location);
                        }
                    }
                });
            }
        });

    }

    /*
     * method name：addGoodsFindLocationList
     * description：新增新的商品位置
     */
    private void addGoodsFindLocationList(String location) {
        // Request body: the new location text, the storage it belongs to, and the goods id under
        // the key ids.
        Map<String, Object> map = new HashMap<>();
        map.put("location", location);
        map.put("storageID", mStorageId);
        map.put("ids", item.getGoodsID());

        // Success needs no handling because the location was already applied locally. Failures go
        // to BaseObserver's own handling.
        BaseObserver<Object> observer = new BaseObserver<Object>(context, false) {
            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
            }

            @Override
            public void onSuccess(Object bean) {

            }
        };
        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // the observer may touch views.
        RetrofitUtil.getInstance().getApiService()
                .addGoodsFindLocationList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
