/*
 * Builds and immediately shows a dialog with four tappable text views, one of which can be hidden.
 * The constructor stores the listener and calls init, so creating the object is what displays the
 * dialog. Any tap on the four views closes the dialog and reports a tag for that view through
 * onConfirm.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

public class PartsMallSuccessDialog implements View.OnClickListener {

    private Dialog dialog;

    private IDialogInterface iDialogInterface;

    public PartsMallSuccessDialog(Context context, String title, boolean hasDetail,IDialogInterface listener) {
        this.iDialogInterface = listener;

        init(context,title,hasDetail);
    }

    private void init(final Context context, String title, boolean hasDetail) {
        dialog = new Dialog(context, R.style.customDialog);
        View dialogView = View.inflate(context, R.layout.dialog_parts_sign, null);

        TextView txt_title = dialogView.findViewById(R.id.txt_title);
        TextView txt_todo = dialogView.findViewById(R.id.txt_todo);
        TextView txt_main = dialogView.findViewById(R.id.txt_main);
        TextView txt_detail = dialogView.findViewById(R.id.txt_detail);
        TextView txt_detail1 = dialogView.findViewById(R.id.txt_detail1);
        // hasDetail affects only txt_detail1; the other three views keep their layout visibility.
        if (hasDetail) {
            txt_detail1.setVisibility(View.VISIBLE);
        } else {
            txt_detail1.setVisibility(View.GONE);
        }

        // A null or empty title keeps the layout's own title text.
        if(!TextUtils.isEmpty(title)){
            txt_title.setText(title);
        }

        txt_todo.setOnClickListener(this);
        txt_main.setOnClickListener(this);
        txt_detail.setOnClickListener(this);
        txt_detail1.setOnClickListener(this);

        dialog.show();
        dialog.setContentView(dialogView);
        // Back-key and outside-touch dismissal are both off, and the dialog field is private, so
        // only onClick closes it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is the screen width minus the text_100dp dimension in pixels; for example, 1080 px
        // minus a 300 px offset gives a 780 px wide dialog.
        params.width = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelOffset(R.dimen.text_100dp);
        dialog.getWindow().setAttributes(params);

    }

    @Override
    public void onClick(View view) {
        // A tap that NoDoubleClickUtils flags for this view id is ignored, and the dialog stays
        // open.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        // txt_detail1 has no case, so a tap on it reports an empty tag.
        String toTag = "";
        switch (view.getId()) {
            case R.id.txt_todo:
                //待办
                toTag = "order";
                break;
            case R.id.txt_main:
                toTag = "main";
                break;
            case R.id.txt_detail:
                toTag = "promotion";
                break;
        }

        // The dialog closes before the callback runs, and it closes even when no listener was
        // given.
        dialog.dismiss();
        if(iDialogInterface!=null){
            iDialogInterface.onConfirm("",toTag);
        }

    }
}
