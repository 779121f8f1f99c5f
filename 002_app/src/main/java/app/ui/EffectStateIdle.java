/*
 * Stateless effect state, shared through a singleton instance.
 */
package app.ui;

public final class EffectStateIdle implements EffectState8 {
    public static final EffectStateIdle INSTANCE = new EffectStateIdle();
}
