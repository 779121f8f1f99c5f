/*
 * Class that has no members or behaviour.
 */
package app.ui;

public final class PlaceholderZ {}
