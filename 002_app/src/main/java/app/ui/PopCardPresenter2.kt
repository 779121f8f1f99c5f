/*
 * Presents a product card over a live-room feed item and owns its views, loaders, tracking and
 * coroutine work. showCardIfNeeded launches a ShowCardBlock on destroyScope, and fetchFeedProduct
 * loads the product into the state that the block and the other methods read. productData drives
 * the getters, buildPreviewUrl and cachePdpPreview, and those last two both use the "pdp_cache"
 * key. The overlay flags are reset together by resetState. destroy runs at most once: it cancels
 * destroyScope and the listeners before it releases the plain card and the lynx card.
 */
package app.ui

import android.animation.Animator
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup

import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.pitaya.api.PitayaCoreFactory
import com.bytedance.pitaya.api.bean.PTYTaskConfig
import com.bytedance.pitaya.api.bean.PTYTaskData
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.style.PromotionStyleConfig
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPreviewInfo
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.feed.popcard.PitayaTaskCallback
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.feed.popcard.api.FeedProductApi
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.feed.popcard.api.FeedProductResp
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct

import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.coroutines.CoroutineContext

import org.json.JSONObject

/**
 * Ec live product card
 */
class PopCardPresenter2 : PopCard, CoroutineOwner {

    companion object {
        @JvmField
        val PROGRESS_STEPS = intArrayOf(0, 1000, 1500, 2000, 2500, 3000)

        /**
         * Acts only on a FeedLynxCardView that has pendingData; any other view is ignored, and a
         * missing payload is logged and skipped.
         */
        @JvmStatic
        fun bindPendingLynxData(view: FeedCardView2?) {
            if (view is FeedLynxCardView) {
                val pendingData = view.pendingData
                    ?: run {
                        PaymentLogger.log("FeedLynxCardView bindPendingLynxData skipped: no pending data")
                        return
                    }
                PaymentLogger.log(
                    StringBuilderUtils.toStringAndRecycle(
                        StringBuilderUtils.obtain()
                            .append("FeedLynxCardView bindPendingLynxData roomId=")
                            .append(pendingData.roomId)
                            .append(", schema=")
                            .append(pendingData.schema)
                    )
                )
                // pendingData is cleared after binding, so a second call logs a skip instead of
                // binding the same payload again.
                view.lynxView?.bind(null, pendingData, null as Map<String, String>?)
                view.pendingData = null
            }
        }

        /**
         * Uses the productInfo branch when productInfo is non-null and the style string is
         * non-empty. Otherwise it uses the product branch, which also needs a non-empty style. A
         * JsonSyntaxException yields null, and runCatching absorbs any other exception, so a bad
         * style leaves the result unchanged.
         */
        @JvmStatic
        fun applyPromotionStyle(result: FeedProductResp) {
            val productInfo = result.productInfo
            if (productInfo != null && StringUtils.isNotEmpty(result.promotionStyle)) {
                runCatching {
                    val styleConfig = try {
                        // A config flag chooses the Type passed to Gson, and the as? cast turns
                        // any non-PromotionStyleConfig result into null.
                        GsonProvider3.gson().fromJson<Any>(
                            result.promotionStyle,
                            if (ServiceLocator2.getConfig()?.typedJsonEnabled == true) GsonTypes.typeOf(PromotionStyleConfig::class) else object : TypeToken<PromotionStyleConfig>() {}.type
                        ) as? PromotionStyleConfig
                    } catch (e: JsonSyntaxException) {
                        null
                    }
                    if (styleConfig != null) {
                        result.productInfo.promotionStyle = styleConfig
                        // A null link anywhere in the price chain skips only this copy;
                        // promotionStyle has already been set above.
                        result.productInfo.promotionInfo?.productPrice?.minPrice?.priceUiConfig =
                            styleConfig.priceUiConfig
                    }
                }
                // Returning here keeps the product branch from running even when parsing gave
                // null.
                return
            }

            if (StringUtils.isNotEmpty(result.promotionStyle)) {
                val product = result.product ?: return
                val productPromotionInfo = product.promotionInfo ?: return
                // Only labels show style 3 lets the style apply to product; any other value leaves
                // it unchanged.
                if (productPromotionInfo.promotionLabelsShowStyle == 3) {
                    runCatching {
                        val styleConfig = try {
                            GsonProvider3.gson().fromJson<Any>(
                                result.promotionStyle,
                                if (ServiceLocator2.getConfig()?.typedJsonEnabled == true) GsonTypes.typeOf(PromotionStyleConfig::class) else object : TypeToken<PromotionStyleConfig>() {}.type
                            ) as? PromotionStyleConfig
                        } catch (e: JsonSyntaxException) {
                            null
                        }
                        if (styleConfig != null) {
                            result.product.promotionStyle = styleConfig
                            result.product.promotionInfo.productPrice?.minPrice?.priceUiConfig =
                                styleConfig.priceUiConfig
                        }
                    }
                }
            }
        }
    }

