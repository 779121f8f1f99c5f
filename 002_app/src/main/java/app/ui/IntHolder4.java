/*
 * Holds one mutable static int, starting at 0 and shared process-wide.
 */
package app.ui;

public final class IntHolder4 {

    public static int value = 0;
}
