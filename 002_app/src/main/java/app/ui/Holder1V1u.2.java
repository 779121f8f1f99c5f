/*
 * Class initialization creates and drops a Marker1V1t; reading the inlined constant VALUE alone
 * won't trigger it.
 */
package app.ui;

public final class Holder1V1u {
    public static final int VALUE = 0;

    static {
        new Marker1V1t();
    }
}
