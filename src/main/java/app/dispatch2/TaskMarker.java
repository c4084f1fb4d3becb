/*
 * Declares an empty interface with an empty nested Tag interface; neither has members.
 */
package app.dispatch2;

public interface TaskMarker {

    interface Tag { }
}
