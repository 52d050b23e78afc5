package app.backend;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BackendRequest{
public abstract Iterable<com.google.android.datatransport.runtime.EventInternal> getEvents();
public abstract byte[] getExtras();
}
