/*
 * Empty interface with no methods; NullPolicy here implements it.
 */
package app.ui;

public interface TagMarker2 {}
