/*
 * Forwards an audience event to the shop bag manager only when the event's key is a known business
 * key; events with other keys are dropped without any effect.
 */
package app.ui;

import com.bytedance.android.live.slot.LiveShopBagSlotManagerAudience;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AudienceEventFilter extends Lambda implements Function1 {
   public final LiveShopBagSlotManagerAudience this$0;

   public AudienceEventFilter(LiveShopBagSlotManagerAudience audience) {
      super(1);
      this.this$0 = audience;
   }

   @Override
   public final Object invoke(Object value) {
      AudienceEvent event = (AudienceEvent)value;
      BusinessKeyCompanion companion = BusinessKey.Companion;
      String key = event.key;
      companion.getClass();
      // isKnown is a static call on the companion, so the getClass call above does not change
      // which events pass.
      if (BusinessKeyCompanion.isKnown(key)) {
         this.this$0.onAudienceEvent(event);
      }

      return Unit.INSTANCE;
   }
}
