// Stand-in for the process lifecycle startup initializer (androidx.lifecycle.ProcessLifecycleInitializer).
package androidx.lifecycle;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import app.startup.Initializer;

public final class ProcessLifecycleInitializer implements Initializer {
    @Override
    public Object create(Context context) {
        // Unlike androidx, LifecycleDispatcher is not initialised here.
        ProcessLifecycleOwner.init(context);
        return ProcessLifecycleOwner.get();
    }

    @Override
    public List dependencies() {
        return Collections.emptyList();
    }
}
