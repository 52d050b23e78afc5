/*
 * Holds a Context and two Clock values passed to the constructor as final public fields; it has no
 * behaviour of its own.
 */
package app.backend;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

public final class BackendImpl {
    public final Context context;
    public final Clock configResolver;
    public final Clock clientConfigResolver;

    public BackendImpl(Context context, Clock configResolver, Clock clientConfigResolver) {
        this.context = context;
        this.configResolver = configResolver;
        this.clientConfigResolver = clientConfigResolver;
    }
}
