/*
 * The enabled switch is private and read through isEnabled; the other two switches are plain
 * fields.
 */
package app.ui

/** The Wi-Fi channel's switches. */
class ConfigProvider2(
    private val enabled: Boolean,
    @JvmField val isDebug: Boolean,
    @JvmField val ignoreSubmitLimit: Boolean,
) {
    fun isEnabled(): Boolean = enabled
}
