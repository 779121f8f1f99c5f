/*
 * Singleton property reference that reads listState straight from a FeedState2; the constructor
 * passes the owner class, property name and getter signature.
 */
package app.ui;

public final class ListStateAccessor extends PropertyAccessorBase {
    public static final ListStateAccessor INSTANCE = new ListStateAccessor();

    public ListStateAccessor() {
        super(FeedState2.class, "listState", "getListState()Lcom/bytedance/ext_power_list/AssemListState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FeedState2) obj).listState;
    }
}
