/*
 * Empty class with no state or methods.
 */
package app.ui;

public final class PlaceholderX {}
