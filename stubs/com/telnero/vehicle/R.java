// Stand-in for the vendor OCR SDK's own resource class: its names point at the app's resources of the same
// names (com.quanovo.chejiandan.R), which hold the SDK screens' layouts, ids, images and texts.
package com.telnero.vehicle;

public final class R {

    public static final class layout {
        public static final int activity_vehicle_camera = com.quanovo.chejiandan.R.layout.activity_vehicle_camera;
        public static final int activity_vehicle_scan = com.quanovo.chejiandan.R.layout.activity_vehicle_scan;
    }

    public static final class id {
        public static final int avc_frame_layout = com.quanovo.chejiandan.R.id.avc_frame_layout;
        public static final int avc_ib_photograph = com.quanovo.chejiandan.R.id.avc_ib_photograph;
        public static final int avc_iv_flashlight = com.quanovo.chejiandan.R.id.avc_iv_flashlight;
        public static final int avc_ll_album = com.quanovo.chejiandan.R.id.avc_ll_album;
        public static final int avc_ll_bottom = com.quanovo.chejiandan.R.id.avc_ll_bottom;
        public static final int avc_ll_flashlight = com.quanovo.chejiandan.R.id.avc_ll_flashlight;
        public static final int avc_rl_group = com.quanovo.chejiandan.R.id.avc_rl_group;
        public static final int avc_srv_view = com.quanovo.chejiandan.R.id.avc_srv_view;
        public static final int avc_tv_tishi = com.quanovo.chejiandan.R.id.avc_tv_tishi;
        public static final int avs_frame_layout = com.quanovo.chejiandan.R.id.avs_frame_layout;
        public static final int avs_iv_flashlight = com.quanovo.chejiandan.R.id.avs_iv_flashlight;
        public static final int avs_iv_scanline = com.quanovo.chejiandan.R.id.avs_iv_scanline;
        public static final int avs_ll_flashlight = com.quanovo.chejiandan.R.id.avs_ll_flashlight;
        public static final int avs_radiogroup = com.quanovo.chejiandan.R.id.avs_radiogroup;
        public static final int avs_rb_deputy = com.quanovo.chejiandan.R.id.avs_rb_deputy;
        public static final int avs_rb_front = com.quanovo.chejiandan.R.id.avs_rb_front;
        public static final int avs_srv_view = com.quanovo.chejiandan.R.id.avs_srv_view;
        public static final int avs_tv_tishi = com.quanovo.chejiandan.R.id.avs_tv_tishi;
        public static final int evtl_title_ib_back = com.quanovo.chejiandan.R.id.evtl_title_ib_back;
        public static final int evtl_title_tv_head = com.quanovo.chejiandan.R.id.evtl_title_tv_head;
        public static final int vehicle_lic_tip = com.quanovo.chejiandan.R.id.vehicle_lic_tip;
        public static final int vehicle_root_layout = com.quanovo.chejiandan.R.id.vehicle_root_layout;
        public static final int vehicle_title_layout = com.quanovo.chejiandan.R.id.vehicle_title_layout;
    }

    public static final class drawable {
        public static final int vehicle_camera_tishibg_shape = com.quanovo.chejiandan.R.drawable.vehicle_camera_tishibg_shape;
        public static final int vehicle_tip_red_shape = com.quanovo.chejiandan.R.drawable.vehicle_tip_red_shape;
    }

    public static final class mipmap {
        public static final int vehicle_flash_off = com.quanovo.chejiandan.R.mipmap.vehicle_flash_off;
        public static final int vehicle_flash_on = com.quanovo.chejiandan.R.mipmap.vehicle_flash_on;
    }

    public static final class string {
        public static final int ocr_vl_error = com.quanovo.chejiandan.R.string.ocr_vl_error;
    }
}
