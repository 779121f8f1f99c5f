/*
 * Final class with no members; it carries no state or behavior.
 */
package app.ui;

public final class EmptyMarkerB5 {}
