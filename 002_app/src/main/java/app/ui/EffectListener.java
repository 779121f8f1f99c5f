/*
 * Interface with no methods; EffectListenerNoop implements it.
 */
package app.ui;

public interface EffectListener {

}
