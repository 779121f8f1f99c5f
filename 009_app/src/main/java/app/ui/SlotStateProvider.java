/*
 * Builds the controller action bundle for the gesture component by pairing a
 * ChangePlayStatusAction and a PlayAction, both of which hold the same component.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SlotStateProvider extends Lambda implements Function0<Video2StickerControllerAction> {
    public final Video2StickerGestureComponent gestureComponent;

    public SlotStateProvider(Video2StickerGestureComponent component) {
        super(0);
        this.gestureComponent = component;
    }

    @Override
    public final Video2StickerControllerAction invoke() {
        // New action objects are created on every call, and none are cached.
        ChangePlayStatusAction changePlayStatus = new ChangePlayStatusAction(gestureComponent);
        PlayAction play = new PlayAction(gestureComponent);
        return new Video2StickerControllerAction(changePlayStatus, play);
    }
}
