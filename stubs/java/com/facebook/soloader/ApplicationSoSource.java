// Stand-in for com.facebook.soloader.ApplicationSoSource.
package com.facebook.soloader;

public class ApplicationSoSource {
    // true when the application so source was refreshed
    public boolean checkAndMaybeUpdate() {
        return false;
    }
}
