/*
 * Empty class containing no members at all.
 */
package app.ui;

public final class PlaceholderW {}
