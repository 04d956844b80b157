/* Plain stand-in for the vendor OCR SDK's native engines (libAndroidPlate, libAndroidVLCard), which are not here:
 * the engines' init answers -10 ("识别引擎未加载"), so the scan screens show that instead of recognising; uninit
 * does nothing. Only the init and uninit entry points are given: the screens call nothing else unless init is 0.
 * build/resources.sh compiles it once for each library name into target/native. */
#include <jni.h>

JNIEXPORT jint JNICALL Java_com_telnero_plate_PlateAPI_ETInitPlateKernal(JNIEnv *env, jobject self, jstring path,
        jstring license_path, jstring plate_number, jint condition_number, jint plate_type, jobject tm, jobject context) {
    return -10;
}

JNIEXPORT jint JNICALL Java_com_telnero_plate_PlateAPI_ETInitPlateKernalTF(JNIEnv *env, jobject self, jstring path,
        jstring license_path) {
    return -10;
}

JNIEXPORT void JNICALL Java_com_telnero_plate_PlateAPI_ETUnInitPlateKernal(JNIEnv *env, jobject self) {
}

JNIEXPORT jint JNICALL Java_com_telnero_VL_VLCardAPI_VLKernalInit(JNIEnv *env, jobject self, jstring license_path,
        jstring mcode, jstring m_license, jint cap_width, jint cap_height, jobject tm, jobject context) {
    return -10;
}

JNIEXPORT void JNICALL Java_com_telnero_VL_VLCardAPI_VLKernalUnInit(JNIEnv *env, jobject self) {
}
