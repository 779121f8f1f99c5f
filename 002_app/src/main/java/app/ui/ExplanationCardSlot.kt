/*
 * Builds and drives a product pin card in a live room: it creates the card view for the current
 * popup card data (diContainer), keeps it in aiLivePhotoApi, and forwards product, image,
 * atmosphere tag, page visibility and refresh updates to it. createView picks one of four view
 * classes from the card data, binds it, and reports message-to-screen latency and a show state.
 * reportExpandState sends a "pincard" event for every state change and, on the first expand finish
 * of a showing, an end-to-end latency report. release undoes createView: it detaches the view,
 * reports dismiss, resets the latency flag and clears tracking params that syncTrackParams pushed
 * to the track host. Values such as room_id and live_role are read from apiComponent on each call,
 * so they reflect its state at that moment.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.android.livesdk.model.message.AtmosphereTagInfo
import com.bytedance.android.livesdk.model.message.Img
import com.bytedance.android.livesdk.model.message.ProductAtmosphereTag
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.settings.PinCardDurationRulesConfig
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AtmosphereTag
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.GetMoreActionResp
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicInteger
import online.lihon.tiktok.R
import org.json.JSONObject
import webcast.data.oec_msg.ProductItem

/**
 * Subclasses supply isLiveRoomMode and may override onBindExtra; the view-forwarding methods cast
 * aiLivePhotoApi to PinCardView2 and do nothing once release has set it to null.
 */
