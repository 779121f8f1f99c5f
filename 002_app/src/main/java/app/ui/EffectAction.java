/*
 * Marker type for effect actions; EffectActionApply and EffectActionNone implement it.
 */
package app.ui;

public interface EffectAction {
}
