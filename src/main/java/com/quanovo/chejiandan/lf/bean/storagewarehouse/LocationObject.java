/*
 * Gson target for one storage location: the deposit sheets at it, the state and description of the
 * space, and the tyres stored there. SheetList adds nothing to TrieDepositItemObject, so a sheet
 * here parses exactly like a deposit list item.
 */
package com.quanovo.chejiandan.lf.bean.storagewarehouse;

import java.util.List;

public class LocationObject {

    private List<SheetList> sheetList;
    private SpaceInfo spaceInfo;
    private List<TireDetailList> tireDetailList;

    public List<SheetList> getSheetList() {
        return sheetList;
    }

    public SpaceInfo getSpaceInfo() {
        return spaceInfo;
    }

    public List<TireDetailList> getTireDetailList() {
        return tireDetailList;
    }

    public static class SheetList extends TrieDepositItemObject {
    }

    public static class SpaceInfo {
        /**
         * state is a primitive, so a reply without it reads as 0 rather than null.
         */
        private int state;
        private String describe;

        public int getState() {
            return state;
        }

        public String getDescribe() {
            return describe;
        }
    }

    /**
     * All seven fields are strings with getters only, left null when the reply omits them.
     */
    public static class TireDetailList {
        private String sheetCode;
        private String id;
        private String plateNumber;
        private String sheetDetailId;
        private String brand;
        private String size;
        private String areaId;

        public String getSheetCode() {
            return sheetCode;
        }

        public String getId() {
            return id;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getSheetDetailId() {
            return sheetDetailId;
        }

        public String getBrand() {
            return brand;
        }

        public String getSize() {
            return size;
        }

        public String getAreaId() {
            return areaId;
        }
    }
}
