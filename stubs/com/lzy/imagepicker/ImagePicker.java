// Stand-in for the unserved ImagePicker library (com.lzy.imagepicker): the result code and extra under which a picker
// returns its picked images (an ArrayList<ImageItem>).
package com.lzy.imagepicker;

public class ImagePicker {
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final int RESULT_CODE_ITEMS = 1004;
}
