/*
 * Connects TireInspectionActivity's fields and click handling to the views of its layout, and
 * later releases them. The constructor looks up each view by id and stores the typed view in the
 * activity's field. Some views also get a DebouncingOnClickListener, which sends clicks to
 * target.onClick and drops quick repeat clicks. A reference to each clickable view is kept here so
 * that unbind can take its listener off again. unbind clears the target first, so it can run only
 * once per binding, and it leaves every bound field in the activity null.
 */
package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;

/**
 * Holds the activity until unbind; a null target means the bindings are already cleared.
 */
public class TireInspectionActivity_ViewBinding implements Unbinder {
  private TireInspectionActivity target;

  /**
   * One field per view that has a click listener, so unbind can detach it. Five of these views
   * (layout_goods_back, ll_right_front, ll_left_after, ll_right_after, ll_comment) have no field
   * in the activity, so these fields are the only references to them here.
   */
  private View llSpareTireView;
  private View llAddView;
  private View llLeftFrontView;
  private View llNextView;
  private View rightTextView;
  private View layoutGoodsBackView;
  private View llRightFrontView;
  private View llLeftAfterView;
  private View llRightAfterView;
  private View llCommentView;

  public TireInspectionActivity_ViewBinding(TireInspectionActivity target) {
    // The window's decor view is the root of the whole window, so lookups search the full layout
    // the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  public TireInspectionActivity_ViewBinding(final TireInspectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view is not of the given
    // class. The quoted text names the field in that error message.
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
    target.rb_left_front = Utils.findRequiredViewAsType(source, R.id.rb_left_front, "field 'rb_left_front'", RadioButton.class);
    target.rb_right_front = Utils.findRequiredViewAsType(source, R.id.rb_right_front, "field 'rb_right_front'", RadioButton.class);
    target.rb_left_after = Utils.findRequiredViewAsType(source, R.id.rb_left_after, "field 'rb_left_after'", RadioButton.class);
    target.rb_right_after = Utils.findRequiredViewAsType(source, R.id.rb_right_after, "field 'rb_right_after'", RadioButton.class);
    target.rb_spare_tire = Utils.findRequiredViewAsType(source, R.id.rb_spare_tire, "field 'rb_spare_tire'", RadioButton.class);
    target.ch_left_front = Utils.findRequiredViewAsType(source, R.id.ch_left_front, "field 'ch_left_front'", AppCompatCheckBox.class);
    target.ch_right_front = Utils.findRequiredViewAsType(source, R.id.ch_right_front, "field 'ch_right_front'", AppCompatCheckBox.class);
    target.ch_left_after = Utils.findRequiredViewAsType(source, R.id.ch_left_after, "field 'ch_left_after'", AppCompatCheckBox.class);
    target.ch_right_after = Utils.findRequiredViewAsType(source, R.id.ch_right_after, "field 'ch_right_after'", AppCompatCheckBox.class);
    target.ch_spare_tire = Utils.findRequiredViewAsType(source, R.id.ch_spare_tire, "field 'ch_spare_tire'", AppCompatCheckBox.class);
    target.ll_select_all = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'll_select_all'", AppCompatCheckBox.class);
    // The lookup and the cast are done as two steps because the same view is reused below for the
    // listener. The message names both the field and the onClick method, since either one needs
    // this view.
    view = Utils.findRequiredView(source, R.id.ll_spare_tire, "field 'll_spare_tire' and method 'onClick'");
    target.ll_spare_tire = Utils.castView(view, R.id.ll_spare_tire, "field 'll_spare_tire'", LinearLayout.class);
    llSpareTireView = view;
    // Every clickable view forwards to the same target.onClick(View), which must tell the views
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'll_add' and method 'onClick'");
    target.ll_add = Utils.castView(view, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_left_front, "field 'll_left_front' and method 'onClick'");
    target.ll_left_front = Utils.castView(view, R.id.ll_left_front, "field 'll_left_front'", LinearLayout.class);
    llLeftFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rgTab, "field 'rgTab'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'll_next' and method 'onClick'");
    target.ll_next = Utils.castView(view, R.id.ll_next, "field 'll_next'", LinearLayout.class);
    llNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_text, "field 'right_text' and method 'onClick'");
    target.right_text = Utils.castView(view, R.id.right_text, "field 'right_text'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click handler is needed for this id, so the view is not cast or stored in the
    // activity. It is kept only in layoutGoodsBackView.
    view = Utils.findRequiredView(source, R.id.layout_goods_back, "method 'onClick'");
    layoutGoodsBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_front, "method 'onClick'");
    llRightFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_left_after, "method 'onClick'");
    llLeftAfterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_after, "method 'onClick'");
    llRightAfterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onClick'");
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared before any other work. A second unbind
    // call then throws instead of clearing things twice.
    TireInspectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field set by the constructor, so code that reads one after unbind gets
    // null.
    target.contentFrame = null;
    target.rb_left_front = null;
    target.rb_right_front = null;
    target.rb_left_after = null;
    target.rb_right_after = null;
    target.rb_spare_tire = null;
    target.ch_left_front = null;
    target.ch_right_front = null;
    target.ch_left_after = null;
    target.ch_right_after = null;
    target.ch_spare_tire = null;
    target.ll_select_all = null;
    target.ll_spare_tire = null;
    target.ll_add = null;
    target.ll_left_front = null;
    target.rgTab = null;
    target.ll_next = null;
    target.right_text = null;

    // Each anonymous listener holds the activity as target, so it is removed before the stored
    // reference is dropped. Otherwise a view that outlives the activity would still keep it alive.
    llSpareTireView.setOnClickListener(null);
    llSpareTireView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
    llLeftFrontView.setOnClickListener(null);
    llLeftFrontView = null;
    llNextView.setOnClickListener(null);
    llNextView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    layoutGoodsBackView.setOnClickListener(null);
    layoutGoodsBackView = null;
    llRightFrontView.setOnClickListener(null);
    llRightFrontView = null;
    llLeftAfterView.setOnClickListener(null);
    llLeftAfterView = null;
    llRightAfterView.setOnClickListener(null);
    llRightAfterView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
  }
}
