// Plain stand-in for the vendor vehicle-licence OCR SDK's result extras: the Intent keys its screens use.
package com.telnero.vehicle.model;

public class VehicleOcrKeyDatas {

    public static final String RECOG_TYPE = "recogType";
    public static final String RECOG_CODE = "recogCode";
    public static final String RECOG_RESULT_HASHMAP = "recogResultHashMap";
    public static final String IMAGE_PATH = "imagePath";
    public static final String CROP_PATH = "cropPath";
}
