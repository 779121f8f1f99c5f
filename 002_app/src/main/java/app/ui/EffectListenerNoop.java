/*
 * EffectListener implementation that declares no members and does nothing.
 */
package app.ui;

public final class EffectListenerNoop implements EffectListener {

}
