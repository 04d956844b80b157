/*
 * Manages one app-wide ProgressDialog held in a static field and bound to the activity that showed
 * it. The shorter overloads fill in a default message and cancelability, then delegate to the full
 * showProgressDialog. That method reuses the dialog for the same owner activity and replaces it
 * for a different one. The two cancel methods close the dialog and clear the static reference.
 */
package com.quanovo.chejiandan.lf.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

public class HProgressDialogUtils {
	private final static String TAG = HProgressDialogUtils.class.getSimpleName();
	/**
	 * At most one dialog exists at a time; it is null after a successful cancel and non-null while
	 * a dialog may be showing.
	 */
	private static ProgressDialog sCircleProgressDialog;

	/**
	 * Throwing here keeps the class usable only through its static methods.
	 */
	private HProgressDialogUtils() {
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	public static void showProgressDialog(Activity activity) {
		// Overloads without a listener are not cancelable; the ones that take a listener pass
		// true.
		showProgressDialog(activity, "加载中", false, null);
	}

	public static void showProgressDialog(Activity activity,
	                                      DialogInterface.OnCancelListener listener) {
		showProgressDialog(activity, "加载中", true, listener);
	}

	/**
	 * show circleProgressDialog
	 *
	 * @param msgTxt
	 */
	public static void showProgressDialog(Activity activity,
	                                      String msgTxt) {
		showProgressDialog(activity, msgTxt, false, null);
	}

	public static void showProgressDialog(Activity activity,
	                                      String msgTxt, DialogInterface.OnCancelListener listener) {
		showProgressDialog(activity, msgTxt, true, listener);
	}

	/**
	 * show circleProgressDialog
	 *
	 * @param msgTxt
	 */
	public static void showProgressDialog(Activity activity,
	                                      String msgTxt, boolean isCanCancel, DialogInterface.OnCancelListener listener) {
		// Skips showing a dialog for a missing activity or one that is being torn down.
		if (activity == null || activity.isFinishing()) {
			return;
		}

		if (null == sCircleProgressDialog) {
			sCircleProgressDialog = new ProgressDialog(activity);
			sCircleProgressDialog.setMessage(msgTxt);
			sCircleProgressDialog.setOwnerActivity(activity);
			sCircleProgressDialog.setOnCancelListener(listener);
			sCircleProgressDialog.setCancelable(isCanCancel);
		} else {
			// For the same owner, only the message, cancelability and listener are updated and the
			// existing dialog is kept.
			if (activity.equals(sCircleProgressDialog.getOwnerActivity())) {
				sCircleProgressDialog.setMessage(msgTxt);
				sCircleProgressDialog.setCancelable(isCanCancel);
				sCircleProgressDialog.setOnCancelListener(listener);
			} else {
				// The old dialog belongs to another activity; it is cancelled if showing, and its
				// reference is replaced on the next line either way.
				cancelProgressDialog();
				sCircleProgressDialog = new ProgressDialog(activity);
				sCircleProgressDialog.setMessage(msgTxt);
				sCircleProgressDialog.setCancelable(isCanCancel);
				sCircleProgressDialog.setOwnerActivity(activity);
				sCircleProgressDialog.setOnCancelListener(listener);
			}
		}
		// Keeps a second show() call away from a dialog that is already on screen.
		if (!sCircleProgressDialog.isShowing()) {
			sCircleProgressDialog.show();
		}
	}


	/**
	 * cancel circleProgressDialog
	 */
	public static void cancelProgressDialog(Activity activity) {
		if (null != sCircleProgressDialog) {
			// Acts only when the dialog is showing and owned by exactly this activity instance;
			// otherwise the dialog and its reference are left as they are.
			if (sCircleProgressDialog.isShowing() && sCircleProgressDialog.getOwnerActivity() == activity) {
				sCircleProgressDialog.cancel();
				sCircleProgressDialog = null;
			}
		}
	}

	/**
	 * Cancels whatever dialog is showing, whichever activity owns it.
	 */
	public static void cancelProgressDialog() {
		if (null != sCircleProgressDialog) {
			if (sCircleProgressDialog.isShowing()) {
				sCircleProgressDialog.cancel();
				sCircleProgressDialog = null;
			}
		}
	}
}
