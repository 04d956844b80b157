// Stand-in for the unserved Android-PickerView/WheelView library: the item source a WheelView shows.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
