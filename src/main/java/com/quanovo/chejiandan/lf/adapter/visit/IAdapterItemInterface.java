/*
 * Callback contract for reporting an item's changed value or a tap, both by position.
 */
package com.quanovo.chejiandan.lf.adapter.visit;

public interface IAdapterItemInterface {

    void onItemChanged(int position, Object text);
    void onItemClick(int position);

}
