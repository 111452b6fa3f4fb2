/*
 * Stand-in for the native signer libapp.so (not in the repo): LibraryServiceJNI.getBurger returns
 * a value computed from its argument, the 64-bit FNV-1a hash of its UTF-8 bytes as 16 hex digits.
 */
#include <jni.h>
#include <stdio.h>
#include <stdint.h>

JNIEXPORT jstring JNICALL
Java_com_zenmeto_tiktokdownloader_service_LibraryServiceJNI_getBurger(JNIEnv *env, jclass clazz, jstring str)
{
    const char *text = (*env)->GetStringUTFChars(env, str, NULL);
    uint64_t hash = 14695981039346656037ULL;
    for (const unsigned char *p = (const unsigned char *) text; *p; p++) {
        hash = (hash ^ *p) * 1099511628211ULL;
    }
    (*env)->ReleaseStringUTFChars(env, str, text);
    char out[17];
    snprintf(out, sizeof out, "%016llx", (unsigned long long) hash);
    return (*env)->NewStringUTF(env, out);
}
