/*
 * Exposes the avatar-align setting as a boolean by unboxing the value held by a LazyValue around
 * AvatarAlignSupplier.
 */
package app.ui;

public final class CommentReplyAvatarAlignFlag {
    public static final LazyValue enabledLazy = LazyFactory.create(new AvatarAlignSupplier());

    public static final boolean isAvatarAligned() {
        LazyValue lazyValue = enabledLazy;
        return ((Boolean) lazyValue.getValue()).booleanValue();
    }
}
