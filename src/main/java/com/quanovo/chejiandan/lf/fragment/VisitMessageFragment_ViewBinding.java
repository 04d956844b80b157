/*
 * Binds VisitMessageFragment's view fields to the views of a given layout using ButterKnife, and
 * clears them again. The constructor looks up each field's view by resource ID and casts it to the
 * field's type. unbind sets every field back to null and detaches the target, so it may run only
 * once per binding.
 */
package com.quanovo.chejiandan.lf.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;

public class VisitMessageFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it is cleared to null by unbind, which is how a second unbind is detected.
   */
  private VisitMessageFragment target;

  public VisitMessageFragment_ViewBinding(VisitMessageFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to be present and of the given type; otherwise the binding
    // fails at once, and the message names the field.
    target.txt_create_time = Utils.findRequiredViewAsType(source, R.id.txt_create_time, "field 'txt_create_time'", TextView.class);
    target.txt_visit_people = Utils.findRequiredViewAsType(source, R.id.txt_visit_people, "field 'txt_visit_people'", TextView.class);
    target.txt_code = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txt_code'", TextView.class);
    target.txt_biz_type = Utils.findRequiredViewAsType(source, R.id.txt_biz_type, "field 'txt_biz_type'", TextView.class);
    target.txt_visit_people_name = Utils.findRequiredViewAsType(source, R.id.txt_visit_people_name, "field 'txt_visit_people_name'", TextView.class);
    // The field is bound to the resource ID txt_visit_state1, which differs from the field's name.
    target.txt_visit_state = Utils.findRequiredViewAsType(source, R.id.txt_visit_state1, "field 'txt_visit_state'", TextView.class);
    target.txt_average = Utils.findRequiredViewAsType(source, R.id.txt_average, "field 'txt_average'", TextView.class);
    target.layout_average = Utils.findRequiredViewAsType(source, R.id.layout_average, "field 'layout_average'", LinearLayout.class);
    target.txt_first_visit_day = Utils.findRequiredViewAsType(source, R.id.txt_first_visit_day, "field 'txt_first_visit_day'", TextView.class);
    target.txt_next_visit_day = Utils.findRequiredViewAsType(source, R.id.txt_next_visit_day, "field 'txt_next_visit_day'", TextView.class);
    target.txt_last_visit_day = Utils.findRequiredViewAsType(source, R.id.txt_last_visit_day, "field 'txt_last_visit_day'", TextView.class);
    target.txt_visit_shop = Utils.findRequiredViewAsType(source, R.id.txt_visit_shop, "field 'txt_visit_shop'", TextView.class);
    target.txt_shop = Utils.findRequiredViewAsType(source, R.id.txt_shop, "field 'txt_shop'", TextView.class);
    target.fragment_visit_message_list = Utils.findRequiredViewAsType(source, R.id.fragment_visit_message_list, "field 'fragment_visit_message_list'", RecyclerView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.img_question = Utils.findRequiredViewAsType(source, R.id.img_question, "field 'img_question'", ImageView.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    target.layout_old = Utils.findRequiredViewAsType(source, R.id.layout_old, "field 'layout_old'", LinearLayout.class);
    target.layout_new = Utils.findRequiredViewAsType(source, R.id.layout_new, "field 'layout_new'", LinearLayout.class);
    target.edt_comment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edt_comment'", EditText.class);
  }

  @Override
  public void unbind() {
    VisitMessageFragment target = this.target;
    // A second call finds no target and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old views once they are unbound.
    target.txt_create_time = null;
    target.txt_visit_people = null;
    target.txt_code = null;
    target.txt_biz_type = null;
    target.txt_visit_people_name = null;
    target.txt_visit_state = null;
    target.txt_average = null;
    target.layout_average = null;
    target.txt_first_visit_day = null;
    target.txt_next_visit_day = null;
    target.txt_last_visit_day = null;
    target.txt_visit_shop = null;
    target.txt_shop = null;
    target.fragment_visit_message_list = null;
    target.list = null;
    target.tv_question = null;
    target.tv_score = null;
    target.img_question = null;
    target.ll_history = null;
    target.layout_old = null;
    target.layout_new = null;
    target.edt_comment = null;
  }
}
