// Stand-in for the transport runtime's uptime-clock factory (TimeModule_UptimeClockFactory).
package config;

import dagger.internal.Factory;

public final class ClientDefaults implements Factory {
    @Override
    public Object get() {
        return new ConfigResolver();
    }

    public static final class Holder {
        public static final ClientDefaults DEFAULT = new ClientDefaults();
    }
}
