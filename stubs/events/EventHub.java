// Stand-in for the measurement SDK's event-bus holder, under the name the copied code uses.
package events;

public class EventHub {
}
