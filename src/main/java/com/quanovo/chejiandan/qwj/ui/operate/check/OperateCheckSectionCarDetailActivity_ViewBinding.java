/*
 * Wires OperateCheckSectionCarDetailActivity's fields to its layout views by id and sends clicks
 * on the add-remarks icon and the save text to the activity's onClick. The add-remarks icon is
 * both a field and a click target, so one lookup serves both. Unbind nulls the fields and detaches
 * the two listeners, and it may run only once.
 */
package com.quanovo.chejiandan.qwj.ui.operate.check;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyGridView;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.quanovo.chejiandan.views.flowlayout.FlowLayout;
import com.quanovo.chejiandan.views.marker.ImageDotLayout;

public class OperateCheckSectionCarDetailActivity_ViewBinding implements Unbinder {
  private OperateCheckSectionCarDetailActivity target;

  private View view2131296897;

  private View view2131300259;

  /**
   * The activity's content view must be set before this, since all lookups search the decor view.
   */
  public OperateCheckSectionCarDetailActivity_ViewBinding(OperateCheckSectionCarDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperateCheckSectionCarDetailActivity_ViewBinding(
      final OperateCheckSectionCarDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.carimgLayout = Utils.findRequiredViewAsType(source, R.id.layout_carimg, "field 'carimgLayout'", ImageDotLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.layout_flow, "field 'flowLayout'", FlowLayout.class);
    target.harmLayout = Utils.findRequiredViewAsType(source, R.id.layout_harm, "field 'harmLayout'", RadioGroup.class);
    target.remarksLayout = Utils.findRequiredViewAsType(source, R.id.layout_remarks, "field 'remarksLayout'", LinearLayout.class);
    target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
    // The description names both the field and the method, so a missing id reports both uses in
    // one error.
    view = Utils.findRequiredView(source, R.id.img_add_remarks, "field 'addImg' and method 'onClick'");
    // Throws if the view found under this id is not an ImageView; the same view object is then
    // stored for listener removal.
    target.addImg = Utils.castView(view, R.id.img_add_remarks, "field 'addImg'", ImageView.class);
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This lookup comes after the click wiring; the order matters only for which missing view is
    // reported first.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
    view2131300259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes a repeated unbind fail fast with IllegalStateException rather
    // than touch cleared fields.
    OperateCheckSectionCarDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.carimgLayout = null;
    target.flowLayout = null;
    target.harmLayout = null;
    target.remarksLayout = null;
    target.remarksEdt = null;
    target.addImg = null;
    target.gridView = null;

    // Detaching the listeners frees the captured activity reference held by the views.
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
    view2131300259.setOnClickListener(null);
    view2131300259 = null;
  }
}
