// Stand-in for the unserved Android-PickerView library: told of each date a time wheel scrolls to.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}
