/*
 * Connects the transfer detail screen's views to its fields and its click handler. The constructor
 * looks up every view by id under one root and writes it into the activity's fields. Eight
 * clickable views also get listeners that pass the tapped view to the activity's onClick. unbind
 * undoes both, so the sequence is bind once, then unbind once; a second unbind throws.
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

public class TransferApplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; null means the bindings are already cleared.
   */
  private TransferApplyDetailActivity target;

  /**
   * This and the next seven fields keep the clickable views, so unbind can remove their listeners
   * without looking them up again.
   */
  private View view7f0901cc;

  private View view7f09013f;

  private View view7f0901c6;

  private View view7f0900ce;

  private View view7f0900d1;

  private View view7f0900d2;

  private View view7f0900d3;

  private View view7f0900d4;

  public TransferApplyDetailActivity_ViewBinding(TransferApplyDetailActivity target) {
    // Searches the whole window from the decor view, so the activity must have set its content
    // view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TransferApplyDetailActivity_ViewBinding(final TransferApplyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, using the quoted text in its message,
    // when the id is missing or the view has a different class. A failed lookup stops binding
    // partway through.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.stateTxt = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'stateTxt'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'infoLayout'", LinearLayout.class);
    target.detailsSnTxt = Utils.findRequiredViewAsType(source, R.id.txt_details_sn, "field 'detailsSnTxt'", TextView.class);
    target.applyUserTxt = Utils.findRequiredViewAsType(source, R.id.txt_apply_user, "field 'applyUserTxt'", TextView.class);
    target.applyDateTxt = Utils.findRequiredViewAsType(source, R.id.txt_apply_date, "field 'applyDateTxt'", TextView.class);
    target.remarksTxt = Utils.findRequiredViewAsType(source, R.id.txt_remarks, "field 'remarksTxt'", TextView.class);
    target.outshopTxt = Utils.findRequiredViewAsType(source, R.id.txt_outshop, "field 'outshopTxt'", TextView.class);
    target.inshopTxt = Utils.findRequiredViewAsType(source, R.id.txt_inshop, "field 'inshopTxt'", TextView.class);
    target.state2Txt = Utils.findRequiredViewAsType(source, R.id.txt_state2, "field 'state2Txt'", TextView.class);
    // Looks up the view once and casts it, so the same View object is stored in the field, kept
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.txt_sheetcode, "field 'sheetcodeTxt' and method 'onClick'");
    target.sheetcodeTxt = Utils.castView(view, R.id.txt_sheetcode, "field 'sheetcodeTxt'", TextView.class);
    view7f0901cc = view;
    // Every clickable view forwards to the same target.onClick, passing itself, so the activity
    // must tell the views apart by their ids. The debouncing listener drops repeated taps that
    // arrive before it re-enables, so a quick double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_show, "field 'showImg' and method 'onClick'");
    target.showImg = Utils.castView(view, R.id.img_show, "field 'showImg'", ImageView.class);
    view7f09013f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_goods_show, "field 'goodsShowImg' and method 'onClick'");
    target.goodsShowImg = Utils.castView(view, R.id.img_goods_show, "field 'goodsShowImg'", ImageView.class);
    view7f0901c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views only fill fields and get no click listener.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'countTxt'", TextView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'priceTxt'", TextView.class);
    target.inbottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_inbottom, "field 'inbottomLayout'", LinearLayout.class);
    target.outbottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_outbottom, "field 'outbottomLayout'", LinearLayout.class);
    // The five click text views follow the same pattern and all reach the same onClick.
    view = Utils.findRequiredView(source, R.id.txt_click1, "field 'click1Txt' and method 'onClick'");
    target.click1Txt = Utils.castView(view, R.id.txt_click1, "field 'click1Txt'", TextView.class);
    view7f0900ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_click2, "field 'click2Txt' and method 'onClick'");
    target.click2Txt = Utils.castView(view, R.id.txt_click2, "field 'click2Txt'", TextView.class);
    view7f0900d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_click3, "field 'click3Txt' and method 'onClick'");
    target.click3Txt = Utils.castView(view, R.id.txt_click3, "field 'click3Txt'", TextView.class);
    view7f0900d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_click4, "field 'click4Txt' and method 'onClick'");
    target.click4Txt = Utils.castView(view, R.id.txt_click4, "field 'click4Txt'", TextView.class);
    view7f0900d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_click5, "field 'click5Txt' and method 'onClick'");
    target.click5Txt = Utils.castView(view, R.id.txt_click5, "field 'click5Txt'", TextView.class);
    view7f0900d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransferApplyDetailActivity target = this.target;
    // Calling unbind twice fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later unbind hits the guard above.
    this.target = null;

    // Nulls every bound field, so the activity no longer holds the views after unbinding.
    target.titleBar = null;
    target.refreshLayout = null;
    target.stateTxt = null;
    target.infoLayout = null;
    target.detailsSnTxt = null;
    target.applyUserTxt = null;
    target.applyDateTxt = null;
    target.remarksTxt = null;
    target.outshopTxt = null;
    target.inshopTxt = null;
    target.state2Txt = null;
    target.sheetcodeTxt = null;
    target.showImg = null;
    target.goodsShowImg = null;
    target.list = null;
    target.countTxt = null;
    target.priceTxt = null;
    target.inbottomLayout = null;
    target.outbottomLayout = null;
    target.click1Txt = null;
    target.click2Txt = null;
    target.click3Txt = null;
    target.click4Txt = null;
    target.click5Txt = null;

    // The anonymous listeners capture the final target parameter. Removing them stops the views
    // from keeping the activity reachable, and stops later taps from calling onClick on an unbound
    // activity.
    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;
    view7f09013f.setOnClickListener(null);
    view7f09013f = null;
    view7f0901c6.setOnClickListener(null);
    view7f0901c6 = null;
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
    view7f0900d1.setOnClickListener(null);
    view7f0900d1 = null;
    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;
    view7f0900d3.setOnClickListener(null);
    view7f0900d3 = null;
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
  }
}
