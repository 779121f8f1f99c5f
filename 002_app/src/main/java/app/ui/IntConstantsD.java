/*
 * Compile-time int constant of zero, inlined into callers, on a class annotated with
 * ObsoleteMarker.
 */
package app.ui;

@ObsoleteMarker
public final class IntConstantsD {
    public static final int VALUE = 0;
}