    var container: ViewGroup? = null
    var cardView: FeedCardView2? = null
    var cardLoader: CardLoader? = null
    var lynxCardView: FeedCardView2? = null
    var lynxLoader: LynxLoader? = null

    /**
     * Read once per instance; a negative value selects the lazy cached path in isClientAiEnabled.
     */
    val featureFlag: Int = FeatureFlags52.value

    val mainScope = CoroutineScopeFactory.create(IoDispatcher.instance)

    /**
     * Non-null exactly when featureFlag < 0, which is the only case where isClientAiEnabled
     * dereferences it with !!.
     */
    val cacheFlag = if (featureFlag < 0) {
        LazyFactory.create { SettingsManager.getInstance().getBoolean(31744, "ec_preview_enable_client_ai", true, false) }
    } else {
        null
    }
    var previewEnabled: Boolean? = null

    /**
     * Both branches read the same setting with default true and cache it: through the lazy value,
     * or by storing the first read in previewEnabled.
     */
    fun isClientAiEnabled(): Boolean = if (featureFlag < 0) {
        cacheFlag!!.value as Boolean
    } else {
        previewEnabled ?: SettingsManager.getInstance().getBoolean(31744, "ec_preview_enable_client_ai", true, false).also { previewEnabled = it }
    }

    var productData: AuctionCardModel? = null
    var onStateChange: ((PopCardState) -> Unit)? = null
    var pendingTask: PendingTask? = null
    var showJob: Deferred2? = null
    var overlayJob: CoroutineJob? = null
    var animator: Animator? = null

    /**
     * CopyOnWriteArrayList lets clearListeners iterate while other code may add entries.
     */
    val listeners = CopyOnWriteArrayList<ResultDeferred<Boolean>>()

    @Volatile
    var destroyed = false

    override fun isDestroyed(): Boolean = destroyed

    /**
     * Starts at 1, and destroy resets it to 1; only 2 and 3 lead to enter and leave tracking.
     */
    var state = 1

    var scope: CacheDeferredImpl? = null
    var tracker: CardTracker? = null
    var isRefine = false
    var lynxEnabledFlag: Boolean? = null

    val pitayaCoreId: String = AppContextProvider.coreId.toString()
    var destroyCount = 0
    var resetCount = 0
    var lynxLoaded = false
    var overlayShown = false

    /**
     * Show work runs here, and destroy cancels it. coroutineContext exposes mainScope instead,
     * which destroy does not cancel.
     */
    val destroyScope = CoroutineScopeFactory.create(IoDispatcher.instance)

    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

    /**
     * Any exception from the request is logged and gives a null response. The product report and
     * the "network_response" event still fire on every call.
     */
    suspend fun fetchFeedProduct(
        liveRoomInfo: LiveRoomStruct,
        clientAiData: String?,
        forcePitaya: Boolean,
        endTime: Long?
    ): ResponseHolder<BaseResponse<FeedProductResp>>? {
        var response: ResponseHolder<BaseResponse<FeedProductResp>>? = null
        tracker?.trackEvent("network_request")
        try {
            response = RetrofitFactory.instance().create(FeedProductApi::class.java)
                .getProduct(
                    liveRoomInfo.id.toString(),
                    IntArrayParser.parse(null),
                    clientAiData,
                    1,
                    forcePitaya,
                    endTime
                )
        } catch (e: Exception) {
            PaymentLogger.logError(e.message)
        }
        ProductReporter.report(
            ReportScene.FYP_PRODUCT_CARD.getValue(),
            ReportTarget.GLOBAL.getValue(),
            liveRoomInfo.id.toString(),
            liveRoomInfo.requestId
        )
        tracker?.trackEvent("network_response")
        return response
    }

    /**
     * Cancel failures are swallowed so that destroy can go on to clear the list.
     */
    fun clearListeners() {
        try {
            listeners.forEach { it?.cancel(null) }
        } catch (e: Exception) {
        }
    }

    /**
     * False when there is no cardView.
     */
    override fun isCardView(): Boolean = cardView?.let { it is ClickTarget2 } ?: false

