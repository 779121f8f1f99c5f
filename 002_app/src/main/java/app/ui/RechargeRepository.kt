/*
 * Backs the recharge panel by sending its notice, header, exchange and panel-loading calls to a
 * NoticeFactory, while any BillingDataSource member not overridden here falls through to fallback
 * by class delegation. The remaining methods talk to the recharge and wallet APIs directly and
 * suspend on each call with await. Notice fetches push their supplementary notices back into the
 * delegate through setNotices. Order creation and order checks both hand the raw response to
 * OrderStore's reporter before building their own result types. Diamond package requests collect
 * the billing country code and the host app package name from ServiceLocator and pass them to the
 * recharge API.
 */
package app.ui

import com.bytedance.WalletRechargeService
import com.bytedance.android.live.iap.service.IapService
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.live.wallet.data.api.IRechargeApi
import com.bytedance.android.live.wallet.data.api.IWalletApi
import com.bytedance.android.livesdk.wallet.Diamond
import com.bytedance.android.livesdk.wallet.NoticesResult
import com.bytedance.android.livesdkapi.host.IHostAppContext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

import alrelin.api.wallet.tiktok.DiamondBuyRequestParams

import webcast.api.profit.IapListResult
import webcast.api.profit.ListV3Result

class RechargeRepository(
    private val delegate: NoticeFactory,
    private val rechargeApi: IRechargeApi,
    private val rechargeService: WalletRechargeService,
    private val walletService: IWalletService,
    private val walletApi: IWalletApi,
    private val fallback: BillingDataSource
) : RechargePanelViewModel, BillingDataSource by fallback {

    /**
     * These forwarding methods keep no state of their own; each result, flow or suspension comes
     * straight from delegate.
     */
    override fun startAutoRefresh() = delegate.startAutoRefresh()

    override fun stopAutoRefresh() = delegate.stopAutoRefresh()

    override fun clearNotices() = delegate.clearNotices()

    override fun noticesFlow(): Flow<List<NoticesResult.Notice>> = delegate.noticesFlow()

    override fun showNotices() = delegate.showNotices()

    override fun headerFlow(): Flow<RechargeHeader> = delegate.headerFlow()

    override fun exchangeFlow(): Flow<WalletExchangeDataEvent> = delegate.exchangeFlow()

    override fun onExchangeClick() = delegate.onExchangeClick()

    /**
     * Exposes the delegate's getEvents state flow under the diamondFlow name, typed only as Any.
     */
    override fun diamondFlow(): StateFlow<Any> = delegate.getEvents()

    override suspend fun loadPanel() = delegate.loadPanel()

    override suspend fun refreshBalance() = delegate.refreshBalance()

    override suspend fun awaitLoad() = delegate.awaitLoad()

    override fun setNotices(list: List<NoticesResult.Notice>) = delegate.setNotices(list)

    /**
     * The recharge service is fetched from walletService on every call, and the five result fields
     * are passed to it in this order.
     */
    override fun onPayResult(result: PayResultInfo) {
        walletService.getRechargeService().notifyPayResult(
            result.orderId,
            result.resultCode,
            result.message,
            result.productId,
            result.extra
        )
    }

    override suspend fun fetchNoticeData(input: RechargePanelNoticeInput): NoticesResult.Data? {
        val data = walletApi.getNotifications(
            input.scene,
            input.source,
            input.channel
        ).await()?.data

        // A null response or a null data field still calls setNotices, but with an empty list,
        // before null is returned to the caller.
        val supplementaryNotices = data?.supplementaryNotices ?: emptyList()
        setNotices(supplementaryNotices)
        return data
    }

    override suspend fun fetchPayParams(params: OrderV3Params): Pair<String, String> {
        // The capability check runs, but V3 order creation is always rejected here.
        rechargeService.canRedirectRechargeV3()
        throw IllegalStateException("CreateOrderV3 invoked but WalletRechargeService is not redirectable / valid.")
    }

    /**
     * Looks up a cached source keyed by key; the limit goes over as its decimal text, so a limit
     * of 20 is passed as "20".
     */
    override fun createOrder(
        params: RechargeCacheParams,
        key: String
    ): CustomUrlSource? {
        return walletService.getRechargeService().getCacheSource(
            params.type,
            params.cacheUsable,
            key,
            params.filter,
            params.limit.toString()
        )
    }

    override suspend fun fetchIapList(request: DiamondListRequest): IapListResult {
        // The switch picks between two fixed values, 0x08 when enabled and 0 otherwise, which fill
        // the price slot of the package request.
        val adjustedPrice = if (PackageListSwitch.isEnabled()) 0x08L else 0x00L
        // This hard cast throws if the located IapService is null or not a BillingInfo, unlike the
        // safe cast used in checkOrder.
        val countryCode = (ServiceLocator.get(IapService::class.java) as BillingInfo)
            .getBillingCountryCode()
        // A missing host context or package name gives an empty string rather than an exception.
        val packageName = ServiceLocator
            .get(IHostAppContext::class.java)
            ?.context()
            ?.packageName
            .orEmpty()
        // Stays null when the request carries no strategy parameter.
        val strategy =
            request.params.strategyParam?.serialize()
        return rechargeApi.fetchDiamondPackage(
            request.requestSource,
            request.params.roomId,
            request.params.anchorId,
            adjustedPrice,
            request.params.type,
            request.params.forceRefresh,
            strategy,
            request.params.limit,
            countryCode,
            packageName
        ).await()
    }

    override suspend fun checkOrder(request: OrderCheckRequest): PayResultAlt {
        // A missing or incompatible billing service yields an empty country code, so the order
        // check is still sent.
        val countryCode = (ServiceLocator.get(IapService::class.java) as? BillingInfo)
            ?.getBillingCountryCode()
            ?: ""

        val raw = rechargeApi.checkOrderResult(request.orderId, countryCode)

        // With noRetry set, the transformed call runs once; otherwise failures are resubmitted
        // under a RetryPolicyState built from 3 and 1_000L.
        val orchestrated = if (request.noRetry) {
            raw.compose(CheckOrderTransformer.INSTANCE)
        } else {
            raw.compose(CheckOrderTransformer.INSTANCE)
                .retryWhen(RetryPolicyState(3, 1_000L))
        }

        val response = orchestrated.await()
        // Reporting happens only after await returns, and the returned PayResultAlt is built from
        // the request fields, not from the response.
        OrderStore.reporter().reportCheckOrder(request.orderId, response)
        return PayResultAlt(request.productId, request.orderId, request.source)
    }

    override suspend fun fetchDiamonds(query: DiamondQuery): List<Diamond> {
        // Queries the RECHARGE flow with the requested product ids and returns the awaited list as
        // is.
        return OrderStore.diamondService()
            .queryGiftPage(
                ChargeFlowType.RECHARGE,
                0,
                query.productIds
            ).awaitValue()
    }

    override suspend fun handleRetry(request: CreateOrderRequest): CreateOrderResult {
        // Two order endpoints: the default path sends the full parameter set with extraParams
        // encoded, while the isAmazon path sends a shorter set that adds storeUserId.
        val response = if (!request.isAmazon) {
            rechargeApi.createOrder(
                3, request.packageId, request.price, request.currency, request.diamondCount,
                request.source, "", request.roomId, request.anchorId, false,
                request.requestPage, request.voucherTokens, request.giftId, request.giftCount,
                0, request.scene, request.enterFrom, request.requestId, request.billingRegion,
                request.subscribeType, request.skuType, request.promotionId, request.strategyId,
                ParamEncoder.encode(request.extraParams), request.sdkVersion
            ).await()
        } else {
            rechargeApi.createAmazonOrder(
                6, request.packageId, request.price, request.currency, request.billingRegion,
                request.storeUserId, request.source, "", request.roomId, request.anchorId,
                false, request.requestPage, request.voucherTokens, request.skuType
            ).await()
        }

        // The report gets a fresh params object carrying only the voucher tokens, together with
        // whichever response was produced.
        OrderStore.reporter().reportCreateOrder(
            DiamondBuyRequestParams().apply { voucherTokenList = request.voucherTokens },
            response
        )

        // A null orderId becomes an empty string, a null extra or isBackUpSKU becomes false, and a
        // null pipoBuyDetails throws after the report has already been sent.
        return CreateOrderResult(
            response.data.orderId.orEmpty(),
            response.data.pipoBuyDetails
                ?: throw IllegalStateException("pipoBuyDetails is null in createOrder response"),
            response.extra?.isBackUpSKU ?: false
        )
    }

    override suspend fun fetchListV3(request: DiamondListRequest): ListV3Result {
        request.params.strategyParam?.serialize()
        (ServiceLocator.get(IapService::class.java) as BillingInfo).getBillingCountryCode()
        ServiceLocator.get(IHostAppContext::class.java)?.context()?.packageName
        // The result comes only from the recharge service's own list call; no field of request is
        // passed to it.
        return rechargeService
            .fetchListV3()
            .await()
    }
}
