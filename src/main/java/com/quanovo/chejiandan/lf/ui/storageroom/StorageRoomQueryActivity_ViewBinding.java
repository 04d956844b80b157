/*
 * Binds StorageRoomQueryActivity's view fields to layout views by id and routes eight clickable
 * views to its onClick, using ButterKnife's helpers. The constructor looks up each view in the
 * given source, casts it to the field's type and assigns it. Views with click handling are also
 * kept in this object's own fields so unbind can detach their listeners. unbind clears the
 * activity's view fields and these listeners, and can run only once.
 */
package com.quanovo.chejiandan.lf.ui.storageroom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.liaoinstan.springview.widget.SpringView;

public class StorageRoomQueryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private StorageRoomQueryActivity target;

  /**
   * Views that received click listeners, held only so unbind can remove them; back, select and
   * scan have no activity field.
   */
  private View showTxtView;
  private View searchTxtView;
  private View layoutStorageNameView;
  private View layoutStorageEnableView;
  private View tvInventoryView;
  private View layoutStorageBackView;
  private View layoutStorageSelectView;
  private View layoutStorageScanView;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched in the whole activity
   * window.
   */
  public StorageRoomQueryActivity_ViewBinding(StorageRoomQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StorageRoomQueryActivity_ViewBinding(final StorageRoomQueryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'inputEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_show, "field 'showTxt' and method 'onClick'");
    target.showTxt = Utils.castView(view, R.id.txt_show, "field 'showTxt'", TextView.class);
    showTxtView = view;
    // Each clickable view gets a DebouncingOnClickListener that forwards to target.onClick;
    // ButterKnife's debouncing drops clicks on any bound view until the main thread has processed
    // the one already handled, on top of the activity's own NoDoubleClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the panel that txt_show hides and shows.
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'searchLayout'", LinearLayout.class);
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'nameEdt'", EditText.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'codeEdt'", EditText.class);
    target.factoryEdt = Utils.findRequiredViewAsType(source, R.id.edt_factory, "field 'factoryEdt'", EditText.class);
    target.brandEdt = Utils.findRequiredViewAsType(source, R.id.edt_brand, "field 'brandEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_search, "field 'searchTxt' and method 'onClick'");
    target.searchTxt = Utils.castView(view, R.id.txt_search, "field 'searchTxt'", TextView.class);
    searchTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.storage_room_query_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.storage_room_query_springView, "field 'springView'", SpringView.class);
    target.tv_storage = Utils.findRequiredViewAsType(source, R.id.tv_storage_room_query_name, "field 'tv_storage'", TextView.class);
    target.img_storage = Utils.findRequiredViewAsType(source, R.id.img_storage_room_query_name, "field 'img_storage'", ImageView.class);
    // One lookup gives both the activity field and the click target.
    view = Utils.findRequiredView(source, R.id.layout_storage_room_query_name, "field 'layout_storage' and method 'onClick'");
    target.layout_storage = Utils.castView(view, R.id.layout_storage_room_query_name, "field 'layout_storage'", LinearLayout.class);
    layoutStorageNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_enable = Utils.findRequiredViewAsType(source, R.id.tv_storage_room_query_enable, "field 'tv_enable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_storage_room_query_enable, "field 'layout_enable' and method 'onClick'");
    target.layout_enable = Utils.castView(view, R.id.layout_storage_room_query_enable, "field 'layout_enable'", LinearLayout.class);
    layoutStorageEnableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here the TextView itself takes the click, so onClick switches on
    // tv_storage_room_query_inventory, while layout_inventory gets no listener.
    view = Utils.findRequiredView(source, R.id.tv_storage_room_query_inventory, "field 'tv_inventory' and method 'onClick'");
    target.tv_inventory = Utils.castView(view, R.id.tv_storage_room_query_inventory, "field 'tv_inventory'", TextView.class);
    tvInventoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_inventory = Utils.findRequiredViewAsType(source, R.id.img_storage_room_query_inventory, "field 'img_inventory'", ImageView.class);
    target.layout_inventory = Utils.findRequiredViewAsType(source, R.id.layout_storage_room_query_inventory, "field 'layout_inventory'", LinearLayout.class);
    target.ll_storage_pop = Utils.findRequiredViewAsType(source, R.id.ll_storage_pop, "field 'll_storage_pop'", LinearLayout.class);
    target.rl_storage = Utils.findRequiredViewAsType(source, R.id.rl_storage, "field 'rl_storage'", RelativeLayout.class);
    // Kept as a plain View with no cast; the popups pass it around and the activity hides it.
    target.view_popup_goods_bg = Utils.findRequiredView(source, R.id.view_popup_goods_bg, "field 'view_popup_goods_bg'");
    // Back, select and scan are looked up only to attach the click listener and have no field in
    // the activity.
    view = Utils.findRequiredView(source, R.id.layout_storage_room_query_back, "method 'onClick'");
    layoutStorageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_storage_room_query_select, "method 'onClick'");
    layoutStorageSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_storage_room_query_scan, "method 'onClick'");
    layoutStorageScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StorageRoomQueryActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity finds null.
    target.inputEdt = null;
    target.showTxt = null;
    target.searchLayout = null;
    target.nameEdt = null;
    target.codeEdt = null;
    target.factoryEdt = null;
    target.brandEdt = null;
    target.searchTxt = null;
    target.recyclerView = null;
    target.springView = null;
    target.tv_storage = null;
    target.img_storage = null;
    target.layout_storage = null;
    target.tv_enable = null;
    target.layout_enable = null;
    target.tv_inventory = null;
    target.img_inventory = null;
    target.layout_inventory = null;
    target.ll_storage_pop = null;
    target.rl_storage = null;
    target.view_popup_goods_bg = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners and, through them, the activity.
    showTxtView.setOnClickListener(null);
    showTxtView = null;
    searchTxtView.setOnClickListener(null);
    searchTxtView = null;
    layoutStorageNameView.setOnClickListener(null);
    layoutStorageNameView = null;
    layoutStorageEnableView.setOnClickListener(null);
    layoutStorageEnableView = null;
    tvInventoryView.setOnClickListener(null);
    tvInventoryView = null;
    layoutStorageBackView.setOnClickListener(null);
    layoutStorageBackView = null;
    layoutStorageSelectView.setOnClickListener(null);
    layoutStorageSelectView = null;
    layoutStorageScanView.setOnClickListener(null);
    layoutStorageScanView = null;
  }
}
