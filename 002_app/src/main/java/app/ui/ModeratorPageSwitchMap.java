/*
 * Static table from BroadcastDialogPage ordinal to case number. MODERATOR_LIST maps to 1,
 * MANAGE_MODERATOR maps to 2, and every other page stays 0.
 */
package app.ui;

public final class ModeratorPageSwitchMap {
    public static final int[] $SwitchMap$app$ui$BroadcastDialogPage;

    // Constants missing at runtime are skipped
    static {
        // The array length equals values().length, so every ordinal is a valid index.
        int[] mapping = new int[BroadcastDialogPage.values().length];
        try {
            mapping[BroadcastDialogPage.MODERATOR_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BroadcastDialogPage.MANAGE_MODERATOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$BroadcastDialogPage = mapping;
    }
}
