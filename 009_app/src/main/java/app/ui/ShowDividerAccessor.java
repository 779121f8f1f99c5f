/*
 * Accessor shared through INSTANCE that returns the showDivider event of an InputState5, via an
 * unchecked cast of its argument.
 */
package app.ui;

public final class ShowDividerAccessor extends PropertyReference {
    public static final ShowDividerAccessor INSTANCE = new ShowDividerAccessor();

    public final Object get(Object obj) {
        return ((InputState5) obj).showDivider;
    }

    public ShowDividerAccessor() {
        super(InputState5.class, "showDivider", "getShowDivider()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
