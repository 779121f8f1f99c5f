/*
 * Holds one plain static boolean, false until some code sets it.
 */
package app.ui;

public final class GlobalFlags {
    public static boolean enabled;
}
