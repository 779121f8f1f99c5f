/*
 * Key named comment_count with integer default 0, shared through INSTANCE.
 */
package app.ui;

public final class CommentCountKey
    extends ChannelKey<Integer> {
    public CommentCountKey() {
        super("comment_count", 0);
    }

    public static final CommentCountKey INSTANCE = new CommentCountKey();

}
