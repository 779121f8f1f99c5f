/*
 * Exposes one shared instance of this BaseSheetFragment2 subclass in INSTANCE.
 */
package app.ui;

public final class TypeMarkerF2 extends BaseSheetFragment2 {
    public static final TypeMarkerF2 INSTANCE = new TypeMarkerF2();
}
