/*
 * Callback for an adapter row being clicked, or its item changed, by position.
 */
package com.quanovo.chejiandan.qwj.interfaces;

public interface IAdapterItemInterface {
    void onItemClick(int position);
    void onItemChanged(int position,Object positionItem);
}
