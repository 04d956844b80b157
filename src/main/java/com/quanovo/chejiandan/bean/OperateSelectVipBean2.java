/*
 * Holds a list of selectable entries in Items, with TotalSize as an int kept separately from
 * Items.size(), so the two can differ. Each ItemsBean carries read-only id, name, phone and canUse
 * values, a checked flag and a list of OperateSelectVipChildBean lines.
 */
package com.quanovo.chejiandan.bean;

import java.util.List;

public class OperateSelectVipBean2 {

    private List<ItemsBean> Items;
    private int TotalSize;

    public List<ItemsBean> getItems() {
        return Items;
    }

    public int getTotalSize() {
        return TotalSize;
    }

    public static class ItemsBean {
        private String id;
        private String name;
        /**
         * canUse has only a getter, while checked has a setter, so checked is the selection flag a
         * caller toggles; both start false.
         */
        private boolean canUse;
        private String mobilePhone;
        private boolean checked;
        private List<OperateSelectVipChildBean> childList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isCanUse() {
            return canUse;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public List<OperateSelectVipChildBean> getChildList() {
            return childList;
        }

        /**
         * Stores the given list reference, so child lines can be attached after the entry is built
         * and later edits to that list show through.
         */
        public void setChildList(List<OperateSelectVipChildBean> childList) {
            this.childList = childList;
        }
    }
}
