// Stand-in for OneSignal's job bundle (BundleCompat, made-up name).
package com.onesignal;

public interface i_2 {
    boolean b();
    Long d();
    boolean g();
    Object i();
    Integer k();
    String l(String key);
    void n(Long timestamp);
    void o(String payload);
}
