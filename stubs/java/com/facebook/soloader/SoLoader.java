// Stand-in for com.facebook.soloader.SoLoader: loads through System.loadLibrary.
package com.facebook.soloader;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class SoLoader {
    public static final ReentrantReadWriteLock c = new ReentrantReadWriteLock();
    // the so sources; set by init, null until then
    public static volatile Object[] d;
    public static int e;
    public static Source g;
    // libraries that are not loaded through System.loadLibrary
    public static final Set<String> h = new HashSet<>();

    public static boolean d(String mappedName, String shortName, int flags, Object threadPolicy) {
        System.loadLibrary(shortName);
        return true;
    }

    public static class Source {
        // true when the application so source was refreshed
        public boolean c() {
            return false;
        }
    }
}
