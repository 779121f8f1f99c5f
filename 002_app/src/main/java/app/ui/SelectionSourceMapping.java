/*
 * Holds a lookup table for switching on ChooseSelectionType, built once when the class loads.
 */
package app.ui;

public final class SelectionSourceMapping {
    // Maps each selection type's ordinal to its switch case index.
    public static final int[] $SwitchMap$app$ui$ChooseSelectionType;

    static {
        // Each array slot starts at 0, so any type without a mapping falls to 0.
        int[] mapping = new int[ChooseSelectionType.values().length];
        try {
            // If the constant is absent at runtime, reading it throws NoSuchFieldError, which is
            // swallowed so the other mappings still load.
            mapping[ChooseSelectionType.SELECTION_RESTORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ChooseSelectionType.PRIVACY_ALBUM_SELECTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ChooseSelectionType = mapping;
    }
}
