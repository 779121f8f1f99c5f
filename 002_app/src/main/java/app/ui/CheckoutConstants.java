/*
 * Holds one int constant, MARKER, and nothing else.
 */
package app.ui;

public final class CheckoutConstants {
    public static final int MARKER = 0;
}
