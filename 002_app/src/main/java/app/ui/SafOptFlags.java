/*
 * Lazily reads the big-comment-anchor boolean setting; isEnabled unboxes its value as a Boolean.
 */
package app.ui;

public final class SafOptFlags {
    public static final LazyValue lazyEnabled = LazyFactory.lazy(new BigCommentAnchorConfigProvider());

    public static boolean isEnabled() {
        return ((Boolean) lazyEnabled.getValue()).booleanValue();
    }
}
