/*
 * Class declaring nothing: no fields, no methods.
 */
package app.ui;

public final class PlaceholderWa {}
