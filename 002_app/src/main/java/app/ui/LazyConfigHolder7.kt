/*
 * Wraps in LazyFactory.create a LegacyResponse that succeeds only when ENABLE_OPENCV is nonzero
 * and BiometricsNative2 reports availability.
 */
package app.ui

object LazyConfigHolder7 {
    val lazyConfig = LazyFactory.create {
        if (SystemConfigManager.instance.getInt(LazyField7.ENABLE_OPENCV) != 0 && BiometricsNative2.isAvailable()) {
            LegacyResponse(isSuccess = true, payload = Unit, message = LazyField7.SUCCESS_MESSAGE)
        } else {
            LegacyResponse(isSuccess = false, payload = null, message = LazyField7.FAILURE_MESSAGE)
        }
    }
}
