/*
 * Callback that receives a list of cloud image infos once an update finishes.
 */
package com.quanovo.chejiandan.qwj.interfaces;

import java.util.List;

public interface IUpdateImageInterface {
    public void onUpdateFinish(List<?> cloudImageInfos);
}
