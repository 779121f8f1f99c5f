/*
 * Class with no fields or methods, exposing one shared instance through INSTANCE.
 */
package app.ui;

public final class EmptyHolder {
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
