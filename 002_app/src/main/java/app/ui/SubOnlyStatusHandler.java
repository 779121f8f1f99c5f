/*
 * Bound function reference that keeps the SUB_ONLY_AUDIENCE source on the sticker container widget
 * in step with the sub-only live audience status.
 */
package app.ui;

import com.bytedance.android.livesdk.base.widget.StickerContainerWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubOnlyStatusHandler extends FunctionReferenceBase implements Function1 {
    public SubOnlyStatusHandler(Object obj) {
        super(1, obj, (Class<?>) StickerContainerWidget.class, "subOnlyLiveStatusChange", "subOnlyLiveStatusChange(Lcom/bytedance/android/livesdk/subscription/SubOnlyLiveAudienceStatus;)V", 0);
    }

    final void subOnlyLiveStatusChange(Object status) {
        StickerContainerWidget stickerContainerWidget = (StickerContainerWidget) this.receiver;
        // Only NON_SUBSCRIBER_FORBIDDEN_LIVE adds the source. Every other status, null included,
        // removes it, unlike the paid-event handler, which ignores unknown statuses.
        if (status == LiveRoomState.NON_SUBSCRIBER_FORBIDDEN_LIVE) {
            stickerContainerWidget.addSource(StickerSourceType.SUB_ONLY_AUDIENCE);
        } else {
            stickerContainerWidget.removeSource(StickerSourceType.SUB_ONLY_AUDIENCE);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        subOnlyLiveStatusChange(obj);
        return Unit.INSTANCE;
    }
}
