// Stand-in for Tag Manager's pixel sender interface, under the name the copied code uses.
package app.core;

public interface PixelSender {
}
