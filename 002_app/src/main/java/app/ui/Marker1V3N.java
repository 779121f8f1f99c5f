/*
 * Holds one compile-time constant, VALUE, equal to 0 and inlined by callers.
 */
package app.ui;

public final class Marker1V3N {
    public static final int VALUE = 0;
}
