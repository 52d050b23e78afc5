/*
 * Declares the events and extras byte array a request carries. AutoValue_BackendRequest implements
 * both.
 */
package app.backend;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BackendRequest{
public abstract Iterable<EventInternal> getEvents();
public abstract byte[] getExtras();
}
