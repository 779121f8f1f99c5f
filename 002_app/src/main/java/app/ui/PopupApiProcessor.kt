/*
 * Turns a JSON payload into a popup request and shows a dispatch response. process parses the
 * string into a map, reads its "id" and asks the communication service's dispatcher for that
 * popup, passing a callback that holds this processor and the extras. showPopup opens the
 * response's web URL when there is one; otherwise it needs a popup shower before it shows a
 * PopupRequest. The flag read at construction decides whether that shower comes from the lazy
 * lookup or is fetched once into popupDispatcher.
 */
package app.ui

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.compliance.api.services.communication.TTKUserCommunicationService
import com.ss.android.ugc.aweme.compliance.api.services.policynotice.IPolicyNoticeService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pns.usercommunication.api.NetworkUniversalPopupDispatchResponse
import com.ss.android.ugc.aweme.pns.webcontainer.PNSWebContainerService

/**
 * Processor that reads a popup id from a JSON string and requests that popup.
 */
class PopupApiProcessor : PopupProcessor {

    var popupDispatcher: AppealAccountInfo? = null
    val featureFlag = FeatureFlags.serviceLookupMode
    /**
     * This exists only when the flag is negative, which is the same test showPopup makes before it
     * dereferences it.
     */
    val lazyService: LazyValue<Any?>? = if (featureFlag < 0) LazyFactory.create(PolicyNoticeServiceLookup()) else null

    override fun getProcessorName(): String = "PopupAPIProcessor"

    override fun process(data: Any?, popupId: Int?, extra: Map<String, Any?>?) {
        val rawJson = data as String?
        val communicationService = ServiceManager.get().getService(TTKUserCommunicationService::class.java)
        val dispatcher = communicationService.getPopupDispatcher()
        if (rawJson != null) {
            val type = object : TypeToken<Map<String, Any?>>() {}.type
            // JSON that cannot be parsed, or that parses to null, ends processing and no request
            // is made.
            val parsed = try {
                JsonParser.getInstance().fromJson<Map<*, *>?>(rawJson, type) ?: return
            } catch (e: Exception) {
                return
            }
            // Without an id, nothing is requested.
            val parsedId = parsed["id"] as String?
            if (parsedId != null) {
                PopupDispatcher.requestPopup(dispatcher, parsedId, PopupCallback2(this, extra))
            }
        }
    }

    fun showPopup(response: NetworkUniversalPopupDispatchResponse, context: Context, extra: Map<String, Any?>?) {
        val reviewUrl = PopupResponseUtils.getWebPopupUrl(response)
        if (reviewUrl != null) {
            val router = pluggableSpi(PNSWebContainerService::class.java)
            router?.openUrl(reviewUrl, null)
            return
        }
        if (featureFlag < 0) {
            if (lazyService!!.value == null) return
        } else {
            if (popupDispatcher == null) {
                val dispatcher = pluggableSpi(IPolicyNoticeService::class.java)
                popupDispatcher = dispatcher?.getPopupShower()
                if (popupDispatcher == null) return
            }
        }
        val popupRequest = PopupRequest(response, null)
        // A missing value, or a value of another type, becomes null through the safe cast.
        val provider = extra?.get("popup_provider") as? LoginMethodListProvider
        AppealAccountInfo.show(popupRequest, context, provider)
    }
}
