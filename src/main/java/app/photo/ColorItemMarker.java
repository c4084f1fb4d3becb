/*
 * Empty marker type; ColorItemViewModel implements it and returns it from setColor.
 */
package app.photo;

public interface ColorItemMarker {
}
