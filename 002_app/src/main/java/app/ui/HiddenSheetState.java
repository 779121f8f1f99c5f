/*
 * Singleton SheetState subtype shared through INSTANCE; it adds no fields.
 */
package app.ui;

public final class HiddenSheetState extends SheetState {
    public static final HiddenSheetState INSTANCE = new HiddenSheetState();
}
