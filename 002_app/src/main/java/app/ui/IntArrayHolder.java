/*
 * Mutable wrapper around one int array reference, null until assigned.
 */
package app.ui;

public final class IntArrayHolder {
    public int[] values;
}
