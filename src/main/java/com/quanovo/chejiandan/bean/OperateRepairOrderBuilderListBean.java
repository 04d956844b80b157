/*
 * Holds a two-level list of groups. Each group has an id, a name, a worker name string and a list
 * of sub-entries, and each sub-entry has its own id and name. The outer classes have only getters,
 * while SubBean alone has setters. So sub-entries can be built or edited by callers, but the outer
 * levels are read only through this class's methods.
 */
package com.quanovo.chejiandan.bean;

import java.util.List;

public class OperateRepairOrderBuilderListBean {

    private List<ListBean> list;

    /**
     * Returns the stored list itself, so a change a caller makes through it shows up in this
     * object. The list is null if never written.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String name;
        private String workerNameGroup;
        private List<SubBean> sub;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getWorkerNameGroup() {
            return workerNameGroup;
        }

        public List<SubBean> getSub() {
            return sub;
        }

        /**
         * The only level with setters. A caller can create an empty entry and fill its id and name
         * one call at a time, and each setter simply overwrites the previous value.
         */
        public static class SubBean {

            private String id;
            private String name;

            public void setId(String id) {
                this.id = id;
            }

            public String getId() {
                return id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getName() {
                return name;
            }
        }
    }
}
