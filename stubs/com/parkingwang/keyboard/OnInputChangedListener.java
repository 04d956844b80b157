// Stand-in for the unserved parkingwang vehicle-keyboard library: told of each edit of the plate number,
// of its completion, and of a switch to the user's own keyboard.
package com.parkingwang.keyboard;

public interface OnInputChangedListener {

    void onChanged(String number, boolean isCompleted);

    void onCompleted(String number, boolean isAutoCompleted);

    void onCustomize();
}
