package app.ui

object UltraAnimationConfig {
    /**
     * The key string is created only on first access of value.
     */
    @JvmField
    val featureKey: Lazy<String> = lazy { "y_perfm_ultraxanimation_config" }

}
