/*
 * Bound function reference that toggles the PAID_EVENT source on a sticker container widget when
 * the paid-event preview status changes.
 */
package app.ui;

import com.bytedance.android.livesdk.base.widget.StickerContainerWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaidEventStatusHandler extends FunctionReferenceBase implements Function1 {
    public PaidEventStatusHandler(Object obj) {
        super(1, obj, (Class<?>) StickerContainerWidget.class, "paidEventStatusChange", "paidEventStatusChange(Lcom/bytedance/android/livesdk/event/PaidEventPreviewStatus;)V", 0);
    }

    final void paidEventStatusChange(Object status) {
        StickerContainerWidget stickerContainerWidget = (StickerContainerWidget) this.receiver;
        // MASK adds the source and PAY_SUCCESS removes it. Both comparisons are by identity, so
        // any other status, null included, leaves the sources unchanged.
        if (status == PaidEventStatus.MASK) {
            stickerContainerWidget.addSource(StickerSourceType.PAID_EVENT);
        } else if (status == PaidEventStatus.PAY_SUCCESS) {
            stickerContainerWidget.removeSource(StickerSourceType.PAID_EVENT);
        }
    }

    /**
     * Adapts the untyped call to the handler and returns Unit, as a Kotlin function must.
     */
    @Override
    public final Object invoke(Object obj) {
        paidEventStatusChange(obj);
        return Unit.INSTANCE;
    }
}
