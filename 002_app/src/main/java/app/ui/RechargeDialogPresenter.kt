/*
 * Handles the recharge dialog's panel callbacks by forwarding them to the dialog's view model and
 * sending tracking events. Each handler reads the selection and page state from dialog.viewModel()
 * at call time, so the state reflects whatever is current when the event fires. The try-now banner
 * handlers resolve a URL from the package result and pass it to the panel callback.
 * openCustomRechargePanel reports a panel show and then either hands a Google Play user an action
 * URL or opens the custom V3 panel with serialized parameters. It may also fill the view model's
 * orderSourceCache the first time it runs.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.live.wallet.data.model.wallet.CustomRechargeParams
import com.bytedance.android.live.walletnew.BaseRechargeViewModel
import com.bytedance.android.live.walletnew.RechargeDialogNew
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdk.wallet.Diamond
import com.bytedance.mt.protector.impl.GsonProtectorUtils

class RechargeDialogPresenter(
    @JvmField val dialog: RechargeDialogNew,
) : RechargePanelListener {

    override fun cleanup() {
        dialog.panelCleaner?.cleanup()
    }

    override fun reportGuideToWebClick(guide: BannerGuideData) {
        val viewModel = dialog.viewModel()
        val packageResult = viewModel.packageResult()
        // Web banners take the intermediate URL from the IAP custom data. Other banners search the
        // configured buttons, preferring a cashback or gift try-now button over a plain try_now
        // one, and use the URL of that button's first link with entrance 2. If nothing matches,
        // null is passed to handleAction.
        val tryNowUrl = if (guide is WebBannerGuideData) {
            packageResult?.iapCustomData?.tryNowIntermediateUrl
        } else {
            packageResult?.customEntranceBannerConfig?.buttons?.let { buttons ->
                buttons.firstOrNull { it.id == "try_now_cashback" || it.id == "try_now_gift" }
                    ?: buttons.firstOrNull { it.id == "try_now" }
            }?.links?.firstOrNull { it.entrance == 2L }?.url
        }
        viewModel.panelCallback?.handleAction(tryNowUrl)

        val diamond = viewModel.selectedDiamondLiveData.value
        val count = diamond?.count ?: 0
        // True only when the selected diamond has a non-null, non-empty custom price currency;
        // with no selection the count is 0 and this flag is false.
        val isLocalCurrency = diamond?.customPriceCurrency?.isEmpty()?.not() ?: false
        // Banner type is reported only for non-web banners.
        val bannerType = if (guide !is WebBannerGuideData) {
            viewModel.packageResult()?.customEntranceBannerConfig?.bannerType
        } else {
            null
        }
        val hitGslbLocalization = RechargeAbHelper.hitGslbLocalization(viewModel.uiState()?.value?.firstPage)

        LiveLogEvents.create("livesdk_iap_guide_to_web_click").apply {
            RechargeTracker.fillGuideEvent(this, count, isLocalCurrency, bannerType, hitGslbLocalization)
        }.send()
    }

    /**
     * Sends the show event with the same fields as the click event, but resolves and acts on no
     * URL.
     */
    override fun reportGuideToWebShow(guide: BannerGuideData) {
        val viewModel = dialog.viewModel()
        val diamond = viewModel.selectedDiamondLiveData.value
        val count = diamond?.count ?: 0
        val isLocalCurrency = diamond?.customPriceCurrency?.isEmpty()?.not() ?: false
        val bannerType = if (guide !is WebBannerGuideData) {
            viewModel.packageResult()?.customEntranceBannerConfig?.bannerType
        } else {
            null
        }
        val hitGslbLocalization = RechargeAbHelper.hitGslbLocalization(viewModel.uiState()?.value?.firstPage)

        LiveLogEvents.create("livesdk_iap_guide_to_web_show").apply {
            RechargeTracker.fillGuideEvent(this, count, isLocalCurrency, bannerType, hitGslbLocalization)
        }.send()
    }

    override fun switchPlatform(index: Int) {
        // Index 0 selects tiktok and every other index selects google_play. The fallback callback
        // ignores its arguments and reports the target platform to the dialog.
        val targetPlatform = if (index == 0) "tiktok" else "google_play"
        dialog.viewModel().requestPackagesWithFallback(
            targetPlatform,
            true,
            dialog.viewModel().selectedDiamondLiveData.value,
            false,
        ) { _: String?, _: String?, _: Diamond? -> dialog.onPlatformFallback(targetPlatform) }
    }

    override fun onDiamondSelected(diamond: Diamond) {
        val viewModel = dialog.viewModel()
        viewModel.selectDiamond(diamond, false)
    }

    override fun onProductPurchase(result: ApiError2) {
        dialog.viewModel().handleGoogleStoreError(result) { dialog.onGoogleStoreErrorHandled() }
    }

    override fun onTryNowUrlChanged(url: String) {
        val viewModel: BaseRechargeViewModel = dialog.viewModel()
        // An empty URL is ignored.
        if (url.isNotEmpty()) {
            viewModel.panelCallback?.handleAction(url)
        }
    }

    override fun openCustomRechargePanel(index: Int) {
        val viewModel = dialog.viewModel()
        val context: Context? = dialog.panelContext

        // A negative sceneFlag reads the order source from live data. Otherwise the cached value
        // is used, and when the cache is empty the default from rechargeParams is stored in it, so
        // later calls reuse that value.
        val orderSource = if (viewModel.sceneFlag < 0) {
            viewModel.orderSourceLiveData.value
        } else {
            val currentOrderSource = viewModel.orderSourceCache
            if (currentOrderSource != null) {
                currentOrderSource
            } else {
                viewModel.rechargeParams.defaultOrderSource.also {
                    viewModel.orderSourceCache = it
                }
            }
        }

        val logRequestPage = viewModel.requestPage()
        val chargeReason = viewModel.chargeReason()
        val rechargeScene = viewModel.rechargeScene()
        val isAutoRecharge = viewModel.isAutoRecharge
        val mtDataChannel = viewModel.dataChannel
        val extraParams = viewModel.rechargeParams.extraParams
        val selectedDiamond = viewModel.selectedDiamond
        val diamondCount = selectedDiamond?.count
        val diamondCurrency = selectedDiamond?.currency
        val fetchAiModels = viewModel.fetchAiModels()
        val hasCustomPrice = viewModel.selectedDiamondLiveData.value?.hasCustomPrice() == true
        val buildPanelParams = viewModel.buildPanelParams(hasCustomPrice, true, false)
        val reportParams = viewModel.getTrackingData(true)?.toMap()
        val paramQuickRecharge = viewModel.quickChargeState()

        // The panel show is reported before any branch, so it is sent even when the Google Play
        // route or a missing diamond ends the method early.
        RechargeTracker.reportPanelShow(
            rechargeParams = viewModel.rechargeParams,
            panelType = 0,
            orderSource = orderSource,
            logRequestPage = logRequestPage,
            chargeReason = chargeReason,
            rechargeScene = rechargeScene,
            isAutoRecharge = isAutoRecharge,
            mtDataChannel = mtDataChannel,
            extraParams = extraParams,
            diamondCount = diamondCount,
            diamondCurrency = diamondCurrency,
            paramModelV2 = fetchAiModels,
            buildPanelParams = buildPanelParams,
            reportParams = reportParams,
            isVarietyChecked = true,
            paramQuickRecharge = paramQuickRecharge,
        )

        // With a context and google_play as the platform, the custom panel is not opened. A
        // per-user stored value of "1" selects customIntermediateUrl, any other or missing value
        // selects customPopupUrl, and the action service handles that URL before the method
        // returns.
        if (context != null) {
            val currentState = viewModel.uiState()?.value
            if (currentState?.platform == "google_play") {
                val key = String.format(
                    "%s_custom_try_now_dont_show_again",
                    UserService.getInstance().user().currentUserId,
                )
                val value = KeyValueStore2.forContext(context).get(key)
                val parseBoolean = value != null && "1" == value

                val extra = viewModel.packageRepository?.currentExtra()
                val tryNowActionUrl = if (parseBoolean) extra?.iapCustomData?.customIntermediateUrl else extra?.iapCustomData?.customPopupUrl
                ServiceLocator7.getService(IActionHandlerService::class.java).handle(context, tryNowActionUrl)
                return
            }
        }

        val isConnected = ResourceUtils.isNetworkReady()
        // Without a network connection the dialog navigates to the custom panel, but the method
        // does not return, so the steps below still run.
        if (!isConnected) {
            dialog.navigate(RechargePanelType.CUSTOM_PANEL)
        }

        // If there is no current diamond, the method ends before the custom panel opens.
        val diamond = dialog.viewModel().currentDiamond() ?: return
        val rechargeParams: CustomRechargeParams = CustomRechargeParamsFactory.create(
            diamond,
            index,
            dialog.viewModel().extraInfo(),
            dialog.viewModel().getTrackingData(false),
        )

        val walletService = ServiceLocator7.getService(IWalletService::class.java)
        // The parameters are sent as JSON, and an absent panel source becomes an empty string. The
        // view height is null when the dialog has no view.
        walletService.openCustomV3Panel(
            dialog.panelContext,
            dialog.viewModel().panelSource() ?: "",
            GsonProtectorUtils.toJson(GsonHolder3.gson, rechargeParams),
            dialog.view?.height,
        ) { dialog.onCustomPanelResult() }
    }

    override fun onSizeChanged(width: Int, height: Int) {
        val viewModel = dialog.viewModel()
        viewModel.onExchangeEntranceClicked(
            width,
            height,
            dialog.panelContext,
            dialog.viewModel().rechargeScene(),
        )
    }

    override fun onAnimateEnd(isShown: Boolean, position: Int, item: RechargeItem2) {
        val viewModel = dialog.viewModel()
        // Nothing is tracked when the item finished animating as hidden.
        if (!isShown) {
            return
        }
        val isCustomRecharge = item.type == 7
        val diamond = item.payload
        // Payloads that are not a Diamond count as 0 USD micros and 0 diamonds.
        val usdMicros = if (diamond is Diamond) DiamondPriceFormatter.getUsdPriceValue(diamond) else 0L
        // The education modal flag is set only for items whose type is not 7 and whose USD value
        // isWithinAnnualCap rejects.
        val needEduModalOnCharge = !isCustomRecharge && !viewModel.isWithinAnnualCap(usdMicros)
        val amount = (item.payload as? Diamond)?.count ?: 0
        val rechargeParams = viewModel.rechargeParams
        val mtDataChannel = viewModel.dataChannel
        val extraParams = rechargeParams.extraParams
        val diamondCount = viewModel.selectedDiamond?.count
        val diamondCurrency = viewModel.selectedDiamond?.currency
        val fetchAiModels = viewModel.fetchAiModels()
        val customPrice = viewModel.selectedDiamond?.hasCustomPrice() == true
        val buildPanelParams = viewModel.buildPanelParams(customPrice, true, false)
        val reportParams = viewModel.getTrackingData(false)?.toMap()
        val isPlainEnvelopeAnimation = item.type == 7
        val quickRecharge = viewModel.quickChargeState()

        RechargeTracker.reportAnimateEnd(
            amount = amount,
            index = position,
            rechargeParams = rechargeParams,
            mtDataChannel = mtDataChannel,
            extraParams = extraParams,
            diamondCount = diamondCount,
            diamondCurrency = diamondCurrency,
            paramModelV2 = fetchAiModels,
            buildPanelParams = buildPanelParams,
            reportParams = reportParams,
            isPlainEnvelopeAnimation = isPlainEnvelopeAnimation,
            quickRecharge = quickRecharge,
            isNeedEduModalOnCharge = needEduModalOnCharge,
        )
    }
}
