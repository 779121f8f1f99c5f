/*
 * One inlined compile-time int constant, zero, on a class annotated with ObsoleteMarker.
 */
package app.ui;

@ObsoleteMarker
public final class IntConstantsC {
    public static final int VALUE = 0;
}