    override fun showCardIfNeeded(
        liveRoomStruct: LiveRoomStruct,
        context: Context,
        showAsBig: Boolean,
        trackParams: Map<String, Any>?,
        source: String,
        delay: Long,
        force: Boolean,
        showLynx: Boolean,
        sessionId: Long?,
        traceId: String?
    ) {
        PaymentLogger.log(
            StringBuilderUtils.toStringAndRecycle(
                StringBuilderUtils.obtain()
                    .append("showCardIfNeeded roomid = ")
                    .append(liveRoomStruct.id)
                    .append(", showAsBig = ")
                    .append(showAsBig)
            )
        )

        // A forced show needs a lynx card that CardStateChecker reports ready; otherwise nothing
        // is launched.
        if (force && (lynxCardView == null || !CardStateChecker.isReady(lynxCardView!!))) {
            return
        }

        // Every argument is handed to ShowCardBlock, and because it runs in destroyScope, destroy
        // cancels a show still in progress.
        CoroutineLauncher.launch(
            destroyScope,
            null,
            null,
            ShowCardBlock(
                this,
                force,
                liveRoomStruct,
                source,
                showLynx,
                sessionId,
                trackParams,
                traceId,
                delay,
                context,
                showAsBig,
                null
            ),
            3
        )
    }

    override fun getCardIndex(view: View): Int? = null

    /**
     * Runs only after the lynx card has loaded and been refined, and only while the overlay is not
     * yet marked shown.
     */
    fun showLynxOverlayIfReady(source: String) {
        if (!lynxLoaded || !isRefine || overlayShown) return
        val message = StringBuilderUtils.toStringAndRecycle(
            StringBuilderUtils.obtain()
                .append("dispatch lynx overlay start show, reason=")
                .append(source)
                .append(", roomId=")
                .append(tracker?.roomId)
        )
        PaymentLogger.log(message)
        dismissLynxOverlay()
    }

    /**
     * overlayShown makes this run once until resetState clears the flag. It cancels overlayJob and
     * pendingTask, but it leaves the pendingTask field set.
     */
    fun dismissLynxOverlay() {
        if (overlayShown) {
            return
        }
        overlayShown = true
        overlayJob?.cancel(null)
        overlayJob = null
        val task = pendingTask
        task?.cancel()
    }

    fun releaseLynxCard() {
        // Listeners are detached before release so the released view cannot call back into this
        // presenter.
        lynxCardView?.let {
            it.setCloseClickListener(null)
            it.setCardClickListener(null)
            it.setActionClickListener(null)
        }
        lynxCardView?.release()
        lynxCardView = null
        ViewUtils.removeFromParent(container)
    }

    fun releaseCard() {
        // Resets the overlay flags first, so releasing the card also clears refine and lynx state.
        resetState()
        cardView?.let {
            it.setCloseClickListener(null)
            it.setCardClickListener(null)
        }
        cardView?.release()
        cardView = null
        ViewUtils.removeFromParent(container)
    }

    fun resetState() {
        // Counts every reset; one destroy adds 2, because it calls resetState directly and again
        // through releaseCard.
        resetCount++
        isRefine = false
        lynxLoaded = false
        overlayShown = false
        overlayJob?.cancel(null)
        overlayJob = null
    }

    /**
     * A null view is a no-op. Both the close and the action handlers end in dismissLynxOverlay,
     * which marks the overlay shown.
     */
    fun bindCardListeners(view: FeedCardView2?, force: Boolean) {
        if (view == null) return
        view.setCloseClickListener { clicked ->
            tracker?.trackEvent("close")
            tracker?.trackExpose()
            tracker?.reportVisibility()
            PopCardManager.showOnceConfigChange(force)
            if (clicked is FeedLynxCardView) {
                PaymentLogger.log("FeedLynxCardView close start dismiss")
            }
            dismissLynxOverlay()
        }
        view.setCardClickListener { clicked ->
            if (clicked is FeedLynxCardView) {
                PaymentLogger.log("FeedLynxCardView card click logs cleared")
            }
        }
        view.setActionClickListener { clicked ->
            tracker?.trackEvent("button_click")
            productData?.let { AuctionCardModelExpandKt.track(it, new = true) }
            CardActionHandler.handle(clicked, productData)
            dismissLynxOverlay()
        }
    }

    override fun getSource(): String? {
        // Order matters: a non-null feedProduct source wins. Next, any present product returns its
        // source even when that is null, so with feedProduct source null and product present,
        // auction data is never consulted.
        productData?.let {
            it.feedProduct?.source?.let { source ->
                return source
            }
            it.product?.let { product ->
                return product.source
            }
            it.auctionData?.regularAuctionData?.let { regularAuctionData ->
                return regularAuctionData.source
            }
        }
        return null
    }

    override fun getLynxEnabled(): Boolean? = lynxEnabledFlag

    override fun getRoomStatus(): Int? = productData?.getStatus()

