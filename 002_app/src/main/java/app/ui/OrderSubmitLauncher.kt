/*
 * Builds a bill-info request from order-submit entry params and hands it, with a tracking map and
 * a page schema, to a coroutine job. Launch validates the request params, derives the schema and
 * tracking map, and may merge schema check info. It then resolves the flow type and feature-gated
 * voucher fields, consumes the globally cached address, assembles the request and attaches a
 * preload request id. Last, it enqueues tasks for the scene and starts the job. Global state is
 * touched on the way: ModuleManager.lastSubmitTimeMillis is written and
 * AddonLayoutRegistry.cachedAddress is cleared.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoClientParam
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.starter.OrderSubmitEnterParams
import com.ss.android.ugc.aweme.ecommerce.core.module.ModuleManager
import java.util.UUID
import kotlin.jvm.internal.AwS112S1100000_16_I1
import kotlin.jvm.internal.AwS142S1100000_16_I1
import kotlin.jvm.internal.AwS207S0300000_16_I1
import org.json.JSONObject

/**
 * The scene keys both tasks enqueued in launch, and sourceType is mapped to a biz type for the
 * entrance value.
 */
class OrderSubmitLauncher(
    @JvmField val activity: Activity,
    @JvmField val scene: String?,
    @JvmField var sourceType: Int?
) {
    @JvmField
    var pendingSchema: String? = null

    @JvmField
    var pendingRequestId: String? = null

    companion object {
        @JvmStatic
        fun getStringExtraSafely(intent: Intent?, name: String?): String? {
            // Returns null when the intent is null, the extra is absent, or reading it throws any
            // Exception.
            return try { intent?.getStringExtra(name) } catch (e: Exception) { null }
        }
    }

    fun launch(params: OrderSubmitEnterParams, schemaAfterCreate: String?, flowType: Int) {
        // This is read before the null check, so with no request params the comparison is false
        // and the submit timestamp is still recorded before the early return.
        val isMini = params.requestParams?.flowType == CheckoutFlowType.MINI_FLOW.value
        if (!isMini) ModuleManager.lastSubmitTimeMillis = System.currentTimeMillis()
        // Without request params nothing is built, enqueued or launched.
        val requestParams = params.requestParams ?: run { Logger5.warn("requestParamIsEmpty") ; return }

        // The UUID is appended directly to the prefix with no separator, so every launch without a
        // caller schema gets a distinct one.
        val schema = schemaAfterCreate ?: "aweme://ec/order_submit_v2" + UUID.randomUUID()
        // When trackParams is present this is the caller's own map, so the writes below change it.
        val trackMap = params.trackParams ?: HashMap()
        // The map is serialized before the key is added, so the stored JSON never contains
        // entrance_info itself.
        if (trackMap["entrance_info"] == null) trackMap["entrance_info"] = JsonUtils3.toJson(trackMap)

        val schemaSdkEnabled = params.useSchemaSdk
        // Only the exact value 1 enables this; null or any other value skips it. Parsed keys
        // overwrite matching keys in trackMap.
        if (schemaSdkEnabled == 1) {
            val schemaCheckInfo = params.schemaCheckInfo
            if (!schemaCheckInfo.isNullOrEmpty()) {
                val checkMap = JsonUtils3.jsonToMap(schemaCheckInfo)
                if (checkMap != null) {
                    trackMap.putAll(checkMap)
                    EventTracker4.logEvent("ttkec_osp_schema_check_info", JSONObject(checkMap))
                }
            }
        }

        // Holds the bill request handed over to the launch job
        val requestHolder = ValueHolder<BillInfoRequest>()
        val request = requestParams
        // This is the same object as trackMap when trackParams is set; otherwise it is a separate
        // empty map that lacks entrance_info.
        val trackCopy = params.trackParams ?: HashMap()
        val sourcePageType = trackCopy["source_page_type"] as? String
        // An absent combined type defaults to -1 and an absent one-step type to 0.
        val combinedSkuOspType = params.combinedSkuOspType ?: -1
        val seaOneStep = params.seaOneStepType ?: 0
        val buyType = params.buyType

        val builderFlow = OrderFlowResolver.resolveFlowType(sourcePageType, combinedSkuOspType, buyType, AwS142S1100000_16_I1(sourcePageType, request, 9), flowType, request, seaOneStep, params.useSchemaSdk ?: 0)
        val pipoBnpl = params.pipoBnplSelectedTenure

        // Selected promotions and vouchers are only sent for buy type 1 when the switch is on
        val selectVoucherEnabled = FeatureSwitch6.enabled.value && buyType == 1
        // The value is true or null, never false: it is true only with the switch on, buy type 1
        // and voucher metas present.
        val hasSelectedVoucher = if (selectVoucherEnabled) (if (request.selectedVoucherMetas != null) true else null) else null
        // This follows the same true-or-null rule, so an absent selection sends null rather than
        // false.
        val hasActivityUserSelection = if (request.activityUserSelection != null) true else null
        val entrance = EntranceResolver.resolveEntrance(BizTypeMapper.mapBizType(sourceType), "order_submit")
        // Stock is requested for every resolved flow except the mini flow.
        val withStock = builderFlow != CheckoutFlowType.MINI_FLOW.value
        val promotionIds = if (selectVoucherEnabled) request.promotionIds else null
        val trackIds = TrackParamsHelper.parseIntArray(trackCopy)
        val pageSourceInfo = PageSourceRepository.getPageSourceInfo()
        val pageSourceJson = if (pageSourceInfo != null) JsonUtils3.toJson(pageSourceInfo) else null
        val selectedVoucherMetas = if (selectVoucherEnabled) request.selectedVoucherMetas else null
        val entranceInfo = OrderSubmitBuilder.buildAddonExtraInfo(trackCopy)

        // The cached address is consumed once
        val cachedAddress = AddonLayoutRegistry.cachedAddress
        // The cache is cleared here, so a second launch sends no address unless something sets it
        // again.
        AddonLayoutRegistry.cachedAddress = null
        val addressParam = if (cachedAddress != null) BillInfoClientParam(cachedAddress) else null

        val extraMap: HashMap<String, Any> = LinkedHashMap()
        // The tenure is added only when it is non-null and passes StringValidator.
        if (pipoBnpl != null && StringValidator.isValid(pipoBnpl)) {
            extraMap["pdp_bnpl_selected_tenure"] = pipoBnpl
        }
        extraMap["retain_params_position"] = "order_submit"
        // Because retain_params_position is always put, retainParams is non-null on every call.
        val retainParams = if (extraMap.isEmpty()) null else extraMap

        val payRiskControlParam = BillParamKtPayHooks.getBillRequestExtraParams()
        // This is 1 only for shop_cart sources that the resolver check accepts, and 0 otherwise.
        val openScanSource = if (sourcePageType == "shop_cart" && OrderFlowResolver.isEnabledForSource(sourcePageType, AwS142S1100000_16_I1(sourcePageType, request, 8))) 1 else 0
        val supportExchangeVoucher = FeatureSwitch10.isEnabled()

        // Arguments are positional, so inserting or reordering one shifts the meaning of every
        // later argument.
        val builtRequest = BillInfoRequest(
            request.addressId,
            buyType,
            request.orderShopDigest,
            true,
            true,
            withStock,
            supportExchangeVoucher,
            promotionIds,
            hasSelectedVoucher,
            request.toAutoClaimVoucherTypeIDs,
            request.claimVoucherMetas,
            true,
            null,
            request.orderRequestParams,
            null,
            request.activityIds,
            null,
            trackIds,
            request.noticeVoucherTypeId,
            null,
            request.oneStepOrderType,
            request.isFromFollow,
            request.billInfoParams,
            selectedVoucherMetas,
            request.preLogId,
            pageSourceJson,
            entrance,
            false,
            entranceInfo,
            null,
            request.activityUserSelection,
            hasActivityUserSelection,
            true,
            null,
            request.addonPanelSnapInfo,
            null,
            null,
            null,
            null,
            null,
            builderFlow,
            null,
            null,
            addressParam,
            null,
            retainParams,
            null,
            null,
            null,
            null,
            null,
            payRiskControlParam,
            null,
            null,
            null,
            null,
            openScanSource
        )
        requestHolder.element = builtRequest

        val finalRequest = OrderSubmitBuilder.withPreloadRequestId(builtRequest)
        // The holder is overwritten, so the job reads the request that carries the preload id.
        requestHolder.element = finalRequest
        ContentAddressHelper.enqueue(scene, AwS112S1100000_16_I1(schema, params, 39))
        val latestRequestParams = params.requestParams
        // Request params are re-read from params, and the second task is enqueued only while they
        // are still non-null.
        if (latestRequestParams != null) {
            ContentAddressHelper.enqueue(scene, AwS207S0300000_16_I1(trackMap, latestRequestParams, finalRequest, 67))
        }
        // The job gets this launcher, the holder, the tracking map and the schema, and runs on the
        // shared app scope and dispatcher after both tasks are enqueued.
        CoroutineLauncher.launch(AppCoroutineScope.scope, AppDispatchers.dispatcher, null, OrderSubmitLaunchJob(this, requestHolder, trackMap, schema, null), 2)
    }
}
