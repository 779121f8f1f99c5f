/*
 * Class initialization creates and drops a Holder1V2I; reading the inlined constant VALUE alone
 * won't trigger it.
 */
package app.ui;

public final class Holder1V2J {
    public static final int VALUE = 0;

    static {
        new Holder1V2I();
    }
}
