/*
 * Eagerly created single shared instance of an empty final class.
 */
package app.ui;

public final class PlaceholderSingletonB {
    public static final PlaceholderSingletonB instance = new PlaceholderSingletonB();
}
