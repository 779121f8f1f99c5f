/*
 * Holds one lazily evaluated flag, fixed to true, as flagValue.
 */
package app.ui

object EffectPanelFlagHolder {
    val flagValue by LazyFactory.create { true }
}
