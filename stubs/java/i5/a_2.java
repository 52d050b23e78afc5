// Stand-in for com.facebook.soloader.nativeloader.NativeLoader: c is isInitialized, b init(delegate).
package i5;

public class a_2 {
    static Object delegate;

    public static synchronized boolean c() {
        return delegate != null;
    }

    public static synchronized void b(Object loaderDelegate) {
        delegate = loaderDelegate;
    }
}
