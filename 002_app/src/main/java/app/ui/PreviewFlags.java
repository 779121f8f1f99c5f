/*
 * Holds one global mutable flag, which is false until some code sets it.
 */
package app.ui;

public final class PreviewFlags {
    public static boolean enabled;
}
