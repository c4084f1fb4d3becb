// Stand-in for the measurement SDK's producer marker interface, under the name the copied code uses.
package app.measurement;

public interface Producer {
}
