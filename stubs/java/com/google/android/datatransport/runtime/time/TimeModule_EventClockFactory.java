// Stand-in for com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory.
package com.google.android.datatransport.runtime.time;

import dagger.internal.Factory;

public final class TimeModule_EventClockFactory implements Factory {
    @Override
    public Object get() {
        // A bare Clock, not a wall-time clock.
        return new Clock();
    }

    public static final class InstanceHolder {
        public static final TimeModule_EventClockFactory INSTANCE = new TimeModule_EventClockFactory();
    }
}
