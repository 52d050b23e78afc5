// Stand-in for the process lifecycle owner (androidx.lifecycle.ProcessLifecycleOwner): process ON_START/ON_STOP from the activities' start/stop.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    /** One owner per process; a new application is a new process. */
    static ProcessLifecycleOwner instance;
    static Application process;
    final Registry registry = new Registry();
    int started;
    int resumed;

    public static LifecycleOwner get() {
        if (instance == null || process != ActivityThread.currentApplication()) {
            instance = new ProcessLifecycleOwner();
            process = ActivityThread.currentApplication();
        }
        return instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    /** Called by ProcessLifecycleInitializer: the process is created, then follows its activities. */
    static void init(Context context) {
        ProcessLifecycleOwner instance = (ProcessLifecycleOwner) get();
        instance.registry.move(Lifecycle.Event.ON_CREATE);
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            /** After the app's own started callbacks, as on the device. */
            @Override
            public void onActivityPostStarted(Activity activity) {
                if (++instance.started == 1) {
                    instance.registry.move(Lifecycle.Event.ON_START);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPostResumed(Activity activity) {
                if (++instance.resumed == 1) {
                    instance.registry.move(Lifecycle.Event.ON_RESUME);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // ON_PAUSE is sent at once here. androidx posts it after a 700 ms delay, so a
                // quick configuration change sends no pause.
                if (--instance.resumed == 0) {
                    instance.registry.move(Lifecycle.Event.ON_PAUSE);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // ON_STOP is also sent at once, where androidx waits out the same delay.
                if (--instance.started == 0) {
                    instance.registry.move(Lifecycle.Event.ON_STOP);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** Keeps the state and hands each event to the observers (@OnLifecycleEvent methods via Lifecycling). */
    final class Registry extends Lifecycle {
        final LinkedHashMap<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
        State state = State.INITIALIZED;

        @Override
        public void addObserver(LifecycleObserver observer) {
            LifecycleEventObserver eventObserver = Lifecycling.lifecycleEventObserver(observer);
            observers.put(observer, eventObserver);
            // A late observer is brought up to the current state.
            for (State s = State.INITIALIZED; s.compareTo(state) < 0; s = Event.upFrom(s).getTargetState()) {
                eventObserver.onStateChanged(ProcessLifecycleOwner.this, Event.upFrom(s));
            }
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return state;
        }

        void move(Event event) {
            state = event.getTargetState();
            for (LifecycleEventObserver observer : new ArrayList<>(observers.values())) {
                observer.onStateChanged(ProcessLifecycleOwner.this, event);
            }
        }
    }
}