abstract class ExplanationCardSlotV4(
    @JvmField val trackParams: Map<String, String>,
    @JvmField val reporter: PinCardReporter
) : ExplanationCardSlotBase(), IECMessagePCListener {

    /**
     * Cached helper for the non-lazy mode; helperIfHas fills it on first use.
     */
    @JvmField
    var helper: PinCardHelper? = null

    @JvmField
    var contextAbility: ISeaLiveContextAbility? = null

    @JvmField
    var lynxCardManager: LynxCardManager? = null

    /**
     * Ensures the latency report in reportExpandState(2) runs at most once per showing; release
     * sets it back to false.
     */
    @JvmField
    var hasReportedLatency = false

    /**
     * Read once at construction, so the helper mode cannot change for the life of this slot.
     */
    @JvmField
    val cacheMode = FeatureFlags.cacheMode

    /**
     * Non-null exactly when cacheMode is below zero, which is the same test helperIfHas uses
     * before dereferencing it with !!.
     */
    @JvmField
    val lazyHelper: Lazy<PinCardHelper>? = if (cacheMode < 0) {
        lazy { PinCardHelper(isLiveRoomMode(), this) }
    } else {
        null
    }

    @JvmField
    val slotState = PinCardSlotState()

    /**
     * Keys that syncTrackParams added to the track host during its last pass and that must be
     * cleared with a null value on the next sync or on release; a LinkedHashSet keeps the clearing
     * order stable.
     */
    @JvmField
    val pendingTrackKeys: MutableSet<String> = LinkedHashSet()

    /**
     * Shared counter for the "seq" field; incrementAndGet makes the first event 1, and nothing
     * here resets it, so it keeps rising across release and recreation.
     */
    @JvmField
    val sequence = AtomicInteger(0)

    /**
     * Merges a pushed ProductItem into the card data, then hands the same item to the view so both
     * stay in step.
     */
    override fun updateProductItem(item: ProductItem) {
        // Update Purchase Card
        diContainer?.let { pcInfo ->
            item.bagIndex?.let {
                pcInfo.bagIndex = it.value
            }
            item.title?.let {
                pcInfo.title = it.text
            }

            // Elastic image preempt normal image
            if (!pcInfo.hasElasticImg) {
                // When the card already has an elastic image, the cover is ignored and the current
                // image is kept.
                item.cover?.let { imageModel ->
                    (imageModel.urls.firstOrNull() ?: "").apply {
                        if (StringUtil.isNotEmpty(this)) {
                            pcInfo.imageUrl = this
                            pcInfo.imageUrlKey = this
                        }
                    }
                }
            }

            // shopBrandLogo
            item.shopBrandLogo?.let { shopBrandLogo ->
                pcInfo.enhancedBrandLogo = shopBrandLogo.mapToBrandLogo()
            }
            // Each incoming tag is turned into an AtmosphereTagInfo, filtered by room, then
            // applied to pcInfo.atmosphereTags as a replace-by-type update.
            item.atmosphereInfo?.tags?.let { tags ->
                for (tag in tags) {
                    // Re-read for every tag; when room_id is missing, the room check below is
                    // skipped and every tag type is accepted.
                    val liveId = apiComponent?.getString("room_id") ?: ""
                    val atmosphereTagInfo = AtmosphereTagInfo().apply {
                        tagType = tag.type
                        // With status 2 no product entry is attached here, so unless the info
                        // object already holds one, the filtered list below is empty and the tag
                        // for this type is removed.
                        if (tag.status != 2) {
                            val productTagInfo = ProductAtmosphereTag().apply {
                                tagDesc = tag.desc
                                count = tag.count
                                productId = pcInfo.productId.toString()
                            }
                            atmosphereTags = mutableListOf(productTagInfo)
                        }
                    }
                    if (StringUtil.isNotEmpty(liveId)) {
                        if (!AtmosphereTagMatcher.matches(
                                atmosphereTagInfo.tagType,
                                liveId
                            )
                        ) {
                            // Skips tags that AtmosphereTagMatcher rejects for this room.
                            continue
                        }
                    }
                    val onTagUpdated: (AtmosphereTag?) -> Unit = {
                        onAtmosphereTagChanged(atmosphereTagInfo.tagType, it)
                    }
                    // The entry's productId was written from pcInfo.productId, so parsing it back
                    // matches, for example 123 to "123" to 123; entries for other products would
                    // be dropped.
                    atmosphereTagInfo.atmosphereTags.filter {
                        CastLongProtector.parseLong(it.productId) == pcInfo.productId
                    }.apply {
                        // Only the first matching entry supplies desc and count; missing values
                        // fall back to an empty desc and a count of 0.
                        val atmosphereTag = if (isNotEmpty()) {
                            AtmosphereTag().apply {
                                tagType = atmosphereTagInfo.tagType
                                desc = getOrNull(0)?.tagDesc ?: ""
                                count = getOrNull(0)?.count ?: 0L
                                productId = pcInfo.productId.toString()
                                showTime = pcInfo.showAtmosphereBeginMilliSecond
                                creatorLimitType =
                                    pcInfo.flashSaleAtmosphereInfo?.creatorLimitType ?: 0
                                activityId = pcInfo.flashSaleAtmosphereInfo?.activityId
                            }
                        } else {
                            null
                        }
                        val tagType = atmosphereTagInfo.tagType
                        // Only types 1 to 4 are applied; any other type leaves both the data and
                        // the view untouched.
                        if (tagType == 1 || tagType == 2 || tagType == 3 || tagType == 4) {
                            // filter builds a separate list first, so removing from atmosphereTags
                            // does not change the list being iterated; removing every old tag of
                            // the type and then adding at most one leaves at most one tag of that
                            // type.
                            pcInfo.atmosphereTags.filter {
                                it.tagType == atmosphereTagInfo.tagType
                            }.forEach {
                                pcInfo.atmosphereTags.remove(it)
                            }
                            if (atmosphereTag != null) {
                                pcInfo.atmosphereTags.add(atmosphereTag)
                            }
                            // Notifies the view even when the result is null, so it can clear a
                            // tag that was removed.
                            onTagUpdated(atmosphereTag)
                        }
                    }
                }
            }
        }
        (aiLivePhotoApi as PinCardView2?)?.updateProductItem(item)
    }

    /**
     * Chooses the view class: a pin card with cardType 3 gets LynxPinCardView, any other pin card
     * gets LynxPinCardOverflowView, cardType 2 gets PinCardTipView, and everything else gets
     * PinCardFrameView with a wrap-content height.
     */
    final override fun createView(context: Context): View {
        var params = FrameLayout.LayoutParams(-1, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_VERTICAL
            leftMargin = 12.0.dp
        }
        val pcInfo = diContainer
        val aiLivePhotoApiView: PinCardView2 = if (pcInfo != null && PinCardConfigHelper.isPinCard(pcInfo)) {
            if (pcInfo.cardType == 3) {
                // A missing dimension resource falls back to 94.0.dp instead of throwing.
                val initialH = runCatching {
                    context.resources.getDimensionPixelOffset(R.dimen.xb)
                }.getOrNull() ?: 94.0.dp
                params = FrameLayout.LayoutParams(-1, initialH).apply {
                    gravity = Gravity.CENTER_VERTICAL
                    leftMargin = 12.0.dp
                }
                LynxPinCardView(context).apply {
                    if (SettingsManager.instance()
                            .getBoolean("ec_live_lynx_card_overflow_visible", true)
                    ) {
                        // The overflow runnable is posted to the view rather than run at once, and
                        // only while the setting is on, which is the default.
                        HandlerHook.viewPost(this, OverflowVisibleRunnable(this))
                    }
                    // The R.id.gvg tag lets code holding only the view find this slot again.
                    setTag(R.id.gvg, this@ExplanationCardSlotV4)
                    bind(
                        this@ExplanationCardSlotV4.contextAbility,
                        this@ExplanationCardSlotV4.lynxCardManager
                    )
                }
            } else {
                // 优先读卡片级 BFF height（na.style.height），缺省再回退到配置高度
                val initialH = pcInfo.seaBffData?.na?.style?.height?.takeIf { it > 0 }?.dp
                    ?: pcInfo.bffData?.cardUiConfig?.height?.toInt()?.takeIf { it > 0 }?.dp
                    ?: PinCardConfigHelper.configMap.value
                        ?.get(pcInfo.cardType.toString())?.height
                        ?.takeIf { it > 0 }?.dp
                    ?: runCatching {
                        context.resources.getDimensionPixelOffset(R.dimen.xb)
                    }.getOrNull()
                    ?: 94.0.dp
                params = FrameLayout.LayoutParams(-1, initialH).apply {
                    gravity = Gravity.CENTER_VERTICAL
                    leftMargin = 12.0.dp
                }
                LynxPinCardOverflowView(context).apply {
                    if (SettingsManager.instance()
                            .getBoolean("ec_live_lynx_card_overflow_visible", true)
                    ) {
                        HandlerHook.viewPost(this, OverflowVisibleRunnable(this))
                    }
                    setTag(R.id.gvg, this@ExplanationCardSlotV4)
                    bind(
                        this@ExplanationCardSlotV4.contextAbility,
                        this@ExplanationCardSlotV4.lynxCardManager
                    )
                }
            }
        } else if (pcInfo?.cardType == 2) {
            // PinCardTipView and PinCardFrameView are not bound to contextAbility or
            // lynxCardManager.
            PinCardTipView(context, null, 0).apply {
                setTag(R.id.gvg, this@ExplanationCardSlotV4)
            }
        } else {
            PinCardFrameView(context, null, 0).apply {
                setTag(R.id.gvg, this@ExplanationCardSlotV4)
            }
        }
        // The listener is set before bindPinCard so that callbacks raised while binding reach this
        // slot.
        aiLivePhotoApiView.pcListener = this@ExplanationCardSlotV4
        // takeEffect true on creation; onVisibilityChanged rebinds with false.
        bindPinCard(aiLivePhotoApiView, true)
        aiLivePhotoApiView.prepare()
        aiLivePhotoApiView.layoutParams = params
        // Only the older sync mode pushes track params at creation; with the setting on, which is
        // the default, nothing is synced here.
        if (!SettingsManager.instance().getBoolean("sea_live_lynx_track_params_sync", true)) {
            syncTrackParams()
        }
        diContainer?.let {
            // Runs only for cards built from a message with a non-zero operate time; a null
            // traceInfo passes this test but the let below then skips the report.
            if (it.isFromMessage && it.sourceMessage?.traceInfo?.operateTime != 0L) {
                val productId = it.productId.toString()
                val liveId = apiComponent?.getString("room_id")
                val messageId = it.fromMessageId
                it.sourceMessage?.traceInfo?.let { traceInfo ->
                    val totalDuration = System.currentTimeMillis() - traceInfo.operateTime
                    val renderDuration = traceInfo.arrivalTime - traceInfo.operateTime
                    val serverSendDuration = traceInfo.sendTime - traceInfo.arrivalTime
                    val clientReceivedTime = apiComponent?.getLong("client_received_time") ?: 0L
                    val sendClientDuration = clientReceivedTime - traceInfo.sendTime
                    val showPinDuration = System.currentTimeMillis() -
                        (apiComponent?.getLong("client_received_time") ?: 0L)
                    val live_role = apiComponent?.getString("live_role")
                    // JSON and monitor failures are swallowed so that a failed report never stops
                    // the view from being returned.
                    try {
                        val event = JSONObject()
                        event.put("product_id", productId)
                        event.put("room_id", liveId)
                        event.put("message_id", messageId)
                        event.put("total_duration", totalDuration)
                        event.put("introduce_duration", renderDuration)
                        event.put("introduce_server_duration", serverSendDuration)
                        event.put("live_msg_duration", sendClientDuration)
                        event.put("client_show_pin_duration", showPinDuration)
                        event.put("live_role", live_role)
                        MonitorReporter.report(
                            "rd_tiktokec_pin_duration",
                            event
                        )
                    } catch (_: Exception) {
                    }
                }
            }
        }
        PinCardLogger.log(
            scene = PinCardDismissReason.ON_VIEW_CREATED,
            liveRole = apiComponent?.getString("live_role") ?: "",
            roomId = apiComponent?.getString("room_id"),
            productId = diContainer?.productId?.toString(),
            pageVisible = apiComponent?.getBoolean("is_page_visible") == true,
            keyboardShowing = apiComponent?.getBoolean("is_keyboard_showing") == true,
            hasPermission = apiComponent?.getBoolean("has_permission") == true,
            fromMessage = diContainer?.isFromMessage == true,
            cardType = diContainer?.cardType
        )
        // Status 1 is show, per the state table on reportExpandState.
        reportExpandState(1)
        return aiLivePhotoApiView
    }

    /**
     * 标记卡片正在展开
     */
    final override fun markExpanding() {
        reportExpandState(3)
    }

    /**
     * 上报卡片展开状态
     * 状态：0=dismiss, 1=show, 2=expand_finished, 3=start_expand
     * 事件名：pincard, 参数：card_type, card_id, card_status, seq
     */
    fun reportExpandState(status: Int) {
        // The expand-finished timestamp is recorded every time; the latency report below is sent
        // only on the first finish after creation or the last release.
        if (status == 2) {  // 2 = expand_finished
            val now = ClockUtil.currentTimestamp()
            ClockUtil.recordTimestamp(now, "rd_e2e_expand_did_finish_timestamp")
            if (!hasReportedLatency) {
                hasReportedLatency = true
                try {
                    // Copies every key of the card's latencyInfo into a new JSONObject; a null
                    // latencyInfo gives an empty map that is still passed on.
                    val raw = diContainer?.latencyInfo
                    val tsMap = JSONObject()
                    if (raw != null) {
                        val it = raw.keys()
                        if (it != null) {
                            while (it.hasNext()) {
                                val k = it.next()
                                tsMap.put(k, raw.opt(k))
                            }
                        }
                    }
                    ClockUtil.recordLatency(tsMap)
                    // Duration rules come from settings, fall back to the default config when the
                    // lookup gives null, and also fall back when the lookup throws.
                    val durationRules = try {
                        val defaultConfig = PinCardDefaults.defaultConfig
                        SettingsManager2.instance()
                            .getConfig(
                                PinCardDurationRulesConfig::class.java,
                                defaultConfig,
                                "sea_live_pin_card_duration_rules",
                                true
                            )
                            ?.durationRules
                            ?: defaultConfig.durationRules
                    } catch (e: Throwable) {
                        PinCardDefaults.defaultConfig.durationRules
                    }
                    val durations = DurationCalculator.calculate(
                        durationRules,
                        tsMap
                    )
                    val liveIdForExplTrack = apiComponent?.getString("room_id")
                    val productIdForExplTrack = diContainer?.productId?.toString()
                    val cardTypeForExplTrack = diContainer?.cardType
                    val liveRoleForExplTrack = apiComponent?.getString("live_role")
                    val actionType = apiComponent?.getString("action_type")
                    val isAd = apiComponent?.getString("is_ad")?.toIntOrNull()
                    // 1 when the card data is a pin card, otherwise 0, including when there is no
                    // card data.
                    val isECMessage = if (diContainer?.let { PinCardConfigHelper.isPinCard(it) } == true) 1 else 0
                    val isEnterRoomCard = apiComponent?.getString("is_enter_room_card")?.toIntOrNull()
                    val isSyncEnterRoom = apiComponent?.getString("is_sync_enter_room")?.toIntOrNull()
                    ExplanationCardTracker.reportActionLatency(
                        liveIdForExplTrack,
                        productIdForExplTrack,
                        cardTypeForExplTrack,
                        liveRoleForExplTrack,
                        actionType,
                        isAd,
                        isECMessage,
                        isEnterRoomCard,
                        isSyncEnterRoom,
                        durations,
                        tsMap
                    )
                } catch (e: Throwable) {
                    // Any failure in the latency path is logged, and the pincard event below is
                    // still tracked.
                    PaymentLogger.error("ECExplanationCardSlotV4 reportRdE2EActionLatencyNative error: ${e.message}")
                }
            }
        }
        // Sent for every status when contextAbility provides an event tracker; a missing card
        // gives card_type 0 and an empty card_id.
        contextAbility?.eventTracker()?.run {
            val card = diContainer?.seaBffData?.na
            val cardType = card?.cardType ?: 0
            val cardId = card?.cardId ?: ""
            track(
                "pincard",
                mapOf(
                    "card_type" to cardType,
                    "card_id" to cardId,
                    "card_status" to status,
                    "seq" to sequence.incrementAndGet()
                ),
                EventSource.NATIVE,
                emptyMap()
            )
        }
    }

    /**
     * Hiding does nothing; becoming visible rebinds the current data without takeEffect.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            (aiLivePhotoApi as PinCardView2?)?.run {
                bindPinCard(this, false)
            }
        }
    }

    fun bindPinCard(view: PinCardView2, takeEffect: Boolean) {
        // Does nothing when there is no card data.
        diContainer?.run pinCardIfMatched@{
            apiComponent?.run {
                // cardType 2 maps to the list entrance form and every other type to the card form.
                put(
                    "entrance_form",
                    if (this@pinCardIfMatched.cardType == 2) "live_popup_list" else "live_popup_card",
                    false
                )
            }
            view.bindData(
                this@pinCardIfMatched,
                apiComponent,
                creationVmLazy,
                takeEffect,
                isLiveRoomMode(),
                editPreviewApi
            )
            run {
                // Extra binding and prefetch run once per data object, because hasPrefetched is
                // stored on the PopupCardVO, unless the repeat-prefetch setting is on, in which
                // case they run on every bind.
                if (SettingsManager.instance()
                    .getBoolean("ecom_enable_repeat_prefetch_pdp_when_live_card_show", false) || !this@pinCardIfMatched.hasPrefetched
                ) {
                    hasPrefetched = true
                    onBindExtra(this@pinCardIfMatched, apiComponent, view.context)
                }
            }
        }
    }

    /**
     * Hook for subclasses, called from bindPinCard under the prefetch rule; it does nothing by
     * default.
     */
    open fun onBindExtra(data: PopupCardVO, apiComponent: EventParams?, context: Context) {}

    /**
     * Forwarded only when the current view implements PinCardListener.
     */
    final override fun onPageVisible(visible: Boolean) {
        aiLivePhotoApi?.let {
            if (it is PinCardListener) {
                it.onPageVisible(visible)
            }
        }
    }

    final override fun updateImg(key: String, img: Img) {
        aiLivePhotoApi?.let {
            if (it is PinCardListener) {
                it.updateImg(key, img)
            }
        }
    }

    final override fun onAtmosphereTagChanged(type: Int, tag: AtmosphereTag?) {
        (aiLivePhotoApi as PinCardView2?)?.updateAtmosphereTag(type, tag)
    }

    override fun refreshProduct(vo: PopupCardVO, comeFrom: String?) {
        aiLivePhotoApi?.run {
            // Skipped while the view is not in a parent or not attached to a window, so a detached
            // card is not refreshed.
            if (parent == null || !isAttachedToWindow) return
            PaymentLogger.log("onProductRefresh")
            if (this is PinCardListener) {
                refreshProduct(vo, comeFrom)
            }
        }
    }

    override fun onGetMoreAction(resp: GetMoreActionResp, refreshSlot: () -> Unit) =
        Unit

    final override fun getSlotAction(): SlotAction? = null

    final override fun getScheme(): String? = null

    /**
     * The order matters: stop the auto repin tip, unbind and detach the view, report dismiss,
     * reset the latency flag, clear track params, and only then drop the view reference.
     */
    override fun release(lineName: String?) {
        (aiLivePhotoApi as PinCardView2?)?.run {
            if (this is PinCardFrameView) {
                // 销毁前退出自动 repinTip 倒计时
                runCatching {
                    // The method is looked up by reflection once per process; when the lookup
                    // fails the value is null and the step is skipped. Any error during the call
                    // is logged and release continues.
                    repinTipMethod.value?.let { method ->
                        MethodInvokeHook.invoke(
                            method,
                            this,
                            arrayOf<Any>(
                                false,    // fromRestartPc
                                true      // shouldCheckAutoShow
                            ),
                            InvokeExtraInfo(
                                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodjmteOITqawVjvwyk6Ass6dPLNgiOzKosLGWuRQ7b3gufy+ZgUI6Mu1qHNw1zG+YSysZUFiy3ePUSYhKfj9dhTLtfuzRpekLI8OxtDZCf4weSKFMcoNwxoRZ+AJQNqgyh/429ZdBrI45tsr/1ByYp3hU812dN/maso2NXN8SsvPlN8pG9eIHf5z518Z0e+t61D7xz3C06h/iuSN1A+pRKnf9xl3+jD3r8tNz+unV",
                                null
                            )
                        )
                    }
                }.exceptionOrNull()?.let { t ->
                    PaymentLogger.error(
                        "ECExplanationCardSlotV4 tryExitAutoRepinTipBeforeDestroy failed: ${t.message}"
                    )
                }
            }
            // 解绑listener
            this.pcListener = null
            // The listener is cleared before detach, so callbacks from teardown no longer reach
            // this slot.
            this.detach()
        }
        // 停止展示时上报
        reportExpandState(0)
        // Lets the next showing send its latency report again.
        hasReportedLatency = false

        contextAbility?.run {
            trackHost()?.run {
                if (!SettingsManager.instance()
                        .getBoolean("sea_live_lynx_track_params_sync", true)
                ) {
                    // The older mode clears every key in trackParamKeys, whether or not it was
                    // set.
                    trackParamKeys.forEach { trackEvent(null, it) }
                } else {
                    // The newer mode clears only the keys the last syncTrackParams pass recorded
                    // as its own, then empties the set.
                    pendingTrackKeys.forEach { key ->
                        trackEvent(null, key)
                    }
                    pendingTrackKeys.clear()
                }
            }
        }

        // From here on, every method that forwards to the view does nothing until createView runs
        // again.
        aiLivePhotoApi = null
    }

    abstract fun isLiveRoomMode(): Boolean

    /**
     * Both branches return a helper; in the non-lazy mode one is created on first access and
     * stored in helper for reuse.
     */
    val helperIfHas: PinCardHelper
        get() {
            return if (cacheMode < 0) lazyHelper!!.value else helper ?: PinCardHelper(
                isLiveRoomMode(),
                this@ExplanationCardSlotV4
            ).apply {
                helper = this
            }
        }

    override fun recordShowTimestamp() {
        ClockUtil.run {
            recordTimestamp(currentTimestamp(), "rd_e2e_pincard_did_show_timestamp")
        }
    }

    /**
     * Returns an empty map when there is no view or the view gives null.
     */
    fun getCommonShowParams(): Map<String, String> {
        (aiLivePhotoApi as PinCardView2?)?.getCommonShowParams()?.let { return it }
        return emptyMap()
    }

    final override fun getPromotionLogoInfo(): Map<*, *>? {
        return (aiLivePhotoApi as PinCardView2?)?.getPromotionLogoDaInfo()
    }

    final override fun getPinParams(position: Int): Map<String, String>? {
        return (aiLivePhotoApi as PinCardView2?)?.getPinParams(position)
    }

    /**
     * cardType is ignored; the product goes to addProductToCart with a null third argument when
     * that callback is set.
     */
    override fun notifyProductChanged(
        award_type: String, vo: Product, cardType: Int?
    ) {
        addProductToCart?.invoke(award_type, vo, null)
    }

    /**
     * Both branches report the show; the fourth-from-last argument is "1" for a cached image and
     * "0" otherwise, and a missing api_end_time counts as 0, so the elapsed value is then the
     * current time itself.
     */
    final override fun reportImageShow(
        vo: PopupCardVO, isNew: Boolean, fromMsg: Boolean, isCache: Boolean, startImgRenderTime: Long
    ) {
        val roomId = apiComponent?.getString("room_id")
        val authorId = apiComponent?.getString("author_id")
        val pageName = apiComponent?.getString("page_name")
        val apiEndTime = apiComponent?.getLong("api_end_time") ?: 0L
        val liveRole = apiComponent?.getString("live_role")
        if (isCache) {
            reporter.reportShow(
                vo.productId.toString(),
                roomId,
                vo.imageUrl,
                vo.fromMessageId,
                if (!vo.isFromMessage) {
                    "pop"
                } else
                    "message",
                startImgRenderTime,
                pageName,
                authorId,
                "1",
                System.currentTimeMillis() - apiEndTime,
                fromMsg,
                isNew, liveRole
            )
        } else {
            reporter.reportShow(
                vo.productId.toString(),
                roomId,
                vo.imageUrl,
                vo.fromMessageId,
                if (vo.isFromMessage) {
                    "message"
                } else
                    "pop",
                startImgRenderTime,
                pageName,
                authorId,
                "0",
                System.currentTimeMillis() - apiEndTime,
                fromMsg,
                isNew,
                liveRole
            )
            // On the non-cached path this monitor event is sent as well, with the product, room,
            // image URL, message id and source; JSON errors are swallowed.
            run showFail@{
                val productId = vo.productId.toString()
                val liveId = roomId
                val imageUrl = vo.imageUrl
                val msgId = vo.fromMessageId
                val from = if (!vo.isFromMessage) "pop" else "message"
                try {
                    val event = JSONObject()
                    event.put("product_id", productId)
                    event.put("room_id", liveId)
                    event.put("image_url", imageUrl)
                    event.put("message_id", msgId)
                    event.put("from", from)
                    MonitorReporter.report(
                        "rd_tiktokec_pin_image_show_fail",
                        event
                    )
                } catch (_: Exception) {

                }
            }
        }
    }

    /**
     * The scene is always DISMISS_BY_EXCEPTION; the caller's reason is passed along as
     * dismissReason.
     */
    final override fun reportDismiss(reason: String) {
        PinCardLogger.log(
            scene = PinCardDismissReason.DISMISS_BY_EXCEPTION,
            liveRole = apiComponent?.getString("live_role") ?: "",
            roomId = apiComponent?.getString("room_id"),
            productId = diContainer?.productId?.toString(),
            pageVisible = apiComponent?.getBoolean("is_page_visible") == true,
            keyboardShowing = apiComponent?.getBoolean("is_keyboard_showing") == true,
            hasPermission = apiComponent?.getBoolean("has_permission") == true,
            fromMessage = diContainer?.isFromMessage == true,
            cardType = diContainer?.cardType,
            dismissReason = reason
        )
    }

    /**
     * Pushes track params to contextAbility's track host; it returns early when there is no host.
     */
    fun syncTrackParams() {
        contextAbility?.run {
            val jrh = trackHost() ?: return
            // Older mode: every key in trackParamKeys gets its value from trackParams, or null
            // when that value is missing or empty.
            if (!SettingsManager.instance()
                    .getBoolean("sea_live_lynx_track_params_sync", true)
            ) {
                trackParamKeys.forEach {
                    if (!trackParams[it].isNullOrEmpty()) {
                        jrh.trackEvent(trackParams[it], it)
                    } else {
                        jrh.trackEvent(null, it)
                    }
                }
                return
            }
            // The newer mode works only for pin card data.
            if (!PinCardConfigHelper.isPinCard(diContainer)) {
                return
            }
            // Snapshot of every non-null value in apiComponent, keyed by name.
            val lynxParams = LinkedHashMap<String, Any>()
            apiComponent?.let { params ->
                params.asMap().keys.forEach {
                    params.get(it)?.let { value ->
                        lynxParams[it] = value
                    }
                }
            }
            // Keys on the host now, excluding those added by the last pass; this is taken before
            // any trackEvent call in this pass.
            val curKeys = SetUtils2.difference(
                jrh.trackParams.keys,
                pendingTrackKeys
            )
            // First clears the last pass's keys, then writes apiComponent values, then
            // trackParams, so trackParams wins where a key appears in both.
            pendingTrackKeys.forEach {
                jrh.trackEvent(null, it)
            }
            lynxParams.forEach { (key, value) ->
                jrh.trackEvent(value, key)
            }
            trackParams.forEach { (key, value) ->
                jrh.trackEvent(value, key)
            }
            // New temporary keys are those in trackParams that are not in apiComponent and were
            // not already on the host. Example: host {a, p} with pending {p} gives curKeys {a};
            // with apiComponent {b} and trackParams {a, b, c}, the result is {c}.
            val newKeys = SetUtils2.difference(
                SetUtils2.difference(
                    trackParams.keys,
                    lynxParams.keys
                ), curKeys
            )
            pendingTrackKeys.clear()
            // 本次新增的临时 key，等待下次同步时清除
            pendingTrackKeys.addAll(newKeys)
        }
    }

    companion object {
        @JvmField
        val repinTipMethod: Lazy<Method?> = lazy {
            // Yields null instead of throwing when the method is missing.
            runCatching {
                PinCardFrameView::class.java.getDeclaredMethod(
                    "exitAutoRepinTip",
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType
                ).apply { isAccessible = true }
            }.getOrNull()
        }

        /** 旧版同步逻辑下需要同步/清除的埋点参数 key */
        @JvmField
        val trackParamKeys: Set<String> = setOf(
            "room_type", "audience_type", "room_change_type",
            "is_commerce_inner_flow", "commerce_inner_flow_id",
            "commerce_inner_source", "lineup_room_id", "lineup_author_id",
            "refer", "label", "rec_content_id", "rec_content_type",
            "shopping_status", "is_hot", "hot_sell_number", "label_type",
            "creator_limit_type", "activity_id",
            "label_number"
        )
    }
}
