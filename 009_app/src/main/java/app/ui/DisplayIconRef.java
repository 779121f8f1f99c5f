/*
 * Singleton property reference that reads displayIcon from a DisplayState, an event-typed value
 * according to its getter descriptor.
 */
package app.ui;

public final class DisplayIconRef extends PropertyReference {
    public static final DisplayIconRef INSTANCE = new DisplayIconRef();

    public final Object get(Object obj) {
        return ((DisplayState) obj).displayIcon;
    }

    public DisplayIconRef() {
        super(DisplayState.class, "displayIcon", "getDisplayIcon()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
