/*
 * Holds the network side of one verification page: the verify, wallet and track API services, the
 * page handler, and lookups into the page state given at construction. Each service is built from
 * a host in the verify detail plus config.host. lazyMode chooses whether a service comes from a
 * synchronized lazy delegate (negative) or from a nullable property that creates and caches it on
 * first read. The getters and verifyEventTrack branch on the same flag to pick one of each pair.
 * The companion maps verify types to page names, and turns a do-verify reason code into a
 * published event when the hybrid config allows it.
 */
package app.ui

import com.bytedance.pipo.verify.base.model.VerifyDetail
import com.bytedance.pipo.verify.base.model.VerifyInfo
import com.bytedance.pipo.verify.base.model.response.DoVerifyResponse
import com.bytedance.pipo.verify.base.model.response.GetPageResponse
import com.bytedance.pipo.verify.base.network.api.VerifyApiService
import com.bytedance.pipo.verify.base.network.api.VerifyTrackApi
import com.bytedance.pipo.verify.base.network.api.WalletApiService
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse
import com.ss.android.ugc.aweme.verify.PipoVerifyHybridJsbEventConfigModel
import com.ss.android.ugc.aweme.verify.ReasonCodeToJsbEventItem
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class VerifyNetworkHandler(val config: VerifyPageState) {

    // A negative mode builds the services through lazy delegates; otherwise they are created on first use and cached.
    val lazyMode = FeatureFlags.VERIFY_NETWORK_HANDLER_LAZY_MODE

    /**
     * The delegates exist only when lazyMode is negative and are null otherwise, which is why the
     * getters guard their !! with the same check.
     */
    private val lazyVerifyApi: Lazy<VerifyApiService?>? = if (lazyMode < 0) lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        VerifyApiService.create(getVerifyDetail()?.verifyCenterHost.orEmpty(), config.host)
    } else null

    private var verifyApi: VerifyApiService? = null
        get() {
            // If create returns null, the field stays null and the next read tries again.
            return field ?: VerifyApiService.create(getVerifyDetail()?.verifyCenterHost.orEmpty(), config.host)
                .also { field = it }
        }

    private val lazyWalletApi: Lazy<WalletApiService?>? = if (lazyMode < 0) lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        WalletApiService.create(getVerifyDetail()?.pinHost.orEmpty(), config.host)
    } else null

    private var walletApi: WalletApiService? = null
        get() {
            // Built from pinHost, as the track API is, rather than from verifyCenterHost.
            return field ?: WalletApiService.create(getVerifyDetail()?.pinHost.orEmpty(), config.host)
                .also { field = it }
        }

    val lazyTrackApi: Lazy<VerifyTrackApi?>? = if (lazyMode < 0) lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        VerifyTrackApi.create(getVerifyDetail()?.pinHost.orEmpty(), config.host)
    } else null

    var verifyTrackApi: VerifyTrackApi? = null
        get() {
            return field ?: VerifyTrackApi.create(getVerifyDetail()?.pinHost.orEmpty(), config.host)
                .also { field = it }
        }

    /**
     * Captured once from the container's page info at construction, and blank if the URL is null.
     */
    private val pageUrl = AtomicReference(config.container.pageInfo.url.orEmpty())

    private val lazyPageHandler: Lazy<PageHandler>? = if (lazyMode < 0) lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PageHandler(config, pageNameForType(getVerifyInfo()?.verifyType.orEmpty()))
    } else null

    private var pageHandler: PageHandler? = null
        get() {
            // The page name comes from pageNameForType, so a blank or unrecognised verifyType
            // gives unknown_fvs_page.
            return field ?: PageHandler(config, pageNameForType(getVerifyInfo()?.verifyType.orEmpty()))
                .also { field = it }
        }

    fun getVerifyDetail(): VerifyDetail? {
        return config.verifyDetail()
    }

    fun getVerifyInfo(): VerifyInfo {
        return config.verifyInfo()
    }

    fun getPageUrl(): String {
        return pageUrl.get()
    }

    fun getWalletApi(): WalletApiService? {
        if (lazyMode < 0) return lazyWalletApi!!.value
        return walletApi
    }

    fun getVerifyApi(): VerifyApiService? {
        if (lazyMode < 0) return lazyVerifyApi!!.value
        return verifyApi
    }

    fun getPageHandler(): PageHandler {
        if (lazyMode < 0) return lazyPageHandler!!.value
        // The getter always constructs a PageHandler when the field is empty, so !! holds in this
        // mode.
        return pageHandler!!
    }

    suspend fun getPage(context: CoroutineContext): Result<ResponseHolder<BaseResponse<GetPageResponse>>> {
        // Switches to the caller's context for requestPage and suspends until it returns, passing
        // its Result through unchanged.
        return withContext(context) { requestPage() }
    }

    val pageLoaded = AtomicBoolean(false)

    companion object {
        // Matching is exact and case-sensitive. For example, "OTP" gives otp_page, while "otp"
        // gives unknown_fvs_page.
        fun pageNameForType(type: String): String = when (type) {
            "ID-C" -> "id_c_page"
            "OTP" -> "otp_page"
            "PIN" -> "pin_page"
            "PI" -> "pi_page"
            else -> "unknown_fvs_page"
        }

        fun publishPageLoadedEvent(response: DoVerifyResponse?) {
            // Any Exception from the config lookup or from publishing is swallowed, so doVerify
            // never fails here.
            try {
                val hybridConfig: PipoVerifyHybridJsbEventConfigModel = HybridConfigProvider.get()
                if (!hybridConfig.enablePublishEvPageLoaded) return

                // A null response or status reason counts as reason code 0, which can still match
                // a configured entry.
                val reasonCode = response?.statusReason?.reasonCode ?: 0
                val mapping: ReasonCodeToJsbEventItem? =
                    hybridConfig.reasonCodeToJsbEvent.firstOrNull { it.reasonCode == reasonCode }
                if (mapping != null) {
                    val eventName = mapping.jsbEvent
                    val timestamp = System.currentTimeMillis()
                    val data = JSONObject()
                    data.put("jsb_event_code", mapping.jsbEventCode)
                    data.put("jsb_event_code_type", mapping.jsbEventCodeType)
                    EventBus.publish(EventRecord(
                        timestamp,
                        EventPayload(data),
                        name = eventName
                    ))
                }
            } catch (_: Exception) {
            }
        }
    }

}
