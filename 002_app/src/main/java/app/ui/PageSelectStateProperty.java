/*
 * Unbound property reference that returns pageSelectState from a FriendsPageEvents given at call
 * time, through one shared INSTANCE.
 */
package app.ui;

public final class PageSelectStateProperty extends PropertyReference {

    public static final PageSelectStateProperty INSTANCE = new PageSelectStateProperty();

    public PageSelectStateProperty() {
        super(FriendsPageEvents.class, "pageSelectState", "getPageSelectState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A receiver of any other type fails the cast.
        return ((FriendsPageEvents) obj).pageSelectState;
    }
}
