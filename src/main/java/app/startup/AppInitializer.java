/*
 * Creates components listed in a metadata Bundle, building each one's dependencies first.
 * getInstance returns one process-wide instance. discoverInitializers scans the Bundle for keys
 * whose value equals the androidx_startup string and keeps those that are Initializer classes. It
 * then calls initializeComponent on each, which creates dependencies recursively, caches every
 * result in initialized and uses a shared initializing set to detect cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.lanvevan.amoledwallpapers.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer
{
    public static final Object lock = new Object();
    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads see a
     * fully constructed instance.
     */
    public static volatile AppInitializer instance;
    public final Context context;
    public final HashSet discovered;
    /**
     * Maps each component class to the value its create returned. A later request returns the
     * cached value without constructing the initializer again.
     */
    public final HashMap initialized;

    public AppInitializer(Context context)
    {
        // Keeps the application context, so the long-lived singleton never holds on to an Activity
        // passed in.
        this.context = context.getApplicationContext();
        discovered = new HashSet();
        initialized = new HashMap();
    }

    public static AppInitializer getInstance(Context context)
    {
        // The unlocked check skips the lock once an instance exists. The second check inside the
        // lock stops two threads from both creating one.
        if (instance == null)
            synchronized (lock)
            {
                if (instance == null)
                    instance = new AppInitializer(context);
            }
        return instance;
    }

    public final void discoverInitializers(Bundle bundle)
    {
        String startupValue = context.getString(R.string.androidx_startup);
        // A null bundle discovers and initializes nothing.
        if (bundle != null)
            try
            {
                HashSet initializing = new HashSet();
                Iterator iterator = bundle.keySet().iterator();
                while (iterator.hasNext())
                {
                    String key = (String)iterator.next();
                    if (startupValue.equals(bundle.getString(key, null)))
                    {
                        // Only keys whose value matches are loaded as classes. A matching key that
                        // names no class throws ClassNotFoundException, which is rethrown as
                        // InitializationException.
                        Class component = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(component))
                            discovered.add(component);
                    }
                }
                // One initializing set is shared by all discovered roots. Components already
                // created while building an earlier root's dependencies come from the cache here.
                for(Iterator discoveredIterator = discovered.iterator(); discoveredIterator.hasNext();)
                    initializeComponent((Class)discoveredIterator.next(), initializing);
            }
            catch(ClassNotFoundException exception)
            {
                throw new InitializationException(exception);
            }
    }

    public final Object initializeComponent(Class component, HashSet initializing)
    {
        boolean tracing = androidx.tracing.Trace.isEnabled();
        try
        {
            if (tracing)
                Trace.beginSection(component.getSimpleName());
            // Example: A depends on B, and B depends on A. A and B enter initializing, then B's
            // request for A finds A there and throws. B's catch wraps that exception, and A's
            // catch wraps it again.
            if (initializing.contains(component))
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", new Object[] {
                    component.getName()
                }));
            Object result;
            if (!initialized.containsKey(component))
            {
                initializing.add(component);
                try
                {
                    // Needs a no-argument constructor that can be reached by reflection. Any
                    // failure here, in dependencies or in create is wrapped in
                    // InitializationException.
                    Initializer initializer = (Initializer)component.getDeclaredConstructor(new Class[0]).newInstance();
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty())
                    {
                        Iterator iterator = dependencies.iterator();
                        while (iterator.hasNext())
                        {
                            Class dependency = (Class)iterator.next();
                            // Dependencies already in the cache are skipped. Those created here
                            // are stored in initialized by the recursive call, not returned to
                            // this loop.
                            if (!initialized.containsKey(dependency))
                                initializeComponent(dependency, initializing);
                        }
                    }
                    result = initializer.create(context);
                    // The component leaves initializing only after its create returns. It must
                    // leave before the result is cached, so that later requests for it hit the
                    // cache and are not reported as a cycle.
                    initializing.remove(component);
                    initialized.put(component, result);
                }
                catch(Throwable throwable)
                {
                    throw new InitializationException(throwable);
                }
            } else
            {
                result = initialized.get(component);
            }
            return result;
        }
        finally
        {
            Trace.endSection();
        }
    }
}
