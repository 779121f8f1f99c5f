/*
 * Final class with no fields, methods or explicit constructor.
 */
package app.ui;

public final class EmptyMarkerB4 { }
