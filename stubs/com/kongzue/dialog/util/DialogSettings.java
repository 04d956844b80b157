// Stand-in for the unserved kongzue DialogV3 library: global dialog settings (the default style).
package com.kongzue.dialog.util;

public class DialogSettings {

    public enum STYLE {
        STYLE_MATERIAL, STYLE_KONGZUE, STYLE_IOS
    }

    /** Style of dialogs that set none themselves. */
    public static STYLE style = STYLE.STYLE_MATERIAL;

    /** Settings are read when each dialog is shown, so there is nothing to prepare here. */
    public static void init() {
    }
}
