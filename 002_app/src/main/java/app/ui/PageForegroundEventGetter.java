/*
 * Unbound property reference that reads pageForegroundEvent directly from the FriendsPageEvents
 * passed to get; one INSTANCE is shared.
 */
package app.ui;

public final class PageForegroundEventGetter extends PropertyReference {

    public static final PageForegroundEventGetter INSTANCE = new PageForegroundEventGetter();

    public PageForegroundEventGetter() {
        super(FriendsPageEvents.class, "pageForegroundEvent", "getPageForegroundEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A receiver that is not FriendsPageEvents fails the cast.
        return ((FriendsPageEvents) obj).pageForegroundEvent;
    }
}
