/*
 * A one-argument function that forwards each audience event to the audience shop bag slot manager,
 * but only when BusinessLinkTypesKt.isKnown accepts the event key. All other events are dropped.
 */
package app.ui;

import com.bytedance.android.live.slot.LiveShopBagSlotManagerAudience;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AudienceShopBagSlotAction extends LambdaBase implements Function1 {
    public final LiveShopBagSlotManagerAudience audience;

    public AudienceShopBagSlotAction(LiveShopBagSlotManagerAudience liveShopBagSlotManagerAudience) {
        super(1);
        this.audience = liveShopBagSlotManagerAudience;
    }

    @Override
    public final Object invoke(Object obj) {
        AudienceEvent audienceEvent = (AudienceEvent) obj;
        if (BusinessLinkTypesKt.isKnown(audienceEvent.key)) {
            this.audience.LJFF(audienceEvent);
        }
        // Always returns Unit, whether or not the event was forwarded.
        return Unit.INSTANCE;
    }
}
