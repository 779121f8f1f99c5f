/*
 * Marker type for effect states; EffectResult2, EffectStateEmpty and EffectStateIdle implement it.
 */
package app.ui;

public interface EffectState8 {
}
