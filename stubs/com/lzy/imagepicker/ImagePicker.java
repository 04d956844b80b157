// Stand-in for the unserved ImagePicker library (com.lzy.imagepicker): the picker's settings (one shared instance that
// ui.ImageGridActivity reads) and the result code and extra under which it returns its picked images (an
// ArrayList<ImageItem>).
package com.lzy.imagepicker;

public class ImagePicker {
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final int RESULT_CODE_ITEMS = 1004;

    private static final ImagePicker INSTANCE = new ImagePicker();
    boolean multiMode = true;
    boolean crop;
    int selectLimit = 9;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public boolean multiModeOn() {
        return multiMode;
    }

    public int selectLimit() {
        return selectLimit;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }
}
