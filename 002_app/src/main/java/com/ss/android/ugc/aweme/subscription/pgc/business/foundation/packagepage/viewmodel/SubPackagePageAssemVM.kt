/*
 * Keeps subscription package page state in an immutable PackageState and serves it through
 * ISubPackagePageAbility. Observers register on one or two state properties, getters read the
 * current state, and setters copy the state with one field changed. onSubscribeRequest clears the
 * last subscribeResult, sets subscribing, attaches a result handler and fixed flags to the
 * ResubscribeContext, and runs a SubscribeExecutor. Either outcome clears subscribing and writes
 * the ApiResponse back into state, where observeSubscribeResult listeners pick it up. The package
 * source is looked up through the ability host and cached once found.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.foundation.packagepage.viewmodel

import app.ui.AbilityHost
import app.ui.ApiResponse
import app.ui.ErrorInfo
import app.ui.ItemRenderer
import app.ui.MapUtils
import app.ui.ObjectRef
import app.ui.PackageState
import app.ui.PackageStatus
import app.ui.ResourceHelper
import app.ui.ResubscribeContext
import app.ui.SourceRegistry
import app.ui.SubPackageSource
import app.ui.SubscribeExecutor
import app.ui.SubscribeHelper
import app.ui.SubscribeManager
import app.ui.SubscribeResultHandler
import app.ui.SubscriptionType
import com.bytedance.android.livesdk.subscribe.model.RefundInfo
import com.bytedance.android.pgcsdk.subscribe.model.PGCTipsInfo
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.subscription.pgc.api.PGCSubscriptionProductDetailWithTemplateInfo
import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.packagepage.model.ISubPackagePageAbility

class SubPackagePageAssemVM : AssemViewModel<PackageState>(), ISubPackagePageAbility {

    val subscribeManager = SubscribeManager()
    /**
     * True from the start of onSubscribeRequest until its success or failure callback runs.
     */
    var subscribing = false
    var pendingFlag = false

    //region AssemViewModel
    override fun defaultState(): PackageState {
        return PackageState()
    }

    //endregion

    //region SubPackageAbility

    override fun observeSubscribeResult(function: (ApiResponse) -> Unit) {
        selectSubscribe(PackageState::subscribeResult) { result ->
            function(result)
        }
    }

    override fun observePackageStatus(function: (PackageStatus) -> Unit) {
        selectSubscribe(PackageState::packageStatus) { status ->
            function(status)
        }
    }

    override fun observeProductList(function: (Pair<String, List<PGCSubscriptionProductDetailWithTemplateInfo>>) -> Unit) {
        selectSubscribe(PackageState::productList) { products ->
            function(products)
        }
    }

    override fun observeProductListResult(function: (ApiResponse, Pair<String, List<PGCSubscriptionProductDetailWithTemplateInfo>>) -> Unit) {
        // The callback receives the current subscribeResult together with the current productList.
        selectSubscribe(
            prop1 = PackageState::subscribeResult,
            prop2 = PackageState::productList
        ) { result, products ->
            function(result, products)
        }
    }

    override fun getSelectedProduct(): PGCSubscriptionProductDetailWithTemplateInfo? {
        // This reads a snapshot of the state at call time, so later selections are not reflected
        // in the returned value.
        return getState_2().productDetail
    }

    override fun updatePackageId(packageId: String) {
        setState {
            copy(packageId = packageId)
        }
    }

    override fun getItemRenderer(): ItemRenderer? {
        return getState_2().itemRenderer
    }

    override fun setSelectedProduct(product: PGCSubscriptionProductDetailWithTemplateInfo) {
        setState {
            copy(productDetail = product)
        }
    }

    var abilityHost: AbilityHost? = null
    var cachedPackageSource: SubPackageSource? = null

    override fun getPackageSource(): SubPackageSource? {
        // The lookup happens only while the cache is empty and abilityHost is set. A null result
        // leaves the cache empty, so the next call tries again, while a found source is returned
        // from then on even if abilityHost changes.
        return if (cachedPackageSource == null) {
            abilityHost?.let {
                cachedPackageSource = SourceRegistry.findSource(it, "source_default_key", SubPackageSource::class.java, null)
                    ?.source as SubPackageSource?
            }
            cachedPackageSource
        } else {
            cachedPackageSource
        }
    }
    //endregion

    //region post action
    fun onSubscribeRequest(
        context: ResubscribeContext?,
        ) {
        // A null context returns before any state change.
        context ?: return
        setState {
            // Cleared first so that a result left from an earlier request is not taken for this
            // one's.
            copy(subscribeResult = null)
        }
        subscribing = true
        // Failure and success do the same thing here; only the ApiResponse contents tell them
        // apart.
        val onFailure: (ApiResponse) -> Unit = { result ->
            subscribing = false
            setState { copy(subscribeResult = result) }
        }
        val onSuccess: (ApiResponse) -> Unit = { result ->
            subscribing = false
            setState { copy(subscribeResult = result) }
        }
        val helper = subscribeManager.helper()
        // Held in a shared reference so the early failure response and the result handler read the
        // same product id.
        val productIdRef = ObjectRef<String?>()
        productIdRef.element = context.productId
        // An invalid request is reported right away (-1006 for an empty user id); the request is still dispatched
        if (SubscribeHelper.isInvalid(context)) {
            val code = if (context.userId.isEmpty()) -1006 else -1000
            // The error pairs outer code -1 with the -1000 or -1006 code; the message comes from a
            // string resource, or is empty when that lookup yields null.
            val errorInfo = ErrorInfo(-1, code, ResourceHelper.getString(2131840654) ?: "")
            onFailure(ApiResponse(MapUtils.defaultExtras(), productIdRef.element, errorInfo, null))
        }
        val resultHandler = SubscribeResultHandler(onSuccess, productIdRef, helper, onFailure)
        // The caller's context object is changed in place before it is executed: any pending
        // action is dropped, and this view model's handler and flags are set.
        context.pendingAction = null
        context.resultHandler = resultHandler
        context.fromPackagePage = true
        context.subscriptionType = SubscriptionType.NORMAL_SUBSCRIPTION
        context.enableGroupPage = true
        val executor = SubscribeExecutor()
        executor.prepare()
        executor.execute(context)
    }
    //endregion

    companion object {

        /**
         * Replaces the whole state: every field not passed here, such as productDetail or
         * subscribeResult, goes back to its PackageState default, and an empty statusText is
         * stored as is.
         */
        @JvmStatic
        fun updateState(
            viewModel: SubPackagePageAssemVM,
            isSubscribed: Boolean? = null,
            isUpgradable: Boolean? = null,
            packageId: String? = null,
            isEnabled: Boolean? = null,
            statusText: String = "",
            refundInfo: RefundInfo? = null,
            count: Int? = null,
            extraFlag: Boolean? = null,
            tipsText: String? = null,
            tipsInfo: PGCTipsInfo? = null,

            ) {
            viewModel.setState {
                PackageState(
                    isSubscribed = isSubscribed,
                    isUpgradable = isUpgradable,
                    packageId = packageId,
                    isEnabled = isEnabled,
                    statusText = statusText,
                    refundInfo = refundInfo,
                    count = count,
                    extraFlag = extraFlag,
                    tipsText = tipsText,
                    tipsInfo = tipsInfo,
                )
            }
        }
    }
}
