/*
 * Static table from BroadcastDialogPage ordinal to case number. BGM_SONG_LIST maps to 1,
 * BGM_PLAYLIST maps to 2, and every other constant keeps the array default of 0.
 */
package app.ui;

public final class BgmPageSwitchMap {
    public static final int[] $SwitchMap$app$ui$BroadcastDialogPage;

    // Constants missing at runtime are skipped
    static {
        // Sizing by values().length makes every ordinal a valid index.
        int[] mapping = new int[BroadcastDialogPage.values().length];
        try {
            mapping[BroadcastDialogPage.BGM_SONG_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BroadcastDialogPage.BGM_PLAYLIST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$BroadcastDialogPage = mapping;
    }
}
