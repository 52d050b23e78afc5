/*
 * Concrete BackendRequest that keeps the events and extras array passed to its constructor and
 * returns them from the getters. equals, hashCode and toString treat the extras by array content,
 * not by reference.
 */
package app.backend;

import com.google.android.datatransport.runtime.EventInternal;

import java.util.Arrays;

public final class AutoValue_BackendRequest extends BackendRequest{
public final Iterable<EventInternal> events;
public final byte[] extras;
public AutoValue_BackendRequest(Iterable<EventInternal> events, byte[] extras){
this.events = events;
this.extras = extras;
}
public AutoValue_BackendRequest(){
throw null;
}
@Override
public final Iterable<EventInternal> getEvents(){
return this.events;
}
@Override
public final byte[] getExtras(){
return this.extras;
}
@Override
public final boolean equals(Object object){
if (object == this) {
return true;
}
if (object instanceof BackendRequest) {
final BackendRequest backendRequest = (BackendRequest) object;
Iterable<EventInternal> events;
Iterable<EventInternal> objectEvents = backendRequest.getEvents();
events = this.events;
// Any BackendRequest can be equal to this one. Events are compared with their own equals, so two
// iterables match only if their type defines such equality.
if (events.equals(objectEvents)) {
byte[] array = this.extras;
byte[] array2;
// Reads the field directly when the other object is the same class, and otherwise goes through
// getExtras().
if (backendRequest instanceof AutoValue_BackendRequest) {
array2 = ((AutoValue_BackendRequest) backendRequest).extras;
}
else {
array2 = backendRequest.getExtras();
}
if (Arrays.equals(array, array2)) {
return true;
}
}
}
return false;
}
@Override
public final int hashCode(){
// Follows the equals rule: equal events and same-content arrays give the same hash. The constant
// 1000003 mixes the two parts.
return ((this.events.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(this.extras));
}
@Override
public final String toString(){
return "BackendRequest{events=" + this.events + ", extras=" + Arrays.toString(this.extras) + "}";
}
}
