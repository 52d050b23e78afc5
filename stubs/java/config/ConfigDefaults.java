// Stand-in for the transport runtime's event-clock factory (TimeModule_EventClockFactory).
package config;

import dagger.internal.Factory;

public final class ConfigDefaults implements Factory {
    @Override
    public Object get() {
        return new ConfigResolver();
    }

    public static final class Holder {
        public static final ConfigDefaults DEFAULT = new ConfigDefaults();
    }
}
