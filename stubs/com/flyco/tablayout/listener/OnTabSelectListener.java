// Stand-in for the unserved FlycoTabLayout library (com.flyco.tablayout): told when a tab is clicked.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
