/*
 * Callback bound to one raw business-key string that records each audience event's enabled flag
 * for that key and refreshes the slot. The key comes from the captured string, not from the event,
 * so the event contributes only its enabled value.
 */
package app.ui;

import com.bytedance.android.live.slot.LiveShopBagSlotManagerAudience;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AudienceSlotUpdater extends Lambda implements Function1 {
   public final LiveShopBagSlotManagerAudience this$0;
   public final String $rawValue;

   public AudienceSlotUpdater(LiveShopBagSlotManagerAudience audience, String rawValue) {
      super(1);
      this.this$0 = audience;
      this.$rawValue = rawValue;
   }

   @Override
   public final Object invoke(Object value) {
      AudienceEvent event = (AudienceEvent)value;
      LiveShopBagSlotManagerAudience audience = this.this$0;
      String rawValue = this.$rawValue;
      boolean enabled = event.enabled;
      // A disabled or hidden manager ignores the event completely: the map is left unchanged and
      // no refresh runs.
      if (!audience.isDisabled() && !audience.isHidden()) {
         BusinessKey.Companion.getClass();
         if (BusinessKeyCompanion.isKnown(rawValue)) {
            BusinessKey key = BusinessKeyCompanion.findByValue(rawValue);
            Map<BusinessKey, Boolean> map = audience.enabledByBusinessKey;
            // put replaces any earlier flag stored under the same key, so only the latest event
            // per key counts.
            Boolean boxed = enabled;
            ((ConcurrentHashMap) map).put(key, boxed);
            // The refresh runs after the map update so it sees the new flag; all four arguments
            // are false.
            audience.refreshSlot(false, false, false, false);
         }
      }

      return Unit.INSTANCE;
   }
}
