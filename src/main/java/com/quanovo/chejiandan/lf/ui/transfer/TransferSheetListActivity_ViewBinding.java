/*
 * Binds the four view fields of TransferSheetListActivity to their views by id and clears them on
 * unbind. The one-argument form searches the window's decor view, so it needs the activity's
 * layout to be set already. A missing id or a wrong view type fails at binding time.
 */
package com.quanovo.chejiandan.lf.ui.transfer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class TransferSheetListActivity_ViewBinding implements Unbinder {
  private TransferSheetListActivity target;

  public TransferSheetListActivity_ViewBinding(TransferSheetListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransferSheetListActivity_ViewBinding(TransferSheetListActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.transfer_sheet_list_view_title, "field 'titleView'", MyTitleBar.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.edt_transfer_sheet_input, "field 'input'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.transfer_sheet_list, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.layout_transfer_sheet_refresh, "field 'springView'", SpringView.class);
  }

  @Override
  public void unbind() {
    TransferSheetListActivity target = this.target;
    // Calling unbind twice throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.input = null;
    target.recyclerView = null;
    target.springView = null;
  }
}
