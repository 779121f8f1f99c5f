/*
 * Memberless class whose one shared INSTANCE is created at class initialization.
 */
package app.ui;

public final class PlaceholderHolder20 {
    public static final PlaceholderHolder20 INSTANCE = new PlaceholderHolder20();
}