    /**
     * Takes the schema from feedProduct, falling back to product, and rebuilds it from scheme,
     * host and path plus each query parameter. Any port or fragment in the original is therefore
     * dropped. If parsing or building throws, the raw schema is returned.
     */
    override fun buildPreviewUrl(): String? {
        val schema = productData?.let {
            it.feedProduct?.schema ?: it.product?.schema
        }
        return try {
            val uri = UriProtector.parse(schema)
            val urlBuilder = Uri.Builder()
            urlBuilder.scheme(uri.scheme).authority(uri.host).path(uri.path)
            for (name in UriProtector.getQueryParameterNames(uri)) {
                urlBuilder.appendQueryParameter(name, UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, name))
            }
            // Same key that cachePdpPreview uses when it stores the preview JSON, which links the
            // URL to that cached entry.
            urlBuilder.appendQueryParameter("pdp_cache_key", "pdp_cache")
            urlBuilder.build().toString()
        } catch (e: Exception) {
            schema
        }
    }

    override fun getTitle(): String? = productData?.let { it.feedProduct?.title ?: it.product?.title }

    override fun reportEnterRoom() {
        // Enter is tracked only in state 2 or 3, with show params read from cardView.
        if (state == 3 || state == 2) {
            tracker?.track("enter_room", cardView?.contentShowParams)
        }
    }

    // Stores the preview data under "pdp_cache" so the product page can open from it.
    override fun cachePdpPreview(context: Context) {
        val productId = productData?.getProductId()
        // Prefers the display price and falls back to the plain price when that is null.
        val price = productData?.getDisplayPrice() ?: productData?.getPrice()
        val coverUrl = productData?.let {
            it.feedProduct?.cover?.url ?: it.product?.getCoverUrl()
        }
        val model = productData
        val title: String?
        var jumpIndex = 0
        if (model != null) {
            title = model.feedProduct?.title ?: model.product?.title
            // jumpIndex stays 0 unless product's cover component sets smartImageSetJumpPdpCache.
            // Then the index comes from the first non-null componentData among feedProduct,
            // product and auctionData. For example, a null feedProduct componentData with a
            // product index of 2 gives 2.
            if (model.product?.componentData?.coverComponent?.smartImageSetJumpPdpCache == true) {
                val current = productData
                if (current != null) {
                    val componentData = current.feedProduct?.componentData
                        ?: current.product?.componentData
                        ?: current.auctionData?.componentData
                    jumpIndex = componentData?.coverComponent?.smartImageJumpPdpIndex ?: 0
                }
            }
        } else {
            title = null
        }
        // Preview info built from title, price, cover, product id and jump index, with the
        // remaining fields false, null and null.
        val info = PdpPreviewInfo(title, price, coverUrl, productId, jumpIndex, false, null, null)
        PdpCacheStore.get(context).put(GsonProvider3.toJson(info), "pdp_cache")
    }

    /**
     * True only when the card config holds a non-empty card schema.
     */
    fun hasCardSchema(): Boolean = StringUtils.isNotEmpty(productData?.bffData?.cardConfig?.cardSchema)

    fun askClientAi(
        startTime: Long,
        showType: Long,
        mockResult: String,
        mockReason: String,
        roomId: String
    ) {
        PaymentLogger.log("ask client ai")
        // Maps the arguments onto task keys: startTime to preview_stay_time, mockResult to the
        // card info, mockReason to the container info, and showType to product_num. The callback's
        // result is ignored.
        PitayaCoreFactory.getCore(pitayaCoreId).runTask(
            "gecc_live_preview_card",
            PTYTaskData(
                JSONObject().apply {
                    put("preview_stay_time", startTime)
                    put("preview_card_da_info", mockResult)
                    put("preview_container_da_info", mockReason)
                    put("room_id", roomId)
                    put("product_num", showType)
                }
            ),
            PTYTaskConfig(false, null, -1.0f),
            PitayaTaskCallback({ _: Any? -> }, this)
        )
    }

    override fun destroy() {
        PaymentLogger.log("EcLiveProductCard destroy")
        // Repeat calls only log and return, so teardown and the quit event happen once.
        if (destroyed) {
            PaymentLogger.log("has destroyed, repeat useless operation")
            return
        }
        tracker?.trackEvent("quit")
        destroyed = true
        pendingTask = null
        // The scope is cancelled before the views are released, so a pending show block cannot
        // touch a card that is being torn down.
        CoroutineScopeFactory.cancel(destroyScope, CancellationException("destroy"))
        clearListeners()
        try {
            listeners.clear()
        } catch (e: Exception) {
        }
        showJob?.cancel(null)
        showJob = null
        resetState()
        destroyCount = 0
        // Listeners are removed before cancel so that cancel callbacks do not fire into a
        // destroyed presenter.
        animator?.let {
            it.removeAllListeners()
            it.cancel()
            animator = null
        }
        // Leave is tracked before state resets and before releaseCard nulls cardView, because the
        // params are read from cardView.
        if (state == 3 || state == 2) {
            tracker?.track("leave", cardView?.contentShowParams)
        }
        state = 1
        // Both releases remove the container from its parent, so the second call is a repeat of
        // that step.
        releaseCard()
        releaseLynxCard()
    }
}
