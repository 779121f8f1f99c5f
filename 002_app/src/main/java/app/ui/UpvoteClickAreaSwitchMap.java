/*
 * Builds, once at class load, a table that maps each UpvoteClickArea ordinal to a case number from
 * 1 to 5. Ordinals that get no entry keep 0.
 */
package app.ui;

// Ordinal lookup table for switching over UpvoteClickArea values
public final class UpvoteClickAreaSwitchMap {
    public static final int[] $SwitchMap$app$ui$UpvoteClickArea;

    static {
        int[] mapping = new int[UpvoteClickArea.values().length];
        // Each entry has its own try. An enum constant missing at run time raises
        // NoSuchFieldError, which leaves only that slot at 0 while the others still fill.
        try {
            mapping[UpvoteClickArea.CELL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UpvoteClickArea.AVATAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UpvoteClickArea.USERNAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UpvoteClickArea.BUTTON.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UpvoteClickArea.NULL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$UpvoteClickArea = mapping;
    }
}
