package app.backend;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BackendRequest{
public abstract Iterable<event.Event> getEvents();
public abstract byte[] getExtras();
}
