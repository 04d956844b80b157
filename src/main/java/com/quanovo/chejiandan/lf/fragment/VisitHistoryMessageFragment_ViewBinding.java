/*
 * Binds the visit history fragment's list and its empty-state layout by resource id. unbind()
 * nulls both fields, and a second unbind() call throws.
 */
package com.quanovo.chejiandan.lf.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;

public class VisitHistoryMessageFragment_ViewBinding implements Unbinder {
  private VisitHistoryMessageFragment target;

  public VisitHistoryMessageFragment_ViewBinding(VisitHistoryMessageFragment target, View source) {
    this.target = target;

    // The field named recyclerView is looked up under the id fragment_visit_history_message_list.
    // A missing or mismatched view raises an exception that names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_visit_history_message_list, "field 'recyclerView'", RecyclerView.class);
    target.ll_his = Utils.findRequiredViewAsType(source, R.id.ll_his, "field 'll_his'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VisitHistoryMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ll_his = null;
  }
}
