/*
 * Immutable wrapper that stores one EffectResource reference from its constructor.
 */
package app.ui;

public final class EffectHolder8 {
   public final EffectResource effect;

   public EffectHolder8(EffectResource effect) {
      this.effect = effect;
   }
}
