package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.AVApi
import com.ss.android.ugc.tools.aichateditor.contentunderstanding.AceContentUnderstandingService

/**
 * SPI-based factory that creates an [AceContentUnderstandingService] with the
 * base URL from [AVApi] and the network service. Returns null if the required
 * services are not available or creation fails.
 */
object ContentUnderstandingServiceProvider {

  @JvmStatic
  fun createContentUnderstandingService(): AceContentUnderstandingService? {
    val api = pluggableSpi(AVApi::class.java) ?: return null
    // Without a base URL no service is created.
    val baseUrl = api.getBaseUrl() ?: return null

    // Any Throwable from lookup or creation, including Errors, is swallowed, so callers see
    // failure only as a null service.
    return try {
      ServiceLocator5.get()
        .networkService
        .createRetrofit(baseUrl, true, AceContentUnderstandingService::class.java)
    } catch (t: Throwable) {
      null
    }
  }
}
