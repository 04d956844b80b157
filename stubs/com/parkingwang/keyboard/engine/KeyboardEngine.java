// Stand-in for the unserved parkingwang vehicle-keyboard library: which keys the plate keyboard offers.
package com.parkingwang.keyboard.engine;

public class KeyboardEngine {

    static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领";
    static final String LETTERS_DIGITS = "1234567890QWERTYUPASDFGHJKLZXCVBNM";
    static final String LAST = "学警港澳挂领";

    private boolean hideOKKey = true;

    public void setHideOKKey(boolean hideOKKey) {
        this.hideOKKey = hideOKKey;
    }

    public boolean isHideOKKey() {
        return hideOKKey;
    }

    /** Keys for the cell at index of a plate of length size: a province first, then letters and digits. */
    public String keysFor(int index, int size) {
        if (index == 0) return PROVINCES;
        if (index == 1) return LETTERS_DIGITS.substring(10);
        return index == size - 1 && size == 7 ? LETTERS_DIGITS + LAST : LETTERS_DIGITS;
    }
}
