// Stand-in for the unserved Android-PickerView library: WheelTime calls it when any of its wheels moves.
package com.bigkoo.pickerview.listener;

public interface ISelectTimeCallback {

    void onTimeSelectChanged();
}
