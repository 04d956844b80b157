/*
 * Shows a filter panel for group transfer records in a PopupWindow pinned to the top-right corner.
 * It covers warehouse, store, out-of-stock and in-stock states, a start/end time range, and two
 * status checkboxes. The constructor dims the host window, inflates the layout, shows the popup,
 * and then wires the views from the caller's SiftObject. Picker callbacks write into siftObject as
 * soon as a choice is made, while the times and checkboxes are read only when confirm is tapped.
 * Confirm passes siftObject to IDialogInterface.onConfirm and dismisses the popup, and the dismiss
 * listener restores window opacity.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateSelectStorageBean;
import com.quanovo.chejiandan.bean.SiftObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.qwj.utils.TimerDialogUtil;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.views.BottomWheelView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:  集团调拨
 */
public class TransferUnionSiftDialog {

  private Context           context;
  private Activity          activity;
  private IDialogInterface iDialogInterface;
  private PopupWindow       mPopupWindow;

  /**
   * Filled from the comma-separated status on load and emptied by reset. The checkboxes are
   * restored from the status string itself, not from this list.
   */
  private ArrayList<String> checks     = new ArrayList<>();
  /**
   * Replaced by the caller's object in the constructor, so picks made before a reset change that
   * object directly.
   */
  private SiftObject        siftObject = new SiftObject();

  /**
   * Order matters: showStateDialog turns index 1 into "1" and index 2 into "0" for isAudit.
   */
  private String[] outStateNames = {"请选择", "已出库", "未出库"};
  private String[] inStateNames = {"请选择", "已入库", "未入库"};

  /**
   * Creating the object is what shows the panel; nothing else needs to be called.
   */
  public TransferUnionSiftDialog(Context context, Activity activity, SiftObject siftObject, IDialogInterface iDialogInterface) {
    this.activity = activity;
    this.context = context;
    this.iDialogInterface = iDialogInterface;
    this.siftObject = siftObject;
    initView();
  }

  /**
   * 初始化控件
   */
  private void initView() {
    // Lowers the activity window alpha to 0.5 while the popup is up. The dismiss listener restores
    // it to 1.
    backgroundAlpha(0.5f);
    View view = View.inflate(context, R.layout.dialog_transfer_union_sift, null);
    // Must run first because it assigns mPopupWindow, which the confirm handler dismisses.
    loadDialog(view);
    loadView(view);
  }

