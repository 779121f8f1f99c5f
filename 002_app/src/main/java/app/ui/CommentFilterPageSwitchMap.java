/*
 * Static lookup from BroadcastDialogPage ordinal to case number. FILTER_COMMENT maps to 1,
 * BLOCK_KEYWORDS to 2, MANAGE_MODERATOR to 3 and EDIT_MODERATOR_PERMISSION to 4.
 */
package app.ui;

public final class CommentFilterPageSwitchMap {
    public static final int[] $SwitchMap$app$ui$BroadcastDialogPage;

    // Constants missing at runtime are skipped
    static {
        // Pages outside these four keep 0. Any constant whose assignment throws NoSuchFieldError
        // also keeps 0, and the array length matches values().length.
        int[] mapping = new int[BroadcastDialogPage.values().length];
        try {
            mapping[BroadcastDialogPage.FILTER_COMMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BroadcastDialogPage.BLOCK_KEYWORDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BroadcastDialogPage.MANAGE_MODERATOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BroadcastDialogPage.EDIT_MODERATOR_PERMISSION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$BroadcastDialogPage = mapping;
    }
}
