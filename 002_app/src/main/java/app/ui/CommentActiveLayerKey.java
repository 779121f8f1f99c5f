/*
 * Key named comment_active_layer with integer default 0, shared through INSTANCE.
 */
package app.ui;

public final class CommentActiveLayerKey extends ChannelKey<Integer> {
    public static final CommentActiveLayerKey INSTANCE = new CommentActiveLayerKey();
    public CommentActiveLayerKey() {
        super("comment_active_layer",0);
    }
}
