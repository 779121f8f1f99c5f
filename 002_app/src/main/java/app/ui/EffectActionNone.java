/*
 * Stateless effect action, shared through one singleton instance.
 */
package app.ui;

public final class EffectActionNone implements EffectAction {

    public static final EffectActionNone INSTANCE = new EffectActionNone();
}
