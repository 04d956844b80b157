// Stand-in for the unserved Android-PickerView/WheelView library: called with the index a WheelView settles on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
