/*
 * Gives Java and Kotlin callers one static accessor returning the ISeriesPricingService
 * implementation resolved through pluggableSpi.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.ISeriesPricingService

/** 通过 SPI 获取 [ISeriesPricingService] 的实现。 */
object SeriesPricingServiceHolder {
    @JvmStatic
    fun getService(): ISeriesPricingService? {
        return pluggableSpi(ISeriesPricingService::class.java)
    }
}
