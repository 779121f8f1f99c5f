/*
 * Unbound property reference that reads pageForegroundEvent directly from the FriendsPageEvents
 * passed to get; one INSTANCE is shared.
 */
package app.ui;

public final class PageForegroundEventProperty extends PropertyReference {

    public static final PageForegroundEventProperty INSTANCE = new PageForegroundEventProperty();

    public PageForegroundEventProperty() {
        super(FriendsPageEvents.class, "pageForegroundEvent", "getPageForegroundEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast fails for any receiver of another type.
        return ((FriendsPageEvents) obj).pageForegroundEvent;
    }
}
