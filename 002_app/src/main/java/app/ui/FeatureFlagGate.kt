/*
 * Exposes a lazily evaluated flag, fixed to false, through isEnabled().
 */
package app.ui

// 描述：特性开关
object FeatureFlagGate {
    val enabledFlag by LazyFactory.create { false }

    fun isEnabled(): Boolean = enabledFlag
}
