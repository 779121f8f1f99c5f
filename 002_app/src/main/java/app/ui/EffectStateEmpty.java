/*
 * Stateless effect state, shared through a singleton instance.
 */
package app.ui;

public final class EffectStateEmpty implements EffectState8 {

    public static final EffectStateEmpty INSTANCE = new EffectStateEmpty();
}
