/*
 * Builds at class load an array mapping DataEventType ordinals to case numbers: the
 * reload-effect-resource request is 1, frame refresh is 2, and every other event type is 0.
 */
package app.ui;

import com.bytedance.ies.effectcreator.swig.DataEventType;

// Ordinal lookup table used by switches over DataEventType.
public final class DataEventSwitchMapA {
   public static final int[] $SwitchMap$com$bytedance$ies$effectcreator$swig$DataEventType;

   static {
      // Sized by the enum's current constant count, so any ordinal indexes in bounds.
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
