/*
 * Holds one compile-time constant, VALUE, equal to 0 and inlined by callers.
 */
package app.ui;

public final class Holder1V2r {
    public static final int VALUE = 0;
}
