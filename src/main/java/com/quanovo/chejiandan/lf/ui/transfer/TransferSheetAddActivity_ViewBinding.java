/*
 * Connects the layout of a transfer-sheet entry screen to TransferSheetAddActivity. It finds eight
 * typed views and assigns them to the activity's fields. It also attaches debounced click handlers
 * to eight views, all of which call the activity's one onClick(View). Four text views plus the
 * add-goods view are both stored and clickable, while save, view-all and scan-goods are clickable
 * only. Every view that got a listener is remembered here so that unbind(), which may run just
 * once, can detach it and null the activity's fields.
 */
package com.quanovo.chejiandan.lf.ui.transfer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.BorderTextView;
import com.quanovo.chejiandan.views.MyTitleBar;

public class TransferSheetAddActivity_ViewBinding implements Unbinder {
  private TransferSheetAddActivity target;

  /**
   * These eight View fields mirror the clickable views one to one and exist only for detaching
   * listeners in unbind().
   */
  private View txtTimeView;

  private View txtHandlerView;

  private View txtOutWarehouseView;

  private View txtInWarehouseView;

  private View txtAddGoodsView;

  private View txtSaveView;

  private View txtTransferSheetAllView;

  private View layoutScanGoodsView;

  public TransferSheetAddActivity_ViewBinding(TransferSheetAddActivity target) {
    // Delegates with the decor view, so lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public TransferSheetAddActivity_ViewBinding(final TransferSheetAddActivity target, View source) {
    this.target = target;

    View view;
    // The message string names the Java field rather than the id, so a missing title_bar view is
    // reported as field 'titleBar'.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    // Clickable fields are looked up once as a plain View and then cast, so the same object serves
    // as field, listener host and unbind handle.
    view = Utils.findRequiredView(source, R.id.txt_time, "field 'txt_time' and method 'onClick'");
    target.txt_time = Utils.castView(view, R.id.txt_time, "field 'txt_time'", TextView.class);
    txtTimeView = view;
    // DebouncingOnClickListener suppresses repeat taps that arrive before the previous one is
    // handled, so onClick sees one tap out of a quick burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_handler, "field 'txt_handler' and method 'onClick'");
    target.txt_handler = Utils.castView(view, R.id.txt_handler, "field 'txt_handler'", TextView.class);
    txtHandlerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_out_warehouse, "field 'txt_out_warehouse' and method 'onClick'");
    target.txt_out_warehouse = Utils.castView(view, R.id.txt_out_warehouse, "field 'txt_out_warehouse'", TextView.class);
    txtOutWarehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_in_warehouse, "field 'txt_in_warehouse' and method 'onClick'");
    target.txt_in_warehouse = Utils.castView(view, R.id.txt_in_warehouse, "field 'txt_in_warehouse'", TextView.class);
    txtInWarehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edt_comment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edt_comment'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The id txt_add_goods fills the field named borderTextView; both this view and the field are
    // cleared in unbind().
    view = Utils.findRequiredView(source, R.id.txt_add_goods, "field 'borderTextView' and method 'onClick'");
    target.borderTextView = Utils.castView(view, R.id.txt_add_goods, "field 'borderTextView'", BorderTextView.class);
    txtAddGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Save, view-all and scan-goods are not stored on the activity, so onClick has to distinguish
    // them by view id.
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
    txtSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_transfer_sheet_all, "method 'onClick'");
    txtTransferSheetAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_scan_goods, "method 'onClick'");
    layoutScanGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransferSheetAddActivity target = this.target;
    // A second unbind() call fails here because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.txt_time = null;
    target.txt_handler = null;
    target.txt_out_warehouse = null;
    target.txt_in_warehouse = null;
    target.edt_comment = null;
    target.recyclerView = null;
    target.borderTextView = null;

    // Listener removal is needed because each anonymous listener holds the activity; nulling the
    // fields alone would leave that link from the views.
    txtTimeView.setOnClickListener(null);
    txtTimeView = null;
    txtHandlerView.setOnClickListener(null);
    txtHandlerView = null;
    txtOutWarehouseView.setOnClickListener(null);
    txtOutWarehouseView = null;
    txtInWarehouseView.setOnClickListener(null);
    txtInWarehouseView = null;
    txtAddGoodsView.setOnClickListener(null);
    txtAddGoodsView = null;
    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
    txtTransferSheetAllView.setOnClickListener(null);
    txtTransferSheetAllView = null;
    layoutScanGoodsView.setOnClickListener(null);
    layoutScanGoodsView = null;
  }
}
