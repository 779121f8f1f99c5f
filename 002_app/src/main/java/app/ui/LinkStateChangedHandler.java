/*
 * Bound function reference that reacts to link-state events on a sticker container widget. It
 * switches the widget's size array and its HOST_LINK source, then pushes the sizes to the widget's
 * layout if one exists.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdk.base.widget.StickerContainerWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LinkStateChangedHandler extends FunctionReferenceBase implements Function1 {
    public LinkStateChangedHandler(Object obj) {
        super(1, obj, StickerContainerWidget.class, "onLinkStateChanged", "onLinkStateChanged(Lcom/bytedance/android/livesdk/chatroom/event/LinkCrossRoomEvent;)V", 0);
    }

    final void onLinkStateChanged(AnchorLayoutParams event) {
        StickerContainerWidget stickerContainerWidget = (StickerContainerWidget) this.receiver;
        // Type 0 enlarges the second size and adds the source, and type 1 restores the defaults
        // and removes it. Any other type returns before the layout is touched.
        if (event.type != 0) {
            if (event.type != 1) {
                return;
            }
            stickerContainerWidget.currentSizes = stickerContainerWidget.defaultSizes;
            stickerContainerWidget.removeSource(StickerSourceType.HOST_LINK);
        } else {
            // Index 1 becomes the sum of the first and second sizes taken from the interact
            // service's current link state.
            stickerContainerWidget.currentSizes[1] = ServiceLocator.get(IInteractService.class).getLinkStateHolder().getState().getFirstSize() + ServiceLocator.get(IInteractService.class).getLinkStateHolder().getState().getSecondSize();
            stickerContainerWidget.addSource(StickerSourceType.HOST_LINK);
        }
        StickerLayout stickerLayout = stickerContainerWidget.layout;
        if (stickerLayout != null) {
            stickerLayout.sizes = stickerContainerWidget.currentSizes;
            stickerLayout.update();
        }
    }

    @Override
    public final Object invoke(Object obj) {
        onLinkStateChanged((AnchorLayoutParams) obj);
        return Unit.INSTANCE;
    }
}
