/*
 * Turns a lazily read integer intention setting into a boolean flag.
 */
package app.ui;

public final class CommentIntentionSwitch {

    public static final LazyValue intentionSwitch = LazyFactory.create(new CommentIntentionSupplier());

    public static final boolean isIntentionEnabled() {
        // Only bit 0 is tested: values 1 and 3 enable the flag, while 0 and 2 do not.
        return (((Number) intentionSwitch.getValue()).intValue() & 1) > 0;
    }
}
