/*
 * Empty marker interface that declares no methods and only tags the types that implement it.
 */
package app.measurement;

public interface ServiceMarker {}
