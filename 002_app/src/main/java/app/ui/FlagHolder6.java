/*
 * Mutable static boolean, false until it is set, annotated with ObsoleteMarker.
 */
package app.ui;

@ObsoleteMarker
public final class FlagHolder6 {
    public static boolean flag;
}
