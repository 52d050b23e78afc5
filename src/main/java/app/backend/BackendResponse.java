/*
 * Declares a long wait in milliseconds plus a three-value Status of OK, transient or fatal error.
 */
package app.backend;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BackendResponse{
public abstract long getNextRequestWaitMillis();
public abstract Status getStatus();
public enum Status{
OK,
TRANSIENT_ERROR,
FATAL_ERROR;
}
}
