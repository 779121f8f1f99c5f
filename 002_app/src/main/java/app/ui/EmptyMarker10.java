/*
 * Stateless TagMarker implementation with no fields or methods.
 */
package app.ui;

public final class EmptyMarker10 implements TagMarker {}
