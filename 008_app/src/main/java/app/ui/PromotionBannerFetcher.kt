/*
 * Answers a suspended banner request by resuming its continuation with the elapsed milliseconds,
 * paired with either a banner response or a PromotionBannerErrorInfo. A response already cached on
 * the provider is returned without a network call. Otherwise the API is built from the located
 * ApiHostConfig and called, and a successful reply is stored in the provider's cache so later
 * calls take the cached path.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.promotion.api.IPromotionRequestApi
import com.bytedance.effectcreatormobile.creatortiktok.promotion.data.IPromotionBannerResponse
import com.bytedance.effectcreatormobile.infrastructure.network.interceptor.EPRequestInterceptor
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class PromotionBannerFetcher(
    private val provider: PromotionDataResProvider,
    private val continuation: Continuation<Pair<Long, IPromotionBannerResponse>>,
) {
    suspend operator fun invoke() {
        TraceLogger.begin("PromotionDataResProvider@6cc3.fetchBannerData\$2\$1")
        // This is the start time. Each resume reports the current time minus this value.
        val currentTimeMillis = System.currentTimeMillis()
        val cached = provider.cachedBannerResponse
        if (cached != null) {
            continuation.resume(
                Pair(
                    System.currentTimeMillis() - currentTimeMillis,
                    cached,
                ),
            )
        } else {
            try {
                val hostConfig = ServiceLocator.getInstance()
                    .getService(ApiHostConfig::class.java) as ApiHostConfig?
                val host = hostConfig?.getApiHost() ?: ""
                val interceptors = listOf(EPRequestInterceptor())
                // Without a host config no API is built, so the response stays null. The call then
                // takes the error branch with an empty message and code -1.
                val example = if (hostConfig != null) {
                    hostConfig.createApi(host, IPromotionRequestApi::class.java, interceptors) as IPromotionRequestApi?
                } else {
                    null
                }
                val response = if (example == null) {
                    null
                } else {
                    example.getPromotionBanners() as IPromotionBannerResponse.TTPromotionBannerResponse?
                }
                // Only a reply whose status_code and error_code are both 0 counts as success and
                // is cached. Any other value, for example error_code 5, is reported as an error
                // carrying that code.
                if (response != null &&
                        response.status_code == 0 &&
                        response.error_code == 0) {
                    provider.cachedBannerResponse = response
                    continuation.resume(
                        Pair(
                            System.currentTimeMillis() - currentTimeMillis,
                            response,
                        ),
                    )
                } else {
                    val statusMsg = if (response == null) "" else response.status_msg ?: ""
                    val errorCode = if (response == null) -1 else response.error_code
                    continuation.resume(
                        Pair(
                            System.currentTimeMillis() - currentTimeMillis,
                            PromotionBannerErrorInfo(statusMsg, errorCode),
                        ),
                    )
                }
            } catch (e: Exception) {
                // Any exception from locating, building or calling the API becomes an error
                // carrying its message, or an empty one, and code -1.
                val msg = e.message
                val s1 = msg ?: ""
                continuation.resume(
                    Pair(
                        System.currentTimeMillis() - currentTimeMillis,
                        PromotionBannerErrorInfo(s1, -1),
                    ),
                )
            }
        }
        TraceLogger.end("PromotionDataResProvider@6cc3.fetchBannerData\$2\$1")
    }
}
