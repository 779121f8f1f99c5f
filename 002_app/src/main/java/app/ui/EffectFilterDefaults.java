/*
 * Shared instance of an empty class with no state or behavior.
 */
package app.ui;

public final class EffectFilterDefaults {
   public static final EffectFilterDefaults INSTANCE = new EffectFilterDefaults();
}
