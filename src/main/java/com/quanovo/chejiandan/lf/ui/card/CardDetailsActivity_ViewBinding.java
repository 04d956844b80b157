/*
 * Connects CardDetailsActivity to its layout. The constructor fills sixteen view fields by id and
 * attaches a debouncing click listener to five more views; each listener forwards to the
 * activity's onClick. Those five views are kept in fields of their own so unbind can detach their
 * listeners after nulling the activity's view fields.
 */
package com.quanovo.chejiandan.lf.ui.card;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;

public class CardDetailsActivity_ViewBinding implements Unbinder {
  private CardDetailsActivity target;

  /**
   * The five clickable views are stored so unbind can remove exactly those listeners. They are
   * non-null between construction and unbind.
   */
  private View viewCustomMessage;

  private View viewGrowthValue;

  private View viewCar;

  private View viewEdit;

  private View viewRightImage;

  public CardDetailsActivity_ViewBinding(CardDetailsActivity target) {
    // The decor view is the search root, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final because each anonymous listener below captures it to call onClick.
   */
  public CardDetailsActivity_ViewBinding(final CardDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up, remembered in its field, then given a
    // listener.
    View view;
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtState = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'txtState'", TextView.class);
    target.txtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txtNum'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtTime1 = Utils.findRequiredViewAsType(source, R.id.txt_time1, "field 'txtTime1'", TextView.class);
    target.txtShop = Utils.findRequiredViewAsType(source, R.id.txt_shop, "field 'txtShop'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'etComment'", TextView.class);
    target.txtCustomName = Utils.findRequiredViewAsType(source, R.id.txt_custom_name, "field 'txtCustomName'", TextView.class);
    target.txtGrowthValue = Utils.findRequiredViewAsType(source, R.id.txt_growth_value, "field 'txtGrowthValue'", TextView.class);
    target.txtCar = Utils.findRequiredViewAsType(source, R.id.txt_car, "field 'txtCar'", TextView.class);
    target.recyclerProject = Utils.findRequiredViewAsType(source, R.id.recycler_project, "field 'recyclerProject'", RecyclerView.class);
    target.layoutProject = Utils.findRequiredViewAsType(source, R.id.layout_project, "field 'layoutProject'", LinearLayout.class);
    target.recyclerPart = Utils.findRequiredViewAsType(source, R.id.recycler_part, "field 'recyclerPart'", RecyclerView.class);
    target.layoutPart = Utils.findRequiredViewAsType(source, R.id.layout_part, "field 'layoutPart'", LinearLayout.class);
    target.recyclerQuanYi = Utils.findRequiredViewAsType(source, R.id.recycler_quanYi, "field 'recyclerQuanYi'", RecyclerView.class);
    target.layoutQuanYi = Utils.findRequiredViewAsType(source, R.id.layout_quanYi, "field 'layoutQuanYi'", LinearLayout.class);
    // Only presence is required here, not a type, since only setOnClickListener is called. The
    // quoted text names the handler for the exception message if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_custom_message, "method 'onClick'");
    viewCustomMessage = view;
    // ButterKnife's debouncing listener drops further clicks until its re-enable step posted to
    // the main thread has run. All five listeners call the same onClick, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_growth_value, "method 'onClick'");
    viewGrowthValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car, "method 'onClick'");
    viewCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit, "method 'onClick'");
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_image, "method 'onClick'");
    viewRightImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Throws on a second call. Otherwise it nulls the activity's view fields, then detaches the five
   * listeners.
   */
  @Override
  public void unbind() {
    CardDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtState = null;
    target.txtNum = null;
    target.txtTime = null;
    target.txtTime1 = null;
    target.txtShop = null;
    target.etComment = null;
    target.txtCustomName = null;
    target.txtGrowthValue = null;
    target.txtCar = null;
    target.recyclerProject = null;
    target.layoutProject = null;
    target.recyclerPart = null;
    target.layoutPart = null;
    target.recyclerQuanYi = null;
    target.layoutQuanYi = null;

    // Each anonymous listener holds the activity. The listeners are removed before the stored
    // views are dropped, so the views no longer lead back to the activity.
    viewCustomMessage.setOnClickListener(null);
    viewCustomMessage = null;
    viewGrowthValue.setOnClickListener(null);
    viewGrowthValue = null;
    viewCar.setOnClickListener(null);
    viewCar = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewRightImage.setOnClickListener(null);
    viewRightImage = null;
  }
}
