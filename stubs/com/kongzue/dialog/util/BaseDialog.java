// Stand-in for the unserved kongzue DialogV3 library: base of the dialogs, handed to button listeners.
package com.kongzue.dialog.util;

public abstract class BaseDialog {

    protected DialogSettings.STYLE style = DialogSettings.style;
    protected boolean cancelable = true;

    public abstract void doDismiss();
}
