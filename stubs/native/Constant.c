/*
 * STAND-IN for libConstant, the native library that holds the key com.solbedor.William.getKingKey()
 * returns for signing requests. The real library is not part of this project: this one returns the
 * key from the KINGCLIENT_KEY environment variable (set by the test and start settings), or null.
 */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL Java_com_solbedor_William_getKingKey(JNIEnv *env, jclass cls)
{
    const char *key = getenv("KINGCLIENT_KEY");
    return key == NULL ? NULL : (*env)->NewStringUTF(env, key);
}
