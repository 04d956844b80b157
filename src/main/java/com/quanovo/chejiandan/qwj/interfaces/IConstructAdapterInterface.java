/*
 * Callback for row state changes and typed row clicks, keyed by position.
 */
package com.quanovo.chejiandan.qwj.interfaces;

public interface IConstructAdapterInterface {
    void onItemStateChange(int position,int state);
    void onItemClick(int position,int type);
}
