/*
 * Pairs a car-model description, held in CarModelInfoBean, with a single text value. Every field
 * is reachable only through a getter, so the object is filled from outside by reflection and read
 * back unchanged. Nothing is parsed, checked or derived.
 */
package com.quanovo.chejiandan.bean;

public class OperateVINMoreCarModelChangeBean {

    /**
     * carModelInfo is null when no nested object was supplied, so callers should check it before
     * reading any model field.
     */
    private CarModelInfoBean carModelInfo;
    private String value;

    public CarModelInfoBean getCarModelInfo() {
        return carModelInfo;
    }

    public String getValue() {
        return value;
    }

    /**
     * Plain model attributes such as brand, series, engine, displacement, years, guide price and
     * transmission, all as text even where numeric, so year and price comparisons need parsing
     * first.
     */
    public static class CarModelInfoBean {

        private String brand;
        private String carModel;
        private String carSeries;
        private String chassisNum;
        private String cylinderNum;
        private String discontinuationYear;
        private String displacement;
        private String drivingForm;
        private String engineModel;
        private String guidePrice;
        /**
         * logo is plain text like every other field here; nothing in the class loads or validates
         * it.
         */
        private String logo;
        private String manufactor;
        private String modelYear;
        private String NLevelID;
        private String productionYear;
        private String salesName;
        private String transmissionType;

        public String getBrand() {
            return brand;
        }

        public String getCarModel() {
            return carModel;
        }

        public String getCarSeries() {
            return carSeries;
        }

        public String getChassisNum() {
            return chassisNum;
        }

        public String getCylinderNum() {
            return cylinderNum;
        }

        public String getDiscontinuationYear() {
            return discontinuationYear;
        }

        public String getDisplacement() {
            return displacement;
        }

        public String getDrivingForm() {
            return drivingForm;
        }

        public String getEngineModel() {
            return engineModel;
        }

        public String getGuidePrice() {
            return guidePrice;
        }

        public String getLogo() {
            return logo;
        }

        public String getManufactor() {
            return manufactor;
        }

        public String getModelYear() {
            return modelYear;
        }

        public String getNLevelID() {
            return NLevelID;
        }

        public String getProductionYear() {
            return productionYear;
        }

        public String getSalesName() {
            return salesName;
        }

        public String getTransmissionType() {
            return transmissionType;
        }
    }
}
