// Stand-in for the transport runtime's event (EventInternal).
package event;

public class Event {
}
