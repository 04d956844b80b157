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

    public static class SheetList {
        private String plateNumber;
        private String sheetCode;
        private String customerName;
        private String mobilePhone;
        private String spaceEnterCount;

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getSheetCode() {
            return sheetCode;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getSpaceEnterCount() {
            return spaceEnterCount;
        }
    }

    public static class SpaceInfo {
        private int state;
        private String describe;

        public int getState() {
            return state;
        }

        public String getDescribe() {
            return describe;
        }
    }

    public static class TireDetailList {
        private String sheetCode;
        private String id;
        private String plateNumber;
        private String sheetDetailId;
        private String brand;
        private String size;
        private String areaId;
        // TODO other: get ['method'] ['EnterSpaceDetailItem item = adapter.getData().get(pos);', 'list.get(pos).setCode("");']
        // TODO other: size ['method'] ['if (mListItems.size() > 1 && mListItems.size() - 1 == helper.getLayoutPosition())', 'for (int i = 0;i < itemList.size();i ++){']
        // TODO other: add ['method'] ['dataList.add(new EnterSpaceDetailItem());', 'detailItemList.add(itemList.get(i));']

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
