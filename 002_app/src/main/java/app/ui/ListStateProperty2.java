/*
 * Singleton accessor that reads the listState field of a PageState7, registered under that owner
 * class, name and getter signature.
 */
package app.ui;

public final class ListStateProperty2 extends PropertyAccessor {

    public static final ListStateProperty2 INSTANCE = new ListStateProperty2();

    public ListStateProperty2() {
        super(PageState7.class, "listState", "getListState()Lcom/bytedance/ext_power_list/AssemListState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PageState7) obj).listState;
    }
}
