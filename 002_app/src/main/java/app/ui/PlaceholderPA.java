/*
 * Empty class declaring no fields or methods.
 */
package app.ui;

public final class PlaceholderPA {}
