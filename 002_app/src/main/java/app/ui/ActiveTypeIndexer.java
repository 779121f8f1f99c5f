package app.ui;

public final class ActiveTypeIndexer<T> implements TypeIndexer {
    
    public static final ActiveTypeIndexer INSTANCE = new ActiveTypeIndexer();
    
    /**
     * Returns 0: active room context
     *    else: other room context
     */
    @Override public final int indexOf(Object model) {
        // The model must be a RoomContext, or the cast throws ClassCastException.
        return !((RoomContext) model).isActive() ? 1 : 0;
    }
}
