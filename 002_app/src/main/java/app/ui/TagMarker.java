/*
 * Empty interface with no methods; ConfigAware and EmptyMarker10 here implement it.
 */
package app.ui;

public interface TagMarker {}
