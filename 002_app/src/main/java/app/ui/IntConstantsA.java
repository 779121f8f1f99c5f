/*
 * Holds one compile-time int constant, zero, annotated with ObsoleteMarker; the compiler inlines
 * it where it is used.
 */
package app.ui;

@ObsoleteMarker
public final class IntConstantsA {
    public static final int VALUE = 0;
}
