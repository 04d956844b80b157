/*
 * Callback fired when a dialog is confirmed, carrying a payload and tag.
 */
package com.quanovo.chejiandan.qwj.interfaces;

public interface IDialogInterface {
    void onConfirm(Object object, String tag);
}
