/*
 * Empty interface that declares no methods at all.
 */
package app.ui;

public interface TagMarker3 {}
