// Stand-in for the transport runtime's uptime-clock factory (TimeModule_UptimeClockFactory).
package config;

import factory.Supplier;

public final class ClientDefaults implements Supplier {
    @Override
    public Object get() {
        return new ConfigResolver();
    }

    public static final class Holder {
        public static final ClientDefaults DEFAULT = new ClientDefaults();
    }
}
