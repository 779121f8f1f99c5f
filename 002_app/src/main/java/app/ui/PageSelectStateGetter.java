/*
 * Unbound property reference that returns pageSelectState from a FriendsPageEvents given at call
 * time, through one shared INSTANCE.
 */
package app.ui;

public final class PageSelectStateGetter extends PropertyReference {

    public static final PageSelectStateGetter INSTANCE = new PageSelectStateGetter();

    public PageSelectStateGetter() {
        super(FriendsPageEvents.class, "pageSelectState", "getPageSelectState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FriendsPageEvents) obj).pageSelectState;
    }
}
