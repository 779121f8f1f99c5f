/*
 * Checked exception subclass adding no behavior beyond a public static int constant.
 */
package app.ui;

public final class MarkerException extends Exception {
    public static final int $stable = 8;
}
