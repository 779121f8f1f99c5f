/*
 * Holds a single compile-time int constant of zero under ObsoleteMarker; callers get it inlined.
 */
package app.ui;

@ObsoleteMarker
public final class IntConstantsB {
    public static final int VALUE = 0;
}
