/*
 * Binds an InventoryBillDetailActivity to its layout: it fills fourteen activity fields and
 * attaches click listeners to four views, all forwarding to the activity's onClick. The two arrow
 * images are both fields and click targets, so each is looked up once and then cast, instead of
 * being looked up twice. Listener views are kept here so unbind can detach them. unbind nulls the
 * fields and listeners and fails if called a second time.
 */
package com.quanovo.chejiandan.qwj.ui.operate.inventory;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class InventoryBillDetailActivity_ViewBinding implements Unbinder {
  private InventoryBillDetailActivity target;

  private View viewImgShow;

  private View viewImgGoodsShow;

  private View viewTxtClick2;

  private View viewTxtClick1;

  public InventoryBillDetailActivity_ViewBinding(InventoryBillDetailActivity target) {
    // The decor view is the lookup root, so this constructor must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public InventoryBillDetailActivity_ViewBinding(final InventoryBillDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    // Each lookup throws if the id is missing from source or has the wrong view class; the quoted
    // text names the field in that error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.stateImg = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'stateImg'", ImageView.class);
    target.stateTxt = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'stateTxt'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'infoLayout'", LinearLayout.class);
    target.detailsSnTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_sn, "field 'detailsSnTxt'", TextView.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'dateTxt'", TextView.class);
    target.warehouseTxt = Utils.findRequiredViewAsType(source, R.id.txt_warehouse, "field 'warehouseTxt'", TextView.class);
    target.remarksTxt = Utils.findRequiredViewAsType(source, R.id.txt_remarks, "field 'remarksTxt'", TextView.class);
    // The view is found once for both roles; castView then checks that it is an ImageView before
    // storing it in showImg.
    view = Utils.findRequiredView(source, R.id.img_show, "field 'showImg' and method 'onClick'");
    target.showImg = Utils.castView(view, R.id.img_show, "field 'showImg'", ImageView.class);
    viewImgShow = view;
    // Clicks on this arrow reach the activity's onClick, which toggles the info section; the
    // debouncing listener drops taps that arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_goods_show, "field 'showgoodsImg' and method 'onClick'");
    target.showgoodsImg = Utils.castView(view, R.id.img_goods_show, "field 'showgoodsImg'", ImageView.class);
    viewImgGoodsShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
    target.clickLayout = Utils.findRequiredViewAsType(source, R.id.layout_click, "field 'clickLayout'", LinearLayout.class);
    // The edit and audit buttons need no activity field, only a listener, so they are stored just
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.txt_click2, "method 'onClick'");
    viewTxtClick2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_click1, "method 'onClick'");
    viewTxtClick1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InventoryBillDetailActivity target = this.target;
    // Fails on a repeated unbind instead of clearing everything a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.refreshLayout = null;
    target.stateImg = null;
    target.stateTxt = null;
    target.infoLayout = null;
    target.detailsSnTxt = null;
    target.dateTxt = null;
    target.warehouseTxt = null;
    target.remarksTxt = null;
    target.showImg = null;
    target.showgoodsImg = null;
    target.list = null;
    target.moneyTxt = null;
    target.clickLayout = null;

    // Removing the listeners breaks the views' references back to the activity, so it can be
    // collected once it is destroyed.
    viewImgShow.setOnClickListener(null);
    viewImgShow = null;
    viewImgGoodsShow.setOnClickListener(null);
    viewImgGoodsShow = null;
    viewTxtClick2.setOnClickListener(null);
    viewTxtClick2 = null;
    viewTxtClick1.setOnClickListener(null);
    viewTxtClick1 = null;
  }
}
