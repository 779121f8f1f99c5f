/*
 * Final class with only an empty constructor and no fields or behavior.
 */
package app.ui;

public final class PlaceholderHolder14 {
    public PlaceholderHolder14() {
    }
}
