/*
 * Finds the activity's eight views by id and stores them in its fields. It also attaches click
 * listeners on the commit, add and delete views that forward to the activity's onClick. unbind
 * clears the fields and detaches those listeners, and it throws if it is called a second time.
 */
package com.quanovo.chejiandan.lf.ui.verification;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;

public class ThirdPartyVerificationDetailActivity_ViewBinding implements Unbinder {
  private ThirdPartyVerificationDetailActivity target;

  /**
   * The click views are kept so that unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View txtCommitView;
  private View imgAddView;
  private View imgDelView;

  public ThirdPartyVerificationDetailActivity_ViewBinding(ThirdPartyVerificationDetailActivity target) {
    // With no explicit source view, the lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ThirdPartyVerificationDetailActivity_ViewBinding(ThirdPartyVerificationDetailActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleView'", MyTitleBar.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.layoutNum = Utils.findRequiredViewAsType(source, R.id.layout_num, "field 'layoutNum'", LinearLayout.class);
    // viewLine is looked up as a plain View, so no type check is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    View view;
    view = Utils.findRequiredView(source, R.id.txt_commit, "method 'onClick'");
    txtCommitView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession; the activity also
    // applies its own per-id double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onClick'");
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del, "method 'onClick'");
    imgDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ThirdPartyVerificationDetailActivity target = this.target;
    // After the first unbind, target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.txtName = null;
    target.txtAmount = null;
    target.tvCount = null;
    target.tvShop = null;
    target.etCount = null;
    target.layoutNum = null;
    target.viewLine = null;

    // Each listener is detached before the view reference is dropped, so the views no longer
    // forward clicks to the activity.
    txtCommitView.setOnClickListener(null);
    txtCommitView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    imgDelView.setOnClickListener(null);
    imgDelView = null;
  }
}
