/*
 * Holds one feature key inside a Lazy, which Java reads through a static field.
 */
package app.ui

object LivePowerUpConfig {
    @JvmField
    val featureKey: Lazy<String> = lazy { "y_massive_live_tiktok_powerup_config_68937" }
}
