// Stand-in for the unserved Android-PickerView library: called with the picker when it closes.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {

    void onDismiss(Object o);
}
