/*
 * Connects the detail activity's annotated fields to views in its layout and routes taps on eight
 * of them to the activity's onClick. The constructor looks up each view by id and stores it in the
 * matching field. For clickable views it also keeps the view itself, so unbind can remove that
 * view's listener. unbind reverses all of this exactly once, nulling every field and listener so
 * the activity holds no views after teardown.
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

public class TransferOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which makes any second unbind call fail.
   */
  private TransferOrderDetailActivity target;

  /**
   * Clickable views are kept here only so unbind can detach their listeners. The matching activity
   * fields are nulled separately.
   */
  private View showImgView;
  private View infoShowImgView;
  private View goodsShowImgView;
  private View click1View;
  private View click2View;
  private View click3View;
  private View click4View;
  private View click5View;

  /**
   * Uses the window's decor view as the lookup root, so any id inside the activity's content can
   * be found.
   */
  public TransferOrderDetailActivity_ViewBinding(TransferOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransferOrderDetailActivity_ViewBinding(final TransferOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type. The quoted text names the field in that message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.stateImg = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'stateImg'", ImageView.class);
    target.stateTxt = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'stateTxt'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'infoLayout'", LinearLayout.class);
    target.detailsSnTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_sn, "field 'detailsSnTxt'", TextView.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'dateTxt'", TextView.class);
    target.state1Txt = Utils.findRequiredViewAsType(source, R.id.txt_state1, "field 'state1Txt'", TextView.class);
    target.remarksTxt = Utils.findRequiredViewAsType(source, R.id.txt_remarks, "field 'remarksTxt'", TextView.class);
    // A view that is both a field and a click target is found once, then cast for the field, kept
    // for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.img_show, "field 'showImg' and method 'onClick'");
    target.showImg = Utils.castView(view, R.id.img_show, "field 'showImg'", ImageView.class);
    showImgView = view;
    // DebouncingOnClickListener shares one enabled flag across all views and ignores further
    // clicks until the main thread re-enables it. This sits on top of the NoDoubleClickUtils check
    // in onClick. Each listener forwards the clicked view, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_info_show, "field 'infoShowImg' and method 'onClick'");
    target.infoShowImg = Utils.castView(view, R.id.img_info_show, "field 'infoShowImg'", ImageView.class);
    infoShowImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Layouts, lists and plain text views without click handling are only looked up and assigned.
    target.infoShowLayout = Utils.findRequiredViewAsType(source, R.id.layout_info_bottom, "field 'infoShowLayout'", LinearLayout.class);
    target.infoList = Utils.findRequiredViewAsType(source, R.id.list_info, "field 'infoList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_goods_show, "field 'goodsShowImg' and method 'onClick'");
    target.goodsShowImg = Utils.castView(view, R.id.img_goods_show, "field 'goodsShowImg'", ImageView.class);
    goodsShowImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'countTxt'", TextView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'priceTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_click1, "field 'click1Txt' and method 'onClick'");
    target.click1Txt = Utils.castView(view, R.id.txt_click1, "field 'click1Txt'", TextView.class);
    click1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_click2, "field 'click2Txt' and method 'onClick'");
    target.click2Txt = Utils.castView(view, R.id.txt_click2, "field 'click2Txt'", TextView.class);
    click2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_click3, "field 'click3Txt' and method 'onClick'");
    target.click3Txt = Utils.castView(view, R.id.txt_click3, "field 'click3Txt'", TextView.class);
    click3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_click4, "field 'click4Txt' and method 'onClick'");
    target.click4Txt = Utils.castView(view, R.id.txt_click4, "field 'click4Txt'", TextView.class);
    click4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_click5, "field 'click5Txt' and method 'onClick'");
    target.click5Txt = Utils.castView(view, R.id.txt_click5, "field 'click5Txt'", TextView.class);
    click5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TransferOrderDetailActivity target = this.target;
    // A second call throws instead of doing nothing, because target was already cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds references to the views once it is
    // torn down.
    target.titleBar = null;
    target.refreshLayout = null;
    target.stateImg = null;
    target.stateTxt = null;
    target.infoLayout = null;
    target.detailsSnTxt = null;
    target.dateTxt = null;
    target.state1Txt = null;
    target.remarksTxt = null;
    target.showImg = null;
    target.infoShowImg = null;
    target.infoShowLayout = null;
    target.infoList = null;
    target.goodsShowImg = null;
    target.list = null;
    target.countTxt = null;
    target.priceTxt = null;
    target.click1Txt = null;
    target.click2Txt = null;
    target.click3Txt = null;
    target.click4Txt = null;
    target.click5Txt = null;

    // Removing each listener drops the anonymous class, which keeps a reference to the activity
    // through the captured target.
    showImgView.setOnClickListener(null);
    showImgView = null;
    infoShowImgView.setOnClickListener(null);
    infoShowImgView = null;
    goodsShowImgView.setOnClickListener(null);
    goodsShowImgView = null;
    click1View.setOnClickListener(null);
    click1View = null;
    click2View.setOnClickListener(null);
    click2View = null;
    click3View.setOnClickListener(null);
    click3View = null;
    click4View.setOnClickListener(null);
    click4View = null;
    click5View.setOnClickListener(null);
    click5View = null;
  }
}
