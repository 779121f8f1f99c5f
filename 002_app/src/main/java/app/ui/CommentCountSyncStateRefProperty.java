/*
 * Property reference naming commentCountSyncState on CommentCountSyncState. get casts its argument
 * to that class and returns the field as it is.
 */
package app.ui;

public final class CommentCountSyncStateRefProperty extends PropertyReference {
    public static final CommentCountSyncStateRefProperty INSTANCE = new CommentCountSyncStateRefProperty();

    public CommentCountSyncStateRefProperty() {
        super(CommentCountSyncState.class, "commentCountSyncState", "getCommentCountSyncState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CommentCountSyncState) obj).commentCountSyncState;
    }
}
