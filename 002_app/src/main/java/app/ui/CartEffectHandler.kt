package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.ad.ucp.IUcpService
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutIntent
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.cart.CartSkuBottomSheetFragment
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.cart.UcpAdCartFragment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.AwS24S2100000_15_I1
import kotlin.jvm.internal.AwS380S0200000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector
import online.lihon.tiktok.R
import u4.AppConfig

class CartEffectHandler(
    val fragment: UcpAdCartFragment
) : FlowCollector<CartEffect>, FunctionAdapter {
    override suspend fun emit(value: CartEffect) {
        when (value) {
            is CartEffect.ErrorMessage -> runCatching {
                ServiceHub.getToastService().showToast(fragment.requireContext(), value.message)
            }
            is CartEffect.ShowMessage -> runCatching {
                ServiceHub.getToastService().showToast(fragment.requireContext(), value.message)
            }
            is CartEffect.ShowCountWarningEffect -> {
                val count: Int = value.count
                val countWarningText = fragment.getString(R.string.ucp_cart_count_warning)
                    .replace("{x}", count.toString())

                ToastBuilder4(fragment.requireView()).apply {
                    setIcon(R.raw.icon_exclamation_mark_circle)
                    setIconTint(R.attr.a2a)
                    setText(countWarningText)
                    show()
                }
            }
            CartEffect.ShowAddedTickEffect -> {
                ToastBuilder4(fragment.requireView()).apply {
                    setTextRes(R.string.ucp_cart_item_added)
                    setIcon(R.raw.icon_tick)
                    setIconTint(R.attr.a2a)
                    show()
                }
            }
            CartEffect.ShowRemovedEffect -> {
                ToastBuilder(fragment.requireView()).apply {
                    setText(R.string.ucp_cart_item_removed)
                    show()
                }
            }
            CartEffect.DefaultReason -> {
                ToastBuilder(fragment.requireView()).apply {
                    setText(R.string.ucp_tiktok_cart_reason_default)
                    show()
                }
            }
            is CartEffect.ShowPromoDialogEffect -> {
                val promoTitle = value.title
                val promoSubtitle = value.subtitle
                fragment.cartJob?.dismiss(null)
                val promoContent = TestActivity.inflate(
                    fragment.layoutInflater,
                    R.layout.id0,
                    null,
                    false
                )
                AppConfig.applyInsets(promoContent, true)
                val dialogDsl = DialogBuilder3(fragment.requireContext())
                dialogDsl.bindDialogContent(promoContent)
                dialogDsl.bindConfirm(
                    AwS24S2100000_15_I1(fragment, promoTitle, promoSubtitle, 4)
                )
                dialogDsl.setOnCancel { dialog ->

                }
                val dialogShower: Dialog2 = DialogShower(dialogDsl)
                fragment.cartJob = dialogShower
                dialogShower.show()
            }
            is CartEffect.OpenSkuPanelEffect -> {
                UcpLogger.log(
                    "page",
                    StringBuilderUtils.finish(
                        StringBuilderUtils.obtain()
                            .append("handle OpenSkuPanel effect, externalShopId=")
                            .append(value.args.externalShopId)
                            .append(" lineItemId=")
                            .append(value.args.lineItemId)
                            .append(" productId=")
                            .append(value.args.productId)
                    )
                )
                val skuArgs = value.args
                // Close a sheet that is still showing before opening a new one.
                val existingSheet: Fragment? =
                    fragment.childFragmentManager.findFragmentByTag("CartSkuBottomSheetFragment")
                if (existingSheet is CartSkuBottomSheetFragment) {
                    existingSheet.dismissAllowingStateLoss()
                }
                val skuSheet = CartSkuBottomSheetFragment()
                val sheetArguments = Bundle()
                TestActivity.putParcelable(sheetArguments, "arg_cart_sku_args", skuArgs)
                skuSheet.arguments = sheetArguments
                skuSheet.show(fragment.childFragmentManager, "CartSkuBottomSheetFragment")
            }
            is CartEffect.OpenPdpEffect -> {
                UcpLogger.log(
                    "page",
                    StringBuilderUtils.finish(
                        StringBuilderUtils.obtain()
                            .append("handle OpenPdp effect, productId=")
                            .append(value.args.productId)
                            .append(" hasAcShopData=")
                            .append(value.args.acShopData != null)
                    )
                )
                runCatching {
                    (pluggableSpi(IUcpService::class.java) ?: return@runCatching).openPdp(
                        PdpLaunchArgs2(
                            fragment.requireContext(),
                            PageStyle.FULL_SCREEN,
                            PdpProductArgs(
                                value.args.productId,
                                value.args.channelName,
                                value.args.supplementData,
                                value.args.tiktokSpuId,
                                value.args.tiktokShopId,
                                value.args.shopDomain,
                                value.args.passThrough,
                                value.args.entryContext,
                                value.args.acShopData
                            ),
                            enterFrom = "cart",
                            trackStrategy = TrackStrategy.REUSE_PREPARED_TRACK
                        )
                    )
                }.onFailure { error ->
                    UcpLogger.logError(
                        "page",
                        StringBuilderUtils.finish(
                            StringBuilderUtils.obtain()
                                .append("handle OpenPdp failed, productId=")
                                .append(value.args.productId)
                        ),
                        error
                    )
                }
            }
            is CartEffect.OpenSellerWebsiteEffect -> {
                UcpLogger.log(
                    "page",
                    StringBuilderUtils.finish(
                        StringBuilderUtils.obtain()
                            .append("handle OpenSellerWebsite effect, url=")
                            .append(value.url)
                    )
                )
                runCatching {
                    WebNavigator.open(
                        fragment.requireContext(),
                        value.url,
                        "cart_provider_website"
                    )
                }.onFailure { error ->
                    UcpLogger.logError(
                        "page",
                        StringBuilderUtils.finish(
                            StringBuilderUtils.obtain()
                                .append("handle OpenSellerWebsite failed, url=")
                                .append(value.url)
                        ),
                        error
                    )
                }
            }
            is CartEffect.PassThroughEffect,
            CartEffect.NoopEffect -> {
                // These effects need no UI work here.
            }
            is CartEffect.OpenShopEffect -> {
                UcpLogger.log(
                    "page",
                    StringBuilderUtils.finish(
                        StringBuilderUtils.obtain()
                            .append("handle OpenShop effect, externalShopId=")
                            .append(value.externalShopId)
                    )
                )
                runCatching {
                    ShopActivityLauncher.startShopActivity(
                        fragment.requireContext(),
                        value.shopId,
                        value.shopName,
                        value.shopUrl,
                        null,
                        null,
                        value.passThrough,
                        DeliverySettings(EntryType.STANDARD, null, null, null, false)
                    )
                }.onFailure { error ->
                    UcpLogger.logError(
                        "page",
                        StringBuilderUtils.finish(
                            StringBuilderUtils.obtain()
                                .append("handle OpenShop failed, externalShopId=")
                                .append(value.externalShopId)
                        ),
                        error
                    )
                }
            }
            is CartEffect.OpenCheckoutEffect -> {
                UcpLogger.log(
                    "page",
                    StringBuilderUtils.finish(
                        StringBuilderUtils.obtain()
                            .append("handle OpenCheckout effect, items=")
                            .append(value.intent.items?.size ?: 0)
                            .append(" cleanupItems=")
                            .append(value.cleanupItems.itemIds.size)
                    )
                )
                runCatching {
                    val checkoutSession = CheckoutSession2()
                    val checkoutFlow = CheckoutFlow(
                        CheckoutLaunchArgs(
                            fragment.requireContext(),
                            value.intent,
                            null,
                            value.cleanupItems
                        ),
                        AFwS177S0000000_15_I1.`get$arr$`(520),
                        checkoutSession.dispatcher
                    )
                    checkoutFlow.start(AwS518S0100000_15_I1(checkoutFlow, 1428))
                    checkoutFlow
                }.onFailure { error ->
                    UcpLogger.logError("page", "handle OpenCheckout failed", error)
                }
            }
            is CartEffect.OpenCspCheckoutEffect -> {
                UcpLogger.log(
                    "page",
                    StringBuilderUtils.finish(
                        StringBuilderUtils.obtain()
                            .append("handle OpenCspCheckout effect, shopDomain=")
                            .append(value.shopDomain)
                            .append(" enableNativeCheckout=")
                            .append(value.enableNativeCheckout)
                    )
                )
                val callbacks: CspCheckoutCallbacks? = if (value.enableNativeCheckout) {
                    CspCheckoutCallbacks(
                        onPlaceOrder = { sessionId: String, items: List<CspCartItem> ->
                            fragment.confirmCheckoutClear(sessionId, items)
                        },
                        onStartEcp = { intent: CheckoutIntent ->
                            fragment.startEcpCheckout(intent)
                        },
                        onDismissed = {
                            fragment.handleCheckoutClosed()
                        }
                    ).also {
                        fragment.checkoutListener = it
                    }
                } else {
                    null
                }
                runCatching {
                    CspCheckoutLauncher.launch(
                        fragment.requireActivity(),
                        value.cartId,
                        value.shopDomain,
                        value.enableNativeCheckout,
                        value.passThrough,
                        callbacks
                    )
                }.onFailure { error ->
                    UcpLogger.logError("page", "handle OpenCspCheckout failed", error)
                    callbacks?.let { CspCheckoutRegistry.listeners.remove(it) }
                    fragment.checkoutListener = null
                }
            }
            is OpenEcpCheckoutEffect -> {
                UcpLogger.log("page", "handle OpenEcpCheckout effect")
                runCatching {
                    fragment.lynxBridge.launchCashier(
                        fragment.requireContext(),
                        value.amount,
                        value.currency
                    )
                    val bridgeHolder = fragment.lynxBridge
                    // The bridge-hit message is built but not used.
                    StringBuilderUtils.finish(
                        StringBuilderUtils.obtain()
                            .append("getBridge, hit=")
                            .append(bridgeHolder.bridge != null)
                    )
                    CspCheckoutLauncher.launchEcp(
                        fragment.requireActivity(),
                        value.continueUrl,
                        value.placeOrderSessionId,
                        value.buttonClickTimestampMs,
                        value.sessionParams,
                        value.fallbackAdData,
                        bridgeHolder.bridge,
                        AwS380S0200000_15_I1(fragment, value, 48),
                        { sessionId: String, items: List<CspCartItem> ->
                            fragment.confirmCheckoutClear(sessionId, items)
                        },
                        { fragment.handleCheckoutClosed() }
                        )
                }.onFailure { error ->
                    UcpLogger.logError("page", "handle OpenEcpCheckout failed", error)
                }
            }
            is CartEffect.OpenThankYouEffect -> {
                UcpLogger.log(
                    "page",
                    StringBuilderUtils.finish(
                        StringBuilderUtils.obtain()
                            .append("handle OpenThankYou effect, hasPermalink=")
                            .append(!(value.permalink.isNullOrBlank()))
                    )
                )
                runCatching {
                    CheckoutLauncher.open(
                        fragment.requireContext(),
                        value.intent,
                        DeliverySettings(EntryType.STANDARD, null, null, null, false),
                        null,
                        value.permalink
                    )
                }.onFailure { error ->
                    UcpLogger.logError("page", "handle OpenThankYou failed", error)
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> {
        return AdaptedFunctionReference(2, this.fragment, UcpAdCartFragment::class.java, "handleEffect", "handleEffect(Lcom/ss/android/ugc/aweme/commercialize/ucp/impl/ui/pages/cart/CartEffect;)V", 4)
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
