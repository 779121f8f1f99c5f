/*
 * Maps each MixEffectType ordinal to a small case number: EFFECT_MIX gets 1, and every other
 * constant keeps 0.
 */
package app.ui;

// Switch table for MixEffectType ordinals.
public final class EffectMixTypeMap {
   public static final int[] $SwitchMap$app$ui$MixEffectType;

   static {
      int[] ordinals = new int[MixEffectType.values().length];
      try {
         ordinals[MixEffectType.EFFECT_MIX.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$app$ui$MixEffectType = ordinals;
   }
}
