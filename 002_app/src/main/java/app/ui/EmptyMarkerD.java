/*
 * Empty final class holding no state and defining no behavior.
 */
package app.ui;

public final class EmptyMarkerD {}
