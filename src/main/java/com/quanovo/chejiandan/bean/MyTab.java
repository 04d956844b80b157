package com.quanovo.chejiandan.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab of the parts-mall bottom bar: its title and its selected and unselected icons.
 */
public class MyTab implements CustomTabEntity {

    private String title;
    private int selectedIcon;
    private int unSelectedIcon;

    public MyTab(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
