/*
 * Loads native library app on first use and declares one native string function.
 */
package com.zenmeto.tiktokdownloader.service;

public class LibraryServiceJNI {

    static { System.loadLibrary("app"); }
    public static native String getBurger(String str);

}
