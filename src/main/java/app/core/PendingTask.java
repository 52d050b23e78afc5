/*
 * Completes at most once. trySetResult stores the result under lock, wakes threads waiting on
 * lock, and then calls each listener with either the result or the stored exception.
 */
package app.core;

import java.util.ArrayList;

/**
 * A task completed once, by a result or an exception; waiters wait on lock.
 */
public final class PendingTask<T> {
    public final Object lock = new Object();
    public final ArrayList<CallbackDispatcher> listeners = new ArrayList<>();
    public boolean complete;
    public Object result;
    public Exception exception;

    public boolean trySetResult(Object result) {
        synchronized (lock) {
            // A second completion is refused with false, and the first result stays in place.
            if (complete) {
                return false;
            }
            complete = true;
            this.result = result;
            lock.notifyAll();
            // Listeners run on the completing thread while lock is still held.
            notifyListeners();
            return true;
        }
    }

    public void notifyListeners() {
        for (CallbackDispatcher listener : listeners) {
            // The exception field decides the branch; a non-null exception means the listener gets
            // onFailure.
            if (exception == null) {
                listener.onSuccess(result);
            } else {
                listener.onFailure(exception);
            }
        }
    }
}
