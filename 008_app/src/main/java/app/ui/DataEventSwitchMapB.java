/*
 * Creates a DataEventType ordinal table at class load in which the reload-effect-resource request
 * is case 1, frame refresh is case 2, and all other types are 0.
 */
package app.ui;

import com.bytedance.ies.effectcreator.swig.DataEventType;

// Ordinal lookup table used by switches over DataEventType.
public final class DataEventSwitchMapB {
   public static final int[] $SwitchMap$com$bytedance$ies$effectcreator$swig$DataEventType;

   static {
      // Each entry is guarded, so an event type missing at runtime keeps its slot at 0.
      int[] eventTypes = new int[DataEventType.values().length];
      try {
         eventTypes[DataEventType.DataEventType_RequestReloadEffectResource.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         eventTypes[DataEventType.DataEventType_FrameRefresh.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$bytedance$ies$effectcreator$swig$DataEventType = eventTypes;
   }
}
