// Stand-in for com.facebook.soloader.SoLoader: loads through System.loadLibrary.
package com.facebook.soloader;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class SoLoader {
    public static final ReentrantReadWriteLock sSoSourcesLock = new ReentrantReadWriteLock();
    // the so sources; set by init, null until then
    public static volatile Object[] sSoSources;
    public static int sSoSourcesVersion;
    public static ApplicationSoSource sApplicationSoSource;
    // libraries that are not loaded through System.loadLibrary
    public static final Set<String> sLoadedLibraries = new HashSet<>();

    public static boolean loadLibraryBySoNameImpl(String mappedName, String shortName, int flags, Object threadPolicy) {
        System.loadLibrary(shortName);
        return true;
    }
}
