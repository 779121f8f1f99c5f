/*
 * A property-reference singleton that reads the listState field of a CardModel3, carrying the
 * property's name and getter signature for reflective use.
 */
package app.ui;

public final class ListStateProperty extends PropertyGetter {

    public static final ListStateProperty INSTANCE = new ListStateProperty();

    public ListStateProperty() {
        super(CardModel3.class, "listState", "getListState()Lcom/bytedance/ext_power_list/AssemListState;", 0);
    }

    @Override
    public Object get(Object obj) { return ((CardModel3) obj).listState; }
}
