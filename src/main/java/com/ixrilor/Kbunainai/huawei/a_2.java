package com.ixrilor.Kbunainai.huawei;

// Class and native method names are bound to the JNI symbols of the native library.
public class a_2 {

    private static final String libName = "f9e237c06f2a11ea970facde48001122";

    public static final boolean loadNativeLibrary() {
        try {
            System.loadLibrary(libName);
            return true;
        } catch (Exception | UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The native library is loaded before a is called because the native method needs its symbol
     * bound; the load result is ignored.
     */
    public static int initA(String appKey) {
        loadNativeLibrary();
        return a(appKey);
    }

    public native static int a(String appKey);

    public native static int b();

    public static int getCode() {
        return b();
    }
}
