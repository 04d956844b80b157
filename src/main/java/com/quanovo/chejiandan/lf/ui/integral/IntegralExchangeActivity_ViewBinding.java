/*
 * Binds IntegralExchangeActivity's fields to views in its layout by id. It also routes clicks on
 * the WeChat row, goods pick, minus, plus and submit views to the activity's onClick through
 * debouncing listeners. The one-argument constructor binds against the activity's window decor
 * view. unbind clears every bound field and listener, and a second call throws.
 */
package com.quanovo.chejiandan.lf.ui.integral;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class IntegralExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  private IntegralExchangeActivity target;

  /**
   * Each view that gets a click listener is kept in a field so unbind can detach it.
   */
  private View viewTxtWX;

  private View viewTxtSelect;

  private View viewTvDel;

  private View viewTvAdd;

  private View viewTxtCommit;

  public IntegralExchangeActivity_ViewBinding(IntegralExchangeActivity target) {
    // Searches the whole window, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralExchangeActivity_ViewBinding(IntegralExchangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has a different type. The
    // quoted text names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleView'", MyTitleBar.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtManagerName = Utils.findRequiredViewAsType(source, R.id.txt_manager_name, "field 'txtManagerName'", TextView.class);
    // txt_WX is both a field and a click target, so it is looked up once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.txt_WX, "field 'wechatTxt' and method 'onClick'");
    target.wechatTxt = Utils.castView(view, R.id.txt_WX, "field 'wechatTxt'", TextView.class);
    viewTxtWX = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach target.onClick, in
    // addition to the activity's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtLevel = Utils.findRequiredViewAsType(source, R.id.txt_level, "field 'txtLevel'", TextView.class);
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);
    target.txtGoodsIntegral = Utils.findRequiredViewAsType(source, R.id.txt_goods_integral, "field 'txtGoodsIntegral'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.txtName1 = Utils.findRequiredViewAsType(source, R.id.txt_name1, "field 'txtName1'", TextView.class);
    target.txtIntegral = Utils.findRequiredViewAsType(source, R.id.txt_integral, "field 'txtIntegral'", TextView.class);
    target.txtTotalIntegral = Utils.findRequiredViewAsType(source, R.id.txt_total_integral, "field 'txtTotalIntegral'", TextView.class);
    target.imgWechat = Utils.findRequiredViewAsType(source, R.id.img_wechat, "field 'imgWechat'", ImageView.class);
    target.imgWechat1 = Utils.findRequiredViewAsType(source, R.id.img_wechat1, "field 'imgWechat1'", ImageView.class);
    target.layoutGoods = Utils.findRequiredViewAsType(source, R.id.layout_goods, "field 'layoutGoods'", LinearLayout.class);
    // These four views are bound only for clicks, and the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.txt_select, "method 'onClick'");
    viewTxtSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "method 'onClick'");
    viewTvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_commit, "method 'onClick'");
    viewTxtCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralExchangeActivity target = this.target;
    // The target is already null after a first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references to its views.
    target.titleView = null;
    target.txtName = null;
    target.txtPhone = null;
    target.txtManagerName = null;
    target.wechatTxt = null;
    target.txtLevel = null;
    target.txtGoodsName = null;
    target.txtGoodsIntegral = null;
    target.etComment = null;
    target.etCount = null;
    target.txtName1 = null;
    target.txtIntegral = null;
    target.txtTotalIntegral = null;
    target.imgWechat = null;
    target.imgWechat1 = null;
    target.layoutGoods = null;

    // Removes each listener so the views no longer call back into the activity.
    viewTxtWX.setOnClickListener(null);
    viewTxtWX = null;
    viewTxtSelect.setOnClickListener(null);
    viewTxtSelect = null;
    viewTvDel.setOnClickListener(null);
    viewTvDel = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewTxtCommit.setOnClickListener(null);
    viewTxtCommit = null;
  }
}