  private void loadView(View view) {
    if (!StringUtils.isEmpty(siftObject.getStatus())) {
      checks = CommonUtils.stringToList(siftObject.getStatus(), ",");
    }
    final TextView warehouseTxt = view.findViewById(R.id.txt_warehouse);
    // A saved label is shown only when its id is non-empty.
    if (!StringUtils.isEmpty(siftObject.getWarehouseId())) {
      warehouseTxt.setText(siftObject.getWarehouse());
    }
    warehouseTxt.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        unionTranferWarehouseList(warehouseTxt);
      }
    });
    final TextView storeTxt = view.findViewById(R.id.txt_store);
    if (!StringUtils.isEmpty(siftObject.getStoreId())) {
      storeTxt.setText(siftObject.getStore());
    }
    storeTxt.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        unionTranferStoreList(storeTxt);
      }
    });
    final TextView outStateTxt = view.findViewById(R.id.txt_state1);
    if (!StringUtils.isEmpty(siftObject.getIsAudit())) {
      // isAudit holds the out-of-stock flag. "1" shows 已出库, and any other non-empty value shows
      // 未出库.
      outStateTxt.setText(siftObject.getIsAudit().equals("1") ? "已出库" : "未出库");
    }
    outStateTxt.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showStateDialog(1, outStateTxt, outStateNames);
      }
    });
    final TextView inStateTxt = view.findViewById(R.id.txt_state2);
    if (!StringUtils.isEmpty(siftObject.getIsInventory())) {
      inStateTxt.setText(siftObject.getIsInventory().equals("1") ? "已入库" : "未入库");
    }
    inStateTxt.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showStateDialog(2, inStateTxt, inStateNames);
      }
    });
    final TextView stimeTxt = view.findViewById(R.id.txt_stime);
    // Saved times are shown as plain text; their format is whatever TimerDialogUtil or the caller
    // stored.
    if (!StringUtils.isEmpty(siftObject.getStime())) {
      stimeTxt.setText(siftObject.getStime());
    }
    final TextView etimeTxt = view.findViewById(R.id.txt_etime);
    if (!StringUtils.isEmpty(siftObject.getEtime())) {
      etimeTxt.setText(siftObject.getEtime());
    }
    // Both labels call TimerDialogUtil.showTimerDialog with the same pair of views, so tapping
    // either one opens the same picker.
    stimeTxt.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        TimerDialogUtil.showTimerDialog(context, stimeTxt, etimeTxt);
      }
    });
    etimeTxt.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        TimerDialogUtil.showTimerDialog(context, stimeTxt, etimeTxt);
      }
    });
    final CheckBox checkView1 = view.findViewById(R.id.view_check1);
    final CheckBox checkView2 = view.findViewById(R.id.view_check2);
    // contains() matches characters, so a status of "0,1" ticks both boxes, "1" ticks only the
    // second, and "" ticks none.
    String state = siftObject.getStatus();
    if (!StringUtils.isEmpty(state)) {
      if (state.contains("0")) {
        checkView1.setChecked(true);
      }
      if (state.contains("1")) {
        checkView2.setChecked(true);
      }
    }
    view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
          return;
        }
        // Reset clears every label and checkbox and swaps in a new empty SiftObject. The caller's
        // object keeps any picks already made, and a later confirm sends the empty one.
        warehouseTxt.setText("");
        storeTxt.setText("");
        outStateTxt.setText("");
        inStateTxt.setText("");
        stimeTxt.setText("");
        etimeTxt.setText("");
        checks.clear();
        checkView1.setChecked(false);
        checkView2.setChecked(false);
        siftObject = new SiftObject();
      }
    });
    view.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Skips the tap when NoDoubleClickUtils.isDoubleClick() returns true.
        if (NoDoubleClickUtils.isDoubleClick()) {
          return;
        }
        // The times are taken from the labels at confirm time, so the label text is what gets
        // sent, including "" after a reset.
        siftObject.setStime(stimeTxt.getText().toString());
        siftObject.setEtime(etimeTxt.getText().toString());

        // Builds status from the ticked boxes in fixed order, each followed by a comma. Both
        // ticked gives "0,1,", which the trim below turns into "0,1"; only the second ticked gives
        // "1".
        StringBuilder sb = new StringBuilder();
        if (checkView1.isChecked()) {
          sb.append("0,");
        }
        if (checkView2.isChecked()) {
          sb.append("1,");
        }
        // With no box ticked the builder is empty, so status is set to "" instead of trimming,
        // which would call substring(0, -1) and throw.
        if (StringUtils.isEmpty(sb)) {
          siftObject.setStatus("");
        } else {
          siftObject.setStatus(sb.substring(0, sb.length() - 1));
        }

        if (iDialogInterface != null) {
          // The second argument is always empty; every filter value travels in siftObject.
          iDialogInterface.onConfirm(siftObject, "");
        }
        mPopupWindow.dismiss();
      }
    });
  }

  /**
   * type chooses both the wheel title and the field written: 1 sets isAudit and anything else sets
   * isInventory. Index 1 gives "1", index 2 gives "0", and the placeholder at index 0 gives "",
   * which clears that filter.
   */
  private void showStateDialog(final int type, TextView textView, String[] stateNames) {
    List<String> listTag = new ArrayList<>();
    if (stateNames != null) {
      for (int i = 0; i < stateNames.length; i++) {
        listTag.add(stateNames[i]);
      }
    }
    new BottomWheelView(context, type == 1 ? "出库状态" : "入库状态", textView, listTag).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
      @Override
      public void ok(String str, int index) {
        String stateFlag = "";
        if (index == 1) {
          stateFlag = "1";
        } else if (index == 2) {
          stateFlag = "0";
        }
        if (type == 1) {
          siftObject.setIsAudit(stateFlag);
        } else {
          siftObject.setIsInventory(stateFlag);
        }
      }
    });
  }

  /**
   * 集团-调出仓库列表
   */
  public void unionTranferWarehouseList(final TextView textView) {
    // Wheel labels are built from storage names in list order, so the picked position maps
    // straight back to list for the id.
    BaseObserver<List<OperateSelectStorageBean>> observer = new BaseObserver<List<OperateSelectStorageBean>>(context, true) {
      @Override
      public void onSuccess(final List<OperateSelectStorageBean> list) {
        // A null or empty result shows a toast and opens no picker, leaving the current selection
        // untouched.
        if (list == null || list.size() == 0) {
          ToastUtils.showShort("调出仓库为空");
          return;
        }
        ArrayList<String> listSelect = new ArrayList<>();
        if (list.size() > 0) {
          for (int i = 0; i < list.size(); i++) {
            listSelect.add(list.get(i).getStorageName());
          }
        }
        new BottomWheelView(context, "调出仓库", textView, listSelect).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
          @Override
          public void ok(String str, int pos) {
            // Name and id are set together, so the label loadView restores matches the id it
            // checks.
            siftObject.setWarehouse(str);
            siftObject.setWarehouseId(list.get(pos).getId());
          }
        });
      }
    };
    // The request runs on the io scheduler and results arrive on the main thread, where onSuccess
    // can safely build the wheel view.
    RetrofitUtil.getInstance()
      .getApiService()
      .unionTranferWarehouseList()
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(observer);
  }

  /**
   * 集团-调入门店列表
   */
  public void unionTranferStoreList(final TextView textView) {
    // Mirrors the warehouse list, but the labels come from shop names and the result goes into
    // store and storeId.
    BaseObserver<List<OperateSelectStorageBean>> observer = new BaseObserver<List<OperateSelectStorageBean>>(context, true) {
      @Override
      public void onSuccess(final List<OperateSelectStorageBean> list) {
        if (list == null || list.size() == 0) {
          ToastUtils.showShort("调入门店为空");
          return;
        }
        ArrayList<String> listSelect = new ArrayList<>();
        if (list.size() > 0) {
          for (int i = 0; i < list.size(); i++) {
            listSelect.add(list.get(i).getShopName());
          }
        }
        new BottomWheelView(context, "调入门店", textView, listSelect).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
          @Override
          public void ok(String str, int pos) {
            siftObject.setStore(str);
            siftObject.setStoreId(list.get(pos).getId());
          }
        });
      }
    };
    RetrofitUtil.getInstance()
      .getApiService()
      .unionTranferStoreList()
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(observer);
  }

  /**
   * Height excludes the navigation bar when one is detected, and width is 80% of the screen, so a
   * 1080 px wide screen gives 864 px.
   */
  private void loadDialog(View view) {
    int height;
    if (isNavigationBarExist(activity)) {
      height = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
    } else {
      height = ScreenUtils.getScreenHeight();
    }
    mPopupWindow = new PopupWindow(view, (int) (ScreenUtils.getScreenWidth() * 0.8), height);
    mPopupWindow.setBackgroundDrawable(new ColorDrawable());
    mPopupWindow.setFocusable(true);
    // With clipping off, the window may extend past the screen bounds, and the 0,0 TOP|RIGHT
    // placement below puts it flush against the corner.
    mPopupWindow.setClippingEnabled(false);
    mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
    //从右上角弹出
    mPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, 0, 0);
    //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
    mPopupWindow.setOnDismissListener(new poponDismissListener());
  }

  /**
   * Undoes the 0.5 dimming applied in initView whenever the popup closes, whether through confirm
   * or any other dismissal.
   */
  class poponDismissListener implements PopupWindow.OnDismissListener {

    @Override
    public void onDismiss() {
      backgroundAlpha(1f);
    }
  }

  /**
   * 设置窗口背景透明度
   */
  public void backgroundAlpha(float bgAlpha) {
    // Sets the alpha of the whole activity window, in the range 0.0 to 1.0.
    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
    lp.alpha = bgAlpha; //0.0-1.0
    activity.getWindow().setAttributes(lp);
  }

  /**
   * 判断底部虚拟按键是否显示
   */
  public static boolean isNavigationBarExist(Activity activity) {
    // Returns true at the first child of the decor view whose resource entry name is
    // navigationBarBackground; with none found, including no children at all, it returns false.
    boolean hasNavigationBar = false;
    ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
    if (decorView != null) {
      for (int i = 0; i < decorView.getChildCount(); i++) {
        decorView.getChildAt(i).getContext().getPackageName();
        // getResourceEntryName throws for an id that does not exist, so children
        // without an id are skipped.
        if (decorView.getChildAt(i).getId() != View.NO_ID) {
          String entryName = activity.getResources().getResourceEntryName(decorView.getChildAt(i).getId());
          if (entryName.equals("navigationBarBackground")) {
            hasNavigationBar = true;
            break;
          }
        }
      }
    }
    return hasNavigationBar;
  }
}
