/*
 * Singleton guide bubble listener that stores true in the guestBubbleShown setting on each show.
 */
package app.ui;

public final class GuestBubbleShowListener implements GuideBubbleListener {
    public static final GuestBubbleShowListener INSTANCE = new GuestBubbleShowListener();

    @Override
    public final void onShow() {
        LiveGuideSettings.guestBubbleShown.setValue(Boolean.TRUE);
    }
}
