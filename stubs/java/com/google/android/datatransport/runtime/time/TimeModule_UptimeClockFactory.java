// Stand-in for com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory.
package com.google.android.datatransport.runtime.time;

import dagger.internal.Factory;

public final class TimeModule_UptimeClockFactory implements Factory {
    @Override
    public Object get() {
        // A bare Clock, not an uptime clock.
        return new Clock();
    }

    public static final class InstanceHolder {
        public static final TimeModule_UptimeClockFactory INSTANCE = new TimeModule_UptimeClockFactory();
    }
}
