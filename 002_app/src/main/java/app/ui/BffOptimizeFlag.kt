/*
 * Reads the optimize switch from settings on each call, and logs only when the value differs from
 * the last read.
 */
package app.ui

internal object BffOptimizeFlag {
  private var cachedValue: Boolean? = null

  fun isOptimizeEnabled(): Boolean {
    val value = SettingsManager.getInstance().getBoolean(31744, "ec_search_simple_tab_bff_optimize", true, false)
    if (cachedValue != value) {
      cachedValue = value
      EcSimpleTabLogger.log { "request optimize flag changed $value" }
    }
    return value
  }
}
