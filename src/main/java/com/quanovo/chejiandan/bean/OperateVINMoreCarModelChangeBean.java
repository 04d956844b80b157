package com.quanovo.chejiandan.bean;

public class OperateVINMoreCarModelChangeBean {

    private CarModelInfoBean CarModelInfo;
    private String Value;

    public CarModelInfoBean getCarModelInfo() {
        return CarModelInfo;
    }

    public String getValue() {
        return Value;
    }

    public static class CarModelInfoBean {

        private String Brand;
        private String CarModel;
        private String CarSeries;
        private String ChassisNum;
        private String CylinderNum;
        private String DiscontinuationYear;
        private String Displacement;
        private String DrivingForm;
        private String EngineModel;
        private String GuidePrice;
        private String Logo;
        private String Manufactor;
        private String ModelYear;
        private String NLevelID;
        private String ProductionYear;
        private String SalesName;
        private String TransmissionType;

        public String getBrand() {
            return Brand;
        }

        public String getCarModel() {
            return CarModel;
        }

        public String getCarSeries() {
            return CarSeries;
        }

        public String getChassisNum() {
            return ChassisNum;
        }

        public String getCylinderNum() {
            return CylinderNum;
        }

        public String getDiscontinuationYear() {
            return DiscontinuationYear;
        }

        public String getDisplacement() {
            return Displacement;
        }

        public String getDrivingForm() {
            return DrivingForm;
        }

        public String getEngineModel() {
            return EngineModel;
        }

        public String getGuidePrice() {
            return GuidePrice;
        }

        public String getLogo() {
            return Logo;
        }

        public String getManufactor() {
            return Manufactor;
        }

        public String getModelYear() {
            return ModelYear;
        }

        public String getNLevelID() {
            return NLevelID;
        }

        public String getProductionYear() {
            return ProductionYear;
        }

        public String getSalesName() {
            return SalesName;
        }

        public String getTransmissionType() {
            return TransmissionType;
        }
    }
}
