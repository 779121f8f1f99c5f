/*
 * Holds the single shared instance of this BaseSheetFragment2 subclass.
 */
package app.ui;

public final class TypeMarkerE2 extends BaseSheetFragment2 {
    public static final TypeMarkerE2 INSTANCE = new TypeMarkerE2();
}
