/*
 * Builds and immediately shows a full-width drop-down popup below a given anchor view, where the
 * user picks at most one warehouse tag and a start and end date, prefilled from the constructor
 * arguments. The constructor stores its arguments and calls initView, which inflates the layout
 * and hands it to loadView. loadView shows the popup and wires every listener, so callers never
 * call a separate show method. On save, the chosen warehouse (or null) and the two dates joined by
 * a comma go to the IDialogInterface callback, and then the popup closes.
 */
package com.quanovo.chejiandan.lf.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.WarehouseObject;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.TimerDialogUtil;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BorderTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 盘点单仓库筛选
 */
public class InventoryBillWarehouseDialog {
    private Context context;
    private Activity activity;
    private PopupWindow mPopupWindow;
    /**
     * Id of the warehouse to preselect, compared with equals against each item's id; a value that
     * matches no item leaves every tag unselected.
     */
    private String warehouseId;
    private String auditTimeStart;
    private String auditTimeEnd;
    private ArrayList<WarehouseObject> warehouseObjects;
    /**
     * Anchor view for showAsDropDown, not the popup's content view.
     */
    private View view;
    private IDialogInterface iDialogInterface;
    private TagAdapter tagAdapter;
    private TagFlowLayout flowLayout;
    /**
     * Reassigned by every getView call, so it only ever holds the most recently inflated tag.
     */
    private TextView textView;
    /**
     * Creating the object shows the popup at once; warehouseObjects must be non-null because
     * loadView reads its size and items.
     */
    public InventoryBillWarehouseDialog(Context context, Activity activity, View view, String warehouseId,
                                        String auditTimeStart,String auditTimeEnd,ArrayList<WarehouseObject> warehouseObjects,
                                        IDialogInterface iDialogInterface){
        this.activity = activity;
        this.context = context;
        this.warehouseId = warehouseId;
        this.auditTimeStart = auditTimeStart;
        this.auditTimeEnd = auditTimeEnd;
        this.warehouseObjects = warehouseObjects;
        this.iDialogInterface = iDialogInterface;
        this.view = view;
        initView();
    }
    private void initView(){
        View view = View.inflate(context, R.layout.item_popup_top_warehouse, null);
        loadView(view);
    }
    private void loadView(View view){
        // Width is the full screen width and height wraps the content.
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        // A colour value of 0 gives a fully transparent background.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setFocusable(true);
        // With clipping disabled the popup may extend past the screen edges.
        mPopupWindow.setClippingEnabled(false);
        // Shown below the anchor view passed in, with no offset.
        mPopupWindow.showAsDropDown(this.view, 0, 0);
        flowLayout = view.findViewById(R.id.tyre_wound);
        TextView txt_title = view.findViewById(R.id.txt_title);
        txt_title.setText("盘点仓库");
        // The time-range row is made visible for this dialog.
        view.findViewById(R.id.layout_time).setVisibility(View.VISIBLE);
        BorderTextView stimeTxt = view.findViewById(R.id.txt_start_time);
        BorderTextView etimeTxt = view.findViewById(R.id.txt_end_time);
        // An empty start or end value leaves the field with the layout's own text.
        if(!StringUtils.isEmpty(auditTimeStart)){
            stimeTxt.setText(auditTimeStart);
        }
        if(!StringUtils.isEmpty(auditTimeEnd)){
            etimeTxt.setText(auditTimeEnd);
        }
        // Inflates one tag view per warehouse and shows its storage name.
        tagAdapter = new TagAdapter<WarehouseObject>(warehouseObjects){
            @Override
            public View getView(FlowLayout parent, int position, WarehouseObject vo) {
                textView = (TextView) activity.getLayoutInflater().inflate(R.layout.item_warehouse_tag_bg,null);
                textView.setText(vo.getStorageName());
                return textView;
            }
        };
        flowLayout.setAdapter(tagAdapter);
        // Limits selection to one tag, so the save handler's loop sees at most one index.
        flowLayout.setMaxSelectCount(1);
        // Every index whose id matches warehouseId is passed to setSelectedList.
        for(int i = 0;i<warehouseObjects.size();i++){
            if(warehouseObjects.get(i).getId().equals(warehouseId)){
                tagAdapter.setSelectedList(i);
            }
        }
        stimeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps on the same view id are ignored.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                TimerDialogUtil.showDateAccurateDay(context, stimeTxt, true);
            }
        });
        etimeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                TimerDialogUtil.showDateAccurateDay(context, etimeTxt, true);
            }
        });
        view.findViewById(R.id.txt_resetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset swaps in a new adapter over the same list; the new adapter carries no
                // preselected index, so the tags show as unselected. The date fields are left as
                // they are, and the callback is not called.
                tagAdapter = new TagAdapter<WarehouseObject>(warehouseObjects){
                    @Override
                    public View getView(FlowLayout parent, int position, WarehouseObject vo) {
                        textView = (TextView) activity.getLayoutInflater().inflate(R.layout.item_warehouse_tag_bg,null);
                        textView.setText(vo.getStorageName());
                        return textView;
                    }
                };
                flowLayout.setAdapter(tagAdapter);
            }
        });
        view.findViewById(R.id.txt_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WarehouseObject warehouse = null;
                // Keeps the last selected index; with a maximum of one selection, that index is
                // the only one. An empty selection leaves warehouse null.
                for(Integer integer : flowLayout.getSelectedList()){
                    warehouse = warehouseObjects.get(integer);
                }
                String startTime = StringUtils.getNullOrString(stimeTxt.getText().toString());
                String endTime = StringUtils.getNullOrString(etimeTxt.getText().toString());
                // When both dates are set, they are read as yyyy-MM-dd. Equal dates pass. A start after the end shows
                // a toast and leaves the popup open.
                if(!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(endTime) &&
                        TimeUtils.string2Millis(startTime,new SimpleDateFormat("yyyy-MM-dd")) >
                        TimeUtils.string2Millis(endTime,new SimpleDateFormat("yyyy-MM-dd"))){
                    Toast.makeText(context,"开始时间不能大于结束时间",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dates reach the caller as one comma-joined string that the caller must
                // split; the callback is skipped when it is null.
                if (iDialogInterface != null)
                    iDialogInterface.onConfirm(warehouse,startTime+","+endTime);
                // Closes only after the callback runs, and only when the date check passed.
                mPopupWindow.dismiss();
            }
        });
        // Tapping this view closes the popup without calling the callback.
        view.findViewById(R.id.view_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

    }


    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window: 1f is opaque and 0.5f is half transparent.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 判断虚拟导航栏是否存在
     */
    public static boolean isNavigationBarExist(Activity mActivity) {
        // Scans the decor view's direct children and returns true at the first child whose id
        // resource entry name is "navigationBarBackground".
        ViewGroup vp = (ViewGroup) mActivity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Views without an id are skipped before getResourceEntryName is called, because
                // that call throws Resources.NotFoundException for an id it cannot resolve.
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(mActivity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }
}
