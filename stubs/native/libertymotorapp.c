/*
 * Stand-in for the app's own native library "libertymotorapp", which is not in the tree.
 * It returns plain values with no hidden text: the package name and the app's label, "0" for the
 * client and channel ids, an empty licence key and password; analytics are off and the logging
 * status call does nothing. The build compiles it with gcc for the machine it runs on.
 */
#include <jni.h>

static jstring str(JNIEnv *env, const char *s) { return (*env)->NewStringUTF(env, s); }

JNIEXPORT jstring JNICALL Java_mobile_quick_quote_MotorApplication_appName(JNIEnv *env, jobject self) { return str(env, "Liberty Motor"); }
JNIEXPORT jstring JNICALL Java_mobile_quick_quote_MotorApplication_appPackageName(JNIEnv *env, jobject self) { return str(env, "com.libertymotorapp"); }
JNIEXPORT jstring JNICALL Java_mobile_quick_quote_MotorApplication_channelLicenseKey(JNIEnv *env, jobject self) { return str(env, ""); }
JNIEXPORT jstring JNICALL Java_mobile_quick_quote_MotorApplication_clientId(JNIEnv *env, jobject self) { return str(env, "0"); }
JNIEXPORT jstring JNICALL Java_mobile_quick_quote_MotorApplication_channelId(JNIEnv *env, jobject self) { return str(env, "0"); }
JNIEXPORT jstring JNICALL Java_mobile_quick_quote_MotorApplication_password(JNIEnv *env, jobject self) { return str(env, ""); }

JNIEXPORT void JNICALL Java_mobile_quick_quote_SplashScreen_getLoggingStatus(JNIEnv *env, jobject self) { }
JNIEXPORT jstring JNICALL Java_mobile_quick_quote_SplashScreen_initAnalytics(JNIEnv *env, jclass cls) { return str(env, ""); }
JNIEXPORT jboolean JNICALL Java_mobile_quick_quote_SplashScreen_checkAnalyticsEnabled(JNIEnv *env, jclass cls) { return JNI_FALSE; }
