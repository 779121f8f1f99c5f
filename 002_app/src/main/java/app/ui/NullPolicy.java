/*
 * Stateless TagMarker2 implementation with no fields or methods.
 */
package app.ui;

public final class NullPolicy implements TagMarker2 {}
