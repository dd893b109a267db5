package app.util;

public final class BuildConfig implements EmptyHolderType {
    static final EmptyHolderType INSTANCE = new BuildConfig();
    public static final String LIBRARY_PACKAGE_NAME = "com.alibaba.android.arouter";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
