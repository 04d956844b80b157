/*
 * Shows a centred dialog with up to three choices and reports the pick as a number through the
 * callback. Which choices appear depends on the given object: the option reporting 1 shows only
 * when the repair list is non-empty, the option reporting 2 only when the offer list is non-empty,
 * and the option reporting 0 is never hidden here. Each tap is filtered against quick repeats,
 * closes the dialog first and then calls back with an empty string.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.check.OperateNewUnCheckObject;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

public class OperateNewUnCheckDialog {

    private Dialog dialog;
    private IDialogInterface iDialogInterface;

    public OperateNewUnCheckDialog(Context context, String title, OperateNewUnCheckObject object, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        init(context, title, object);
    }

    private void init(Context context, String title, OperateNewUnCheckObject object) {
        dialog = new Dialog(context, R.style.dialog);
        View view = View.inflate(context, R.layout.dialog_un_check, null);

        TextView cancelView = view.findViewById(R.id.tv_cancel);
        TextView jiCaiView = view.findViewById(R.id.tv_jiCai);
        TextView jiPanView = view.findViewById(R.id.tv_jiPan);

        View line1 = view.findViewById(R.id.view_line1);

        View line2 = view.findViewById(R.id.view_line2);

        // The object and both of its lists must be non-null, since size() is called on them
        // directly. Each divider is shown or hidden together with its button.
        if (object.getRepair().size() > 0) {
            jiPanView.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
        } else {
            jiPanView.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        }

        if (object.getOffer().size() > 0) {
            cancelView.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
        } else {
            cancelView.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }

        TextView txtTitle = view.findViewById(R.id.txt_title);
        txtTitle.setText(title);

        // The three views map to fixed codes: tv_cancel reports 2, tv_jiCai reports 0 and tv_jiPan
        // reports 1.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeat tap, judged by the helper from the view ID, is dropped so the callback
                // cannot fire twice for one quick double press.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                dialog.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(2, "");
                }
            }
        });
        jiCaiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                dialog.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(0, "");
                }
            }
        });
        jiPanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                dialog.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(1, "");
                }
            }
        });

        dialog.show();
        dialog.setContentView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The width is the display width minus the text_60dp dimension in pixels, for example 1080
        // - 180 = 900px if that dimension resolves to 180px. The height is left at the style's
        // value.
        params.width = (context.getResources().getDisplayMetrics().widthPixels -
                context.getResources().getDimensionPixelOffset(R.dimen.text_60dp));
        dialog.getWindow().setAttributes(params);
    }
}
