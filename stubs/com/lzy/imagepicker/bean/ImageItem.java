// Stand-in for the unserved ImagePicker library (com.lzy.imagepicker): one picked image, by its file path.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
