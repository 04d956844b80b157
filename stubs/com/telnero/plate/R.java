// Stand-in for the vendor OCR SDK's own resource class: its names point at the app's resources of the same
// names (com.quanovo.chejiandan.R), which hold the SDK screens' layouts, ids, images and texts.
package com.telnero.plate;

public final class R {

    public static final class layout {
        public static final int activity_plate_scan = com.quanovo.chejiandan.R.layout.activity_plate_scan;
    }

    public static final class id {
        public static final int aps_frame_layout = com.quanovo.chejiandan.R.id.aps_frame_layout;
        public static final int aps_iv_flashlight = com.quanovo.chejiandan.R.id.aps_iv_flashlight;
        public static final int aps_iv_scanline = com.quanovo.chejiandan.R.id.aps_iv_scanline;
        public static final int aps_ll_flashlight = com.quanovo.chejiandan.R.id.aps_ll_flashlight;
        public static final int aps_psrv_view = com.quanovo.chejiandan.R.id.aps_psrv_view;
        public static final int aps_seekbar = com.quanovo.chejiandan.R.id.aps_seekbar;
        public static final int aps_tv_cue = com.quanovo.chejiandan.R.id.aps_tv_cue;
        public static final int aps_tv_roll = com.quanovo.chejiandan.R.id.aps_tv_roll;
        public static final int plate_import_recog = com.quanovo.chejiandan.R.id.plate_import_recog;
        public static final int plate_lic_tip = com.quanovo.chejiandan.R.id.plate_lic_tip;
        public static final int seekbar_layout = com.quanovo.chejiandan.R.id.seekbar_layout;
        public static final int title_ib_left = com.quanovo.chejiandan.R.id.title_ib_left;
        public static final int title_rl_layout = com.quanovo.chejiandan.R.id.title_rl_layout;
    }

    public static final class dimen {
        public static final int camera_rect_line_length = com.quanovo.chejiandan.R.dimen.camera_rect_line_length;
        public static final int camera_rect_lint_width = com.quanovo.chejiandan.R.dimen.camera_rect_lint_width;
    }

    public static final class mipmap {
        public static final int flash_light = com.quanovo.chejiandan.R.mipmap.flash_light;
        public static final int flash_light_on = com.quanovo.chejiandan.R.mipmap.flash_light_on;
    }

    public static final class string {
        public static final int ocr_plate_error = com.quanovo.chejiandan.R.string.ocr_plate_error;
    }
}
