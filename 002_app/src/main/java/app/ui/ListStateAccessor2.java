/*
 * A property reference to BoardState's listState field, shared through INSTANCE; get casts the
 * receiver to BoardState and returns the list state as stored.
 */
package app.ui;

public final class ListStateAccessor2 extends PropertyReference {
    public static final ListStateAccessor2 INSTANCE = new ListStateAccessor2();

    public ListStateAccessor2() {
        super(BoardState.class, "listState", "getListState()Lcom/bytedance/ext_power_list/AssemListState;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((BoardState)receiver).listState;
    }
}
