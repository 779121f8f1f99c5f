/*
 * Eagerly created single shared instance of an empty final class.
 */
package app.ui;

public final class PlaceholderSingletonA {
    public static final PlaceholderSingletonA instance = new PlaceholderSingletonA();
}
