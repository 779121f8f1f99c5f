/*
 * Property reference to the commentCountSyncState field of CommentCountSyncState. get reads that
 * field straight from its argument, and any other type fails the cast.
 */
package app.ui;

public final class CommentCountSyncStateProperty extends PropertyReference {
    public static final CommentCountSyncStateProperty INSTANCE = new CommentCountSyncStateProperty();

    public CommentCountSyncStateProperty() {
        super(CommentCountSyncState.class, "commentCountSyncState", "getCommentCountSyncState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CommentCountSyncState) obj).commentCountSyncState;
    }
}
