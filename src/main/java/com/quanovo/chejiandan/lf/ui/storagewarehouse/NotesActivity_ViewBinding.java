/*
 * Binds the notes screen by finding nine views by id, storing them in the activity's fields and
 * routing clicks on the delete, play, back and confirm views to the activity's onClick. Each click
 * goes through a debouncing listener. The four clicked views are also kept here, because unbind
 * must detach their listeners after it has nulled the activity's fields.
 */
package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovo.chejiandan.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class NotesActivity_ViewBinding implements Unbinder {
  private NotesActivity target;

  /**
   * Held only so unbind can remove the click listeners; the activity's fields are cleared
   * separately.
   */
  private View llDelView;
  private View llBoView;
  private View layoutGoodsBackView;
  private View rightTextView;

  public NotesActivity_ViewBinding(NotesActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NotesActivity_ViewBinding(final NotesActivity target, View source) {
    this.target = target;

    View view;
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'flowLayout'", TagFlowLayout.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.txt_clean = Utils.findRequiredViewAsType(source, R.id.txt_clean, "field 'txt_clean'", TextView.class);
    target.txt_length = Utils.findRequiredViewAsType(source, R.id.txt_length, "field 'txt_length'", TextView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.ll_voice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
    // ll_del and ll_bo are each found once and used both as a field and as a click source;
    // castView checks the found view against LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_del, "field 'll_del' and method 'onClick'");
    target.ll_del = Utils.castView(view, R.id.ll_del, "field 'll_del'", LinearLayout.class);
    llDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bo, "field 'll_bo' and method 'onClick'");
    target.ll_bo = Utils.castView(view, R.id.ll_bo, "field 'll_bo'", LinearLayout.class);
    llBoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The back and confirm views get no field; they are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.layout_goods_back, "method 'onClick'");
    layoutGoodsBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onClick'");
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    NotesActivity target = this.target;
    // Calling unbind twice throws; the first call nulls target before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
    target.et_input = null;
    target.txt_clean = null;
    target.txt_length = null;
    target.txt_name = null;
    target.image = null;
    target.ll_voice = null;
    target.ll_del = null;
    target.ll_bo = null;

    // Each listener captures the activity, so it is removed to stop the views from holding on to
    // the activity after unbind.
    llDelView.setOnClickListener(null);
    llDelView = null;
    llBoView.setOnClickListener(null);
    llBoView = null;
    layoutGoodsBackView.setOnClickListener(null);
    layoutGoodsBackView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
