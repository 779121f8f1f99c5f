/*
 * Exposes the badge dedup setting as a boolean by unboxing the value held by a LazyValue around
 * BadgeDedupSupplier.
 */
package app.ui;

public final class CommentCellBadgeDedupFlag {
    public static final LazyValue enabledLazy = LazyFactory.create(new BadgeDedupSupplier());

    public static boolean isBadgeDedupEnabled() {
        LazyValue lazyValue = enabledLazy;
        return ((Boolean) lazyValue.getValue()).booleanValue();
    }
}
