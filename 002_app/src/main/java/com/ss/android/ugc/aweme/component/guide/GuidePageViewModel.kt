/*
 * Holds the guide page's loading state and prepares the risk-check request. submitRiskCheck looks
 * up the bind model for the source URL. Without one it only clears isLoading. Otherwise it sets
 * isLoading and builds the request parameters on a background coroutine, storing the result in
 * pendingRequest.
 */
package com.ss.android.ugc.aweme.component.guide

import app.ui.AppUtils
import app.ui.BindModelRegistry
import app.ui.CoroutineDispatchers
import app.ui.GuidePageState
import app.ui.LoadingMonitor
import app.ui.OpenMonitorSettings
import app.ui.PendingRequest
import app.ui.RegionService
import app.ui.RiskInfoCollector
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import org.json.JSONException

open class GuidePageViewModel : AssemViewModel<GuidePageState>() {
    var pendingRequest: PendingRequest? = null

    override fun defaultState(): GuidePageState = GuidePageState(0)

    val openMonitorSwitch: Int = OpenMonitorSettings.value
    /**
     * A LoadingMonitor is created lazily only when the settings value is negative; otherwise this
     * field is null.
     */
    val openMonitorCached: Lazy<LoadingMonitor>? = if (openMonitorSwitch < 0) lazy { LoadingMonitor() } else null

    fun submitRiskCheck(sourceUrl: String?, enterFrom: String?) {
        val bindModel = BindModelRegistry.get(sourceUrl)
        if (bindModel == null) {
            setState { copy(isLoading = false) }
            return
        }
        setState { copy(isLoading = true) }
        // The JSON work runs on the background dispatcher inside the view model's scope, so it is
        // cancelled together with that scope.
        assemVMScope.launch(CoroutineDispatchers.background) {
            pendingRequest = PendingRequest(bindModel, buildRiskParams(sourceUrl, enterFrom))
        }
    }

    /**
     * Put calls can throw JSONException. The registration source is written under two keys and the
     * product code under two keys. When no risk info is collected, risk_info is an empty string.
     * The inner JSON is stored as a string property, so it appears escaped inside the outer object
     * next to country_code.
     */
    @Throws(JSONException::class)
    fun buildRiskParams(sourceUrl: String?, registerSource: String?): String {
        val jsonObj = RiskInfoCollector.collect(sourceUrl, "")
        val riskInfo = if (jsonObj != null) {
            jsonObj.put("credit_account_register_source", registerSource)
            jsonObj.put("register_entrance", registerSource)
            val bindModel = BindModelRegistry.get(sourceUrl)
            jsonObj.put("pipo_product_code", bindModel?.productCode)
            val productBindModel = BindModelRegistry.get(sourceUrl)
            jsonObj.put("product_code", productBindModel?.productCode)
            AppUtils.jsonToString(jsonObj) ?: ""
        } else {
            ""
        }
        return JsonObject().apply {
            addProperty("risk_info", riskInfo)
            addProperty("country_code", RegionService.getInstance().currentRegionCode)
        }.toString()
    }
}
