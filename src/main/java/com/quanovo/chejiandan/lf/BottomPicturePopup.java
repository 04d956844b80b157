/*
 * Creating an instance immediately shows a bottom popup with two entries, take photo and pick from
 * album. Each entry passes a "camera" permission check, hands off to CameraUtil, then dismisses
 * the popup. Only the photo branch reports back: the path from takePhoto goes to
 * iDialogInterface.onConfirm.
 */
package com.quanovo.chejiandan.lf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.views.MyBottomPopup;
import com.jph.takephoto.compress.CompressConfig;

import java.util.ArrayList;
import java.util.List;

public class BottomPicturePopup {
    private Context context;
    private IDialogInterface iDialogInterface;
    private CompressConfig compressConfig;
    private boolean isMultiSelect;
    private Activity activity;

    /**
     * Showing happens in the constructor, so constructing the object is enough to open the popup.
     */
    public BottomPicturePopup(Activity activity, Context context, boolean isMultiSelect, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.isMultiSelect = isMultiSelect;
        this.iDialogInterface = iDialogInterface;
        showImagePopWindow(activity, context, isMultiSelect);
    }

    public void showImagePopWindow(Activity activity, Context context, boolean isMultiSelect) {
        compressConfig = new CompressConfig.Builder().setMaxSize(500 * 1024).create();

        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("选择相册");
        MyBottomPopup myBottomPopup = new MyBottomPopup(context, list);
        myBottomPopup.showPopWindow();

        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the list order built above: 0 is the first entry, 1 the second.
                if (position == 0) {//拍照
                    new PermissionsMangerUtils(context, "camera", new PermissionsMangerUtils.IAppPermissionsInterface() {
                        @Override
                        public void onClick() {
                            // The path CameraUtil returns is forwarded with an empty second
                            // argument as soon as takePhoto returns.
                            String path = CameraUtil.takePhoto(activity, context, 18);
                            if (iDialogInterface != null) {
                                iDialogInterface.onConfirm(path, "");
                            }
                            myBottomPopup.dismissPop();
                        }
                    });
                } else if (position == 1) {//选择相册
                    new PermissionsMangerUtils(context, "camera", new PermissionsMangerUtils.IAppPermissionsInterface() {
                        @Override
                        public void onClick() {
                            // The isMultiSelect flag from the constructor is forwarded here; this
                            // branch sends nothing through iDialogInterface.
                            CameraUtil.openGallery(activity, 19, isMultiSelect);
                            myBottomPopup.dismissPop();
                        }
                    });
                }
            }
        });
    }
}
