package app.backend;

import android.content.Context;

import config.ConfigResolver;

public final class BackendImpl {
    public final Context context;
    public final ConfigResolver configResolver;
    public final ConfigResolver clientConfigResolver;

    public BackendImpl(Context context, ConfigResolver configResolver, ConfigResolver clientConfigResolver) {
        this.context = context;
        this.configResolver = configResolver;
        this.clientConfigResolver = clientConfigResolver;
    }
}
