// Stand-in for the unserved Luban image-compression library: the outcome of compressing one image.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
