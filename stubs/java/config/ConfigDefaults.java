// Stand-in for the transport runtime's event-clock factory (TimeModule_EventClockFactory).
package config;

import factory.Supplier;

public final class ConfigDefaults implements Supplier {
    @Override
    public Object get() {
        return new ConfigResolver();
    }

    public static final class Holder {
        public static final ConfigDefaults DEFAULT = new ConfigDefaults();
    }
}
