/*
 * Singleton property reference that reads commentInputContent from a KeyboardState.
 * CommentInputTextUpdater edits the value held in that field.
 */
package app.ui;

public final class CommentInputContentProperty extends PropertyRef {
    public static final CommentInputContentProperty INSTANCE = new CommentInputContentProperty();

    @Override
    public final Object get(Object obj) {
        return ((KeyboardState) obj).commentInputContent;
    }

    public CommentInputContentProperty() {
        super(KeyboardState.class, "commentInputContent", "getCommentInputContent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
