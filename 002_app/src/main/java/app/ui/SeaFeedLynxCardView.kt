/*
 * Hosts one Lynx pin card inside a clipped frame and drives its loading. bindCardVm sizes the view
 * and, like bindRoomInfo, calls loadCard. loadCard fills the shared context ability with room
 * data, registers the action handlers, reuses or rebuilds the LynxPinCardOverflowView, and starts
 * a LynxCardManager load whose CardLoadCallback holds the newly incremented loadToken.
 * isReadyToShow lets callers suspend on that load's job. Bus events and actions are subscribed on
 * attach and dropped on detach; onDestroy bumps the token so late callbacks are ignored, then
 * releases everything it owns.
 */
package app.ui

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.SeaLiveContextAbility
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO
import online.lihon.tiktok.R

/**
 * 基于 LynxPinCardOverflowView 的 Lynx 卡片容器。
 */
class SeaFeedLynxCardView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : SeaBaseFrameLayout(context, attrs, defStyleAttr), BattleStateListener {

    var cardVm: CardVm? = null
    var roomInfo: RoomInfo? = null
    var contextAbility: SeaLiveContextAbility? = null

    var lynxCardView: LynxPinCardOverflowView? = null

    var cardLoader: LynxCardManager? = null
    /**
     * Raised by every loadCard that starts a load and by onDestroy; a callback whose captured
     * token no longer matches drops its result.
     */
    var loadToken: Int = 0
    /**
     * Deferred for the latest load; it is null before the first load and after onDestroy.
     */
    var loadJob: CacheDeferredImpl<Boolean>? = null
    var onOverlayFirstShown: (() -> Unit)? = null
    var eventsSubscribed = false
    var listenersRegistered = false

    companion object {
        // A present sea "na" block decides alone: its schema only when the container type is positive
        @JvmStatic
        fun getCardSchema(vo: PopupCardVO): String? {
            val na = vo.seaBffData?.na
            if (na != null) {
                val useSeaCard = na.containerType?.let { it > 0 } == true
                return if (useSeaCard) na.cardSchema else null
            }
            // Without a sea block, the BFF card config schema wins over the card's own
            // lynxCardSchema.
            return vo.bffData?.cardConfig?.cardSchema ?: vo.lynxCardSchema
        }
    }

    init {
        background = ContextThemeWrapper(context, R.style.z7).getDrawable(R.drawable.boc)
        // The background outline provider together with clipToOutline cuts the card and its
        // children to the background drawable's shape.
        clipToOutline = true
        clipChildren = true
        outlineProvider = ViewOutlineProvider.BACKGROUND
    }

    override fun bindRoomInfo(roomInfo: RoomInfo?, startTime: Long) {
        this.roomInfo = roomInfo
        loadCard()
    }

    suspend fun isReadyToShow(): Boolean {
        // With no pending job (never loaded or destroyed), this answers true at once instead of
        // waiting.
        return loadJob?.await() ?: true
    }

    override fun getReportParams(view: View?): Map<String, String> =
        mutableMapOf(
            "product_id" to (roomInfo?.getProductId() ?: ""),
            "is_lynx" to "1",
            "card_type" to (roomInfo?.let { (it.cardType ?: 1).toString() } ?: "")
        )

    override fun getEventType(view: View?): Int = 3

    override fun getEventPageId(view: View?): String = "c7998.d5945"

    fun bindCardVm(vm: CardVm?) {
        cardVm = vm
        // 1. 根据 BFF 数据设置高度
        vm?.let { cardVm ->
            val bffHeight = cardVm.card.bffData?.cardUiConfig?.height?.toInt()
            // Height comes from the first positive source: BFF UI height, then the settings entry
            // for the card type, then the xb dimension, else 0; e.g. a BFF height of 0 falls
            // through to the settings map.
            val targetHeightPx = if (bffHeight != null && bffHeight > 0) {
                DimenUtils.roundToInt(DpConverter.dpToPx(bffHeight))
            } else {
                val cardType = cardVm.card.cardType
                val settingsHeight = SeaLivePreviewSettings.pinCardConfigMap.value
                    ?.get(cardType.toString())?.height

                if (settingsHeight != null && settingsHeight > 0) {
                    DimenUtils.roundToInt(DpConverter.dpToPx(settingsHeight))
                } else {
                    try {
                        context.resources.getDimensionPixelOffset(R.dimen.xb)
                    } catch (_: Resources.NotFoundException) {
                        0
                    }
                }
            }

            val currentParams = layoutParams
            // Margin params are updated in place only when the height differs; any other params
            // are replaced by full-width margin params.
            if (currentParams is ViewGroup.MarginLayoutParams) {
                if (currentParams.height != targetHeightPx) {
                    currentParams.height = targetHeightPx
                    ViewUtils2.beforeSetLayoutParams(this)
                    layoutParams = currentParams
                }
            } else {
                val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, targetHeightPx)
                ViewUtils2.beforeSetLayoutParams(this)
                layoutParams = params
            }
        }

        loadCard()
    }

    private fun getCurrentContainerId(): String? {
        // The overflow view's first child is expected to be the kit view, whose container id
        // onEvent matches against bus events.
        val childView = lynxCardView?.getChildAt(0) as? KitView ?: return null
        return childView.getHybridContext()?.containerId
    }

    fun loadCard() {
        val vm = cardVm ?: return
        val card = vm.card
        SeaLogger.log(
            "SeaFeedLynxCardView",
            "try start load, roomId=${roomInfo?.roomId}, productId=${card.productId}, " +
                "cardType=${card.cardType}, schema=${card.lynxCardSchema}, " +
                "bffSchema=${card.bffData?.cardConfig?.cardSchema}, " +
                "seaBffSchema=${card.seaBffData?.na?.cardSchema}, " +
                "seaBffType=${card.seaBffData?.na?.containerType}, " +
                "hasBffData=${card.bffData != null}, hasSeaBffData=${card.seaBffData != null}"
        )

        // Enter-room data goes into the existing ability, or into a new one that is then kept for
        // later loads and action registration.
        val ability = contextAbility?.also { sendEnterRoomEvent(it, vm) }
            ?: SeaLiveContextAbility(null, null).also {
                sendEnterRoomEvent(it, vm)
                contextAbility = it
            }

        registerListeners(ability)

        // Created once from the ability's card host and reused until onDestroy releases it.
        val manager = cardLoader ?: LynxCardManager(ability.cardHost()).also { cardLoader = it }

        // This only checks that the new card has a non-empty schema; the existing view is then
        // reused as is, without comparing schemas.
        val sameSchema = lynxCardView?.takeIf { !getCardSchema(vm.card).isNullOrEmpty() }
        val targetView = if (sameSchema != null) {
            sameSchema
        } else {
            // Reached when no view exists or the new schema is empty; in the latter case the old
            // view is destroyed and none replaces it.
            lynxCardView?.destroy()
            val schema = getCardSchema(vm.card)
            val newView = if (schema != null && schema.isNotEmpty()) {
                LynxPinCardOverflowView(context).also { view ->
                    val params = ConstraintLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    ViewUtils2.beforeSetLayoutParams(view)
                    view.layoutParams = params
                    view.bindContext(ability, manager)
                    view.closeListener = SeaFeedCardCloseListener(this)
                    RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
                    // Clearing the children leaves the new view as the only child, which
                    // getCurrentContainerId reads at index 0.
                    removeAllViews()
                    addView(view)
                }
            } else {
                null
            }

            lynxCardView = newView
            newView
        }

        // With no view there is nothing to load, so the current job gets false and no new token or
        // job is made.
        if (targetView == null) {
            loadJob?.LJJLIIIJJIZ(false)
            return
        }

        // The artifacts use the plain lynxCardSchema, or an empty string, not the schema chosen by
        // getCardSchema.
        val artifacts = targetView.buildPreloadArtifacts(
            cardVo = vm.card,
            schema = vm.card.lynxCardSchema ?: "",
            curRoomStatus = 2,
            isAutoShow = true
        )

        // The token and job are replaced before the load starts, so with overlapping loads 1 and 2
        // only callback 2 passes its token check and reaches the new job.
        val token = ++loadToken
        loadJob?.LIZ(null)
        loadJob = DeferredFactory.create()

        manager.load(
            context,
            artifacts.template,
            artifacts.initData,
            ability,
            CardLoadCallback(token, this, manager, targetView, card)
        )
    }

    fun sendEnterRoomEvent(contextAbility: ISeaLiveContextAbility, vm: CardVm) {
        // An unknown room gives an empty room_id. The extra params are tracked last, each with its
        // value before its key.
        val roomId = roomInfo?.roomId.orEmpty()
        val bag = contextAbility.contextData()
        bag.put("room_id", roomId, ValueSource.NATIVE, PutOptions.create())
        bag.put("author_id", vm.authorId, ValueSource.NATIVE, PutOptions.create())
        bag.put("role_type", 2, ValueSource.NATIVE, PutOptions.create())
        bag.put("async_load", false, ValueSource.NATIVE, PutOptions.create())

        val reportRecord = contextAbility.reportRecord()
        reportRecord.trackEvent(System.currentTimeMillis(), "click_enter_room_time")
        reportRecord.trackEvent(roomId, "room_id")
        reportRecord.trackEvent(vm.authorId, "author_id")
        reportRecord.trackEvent("live_preview_card", "entrance_form")
        reportRecord.trackEvent("TEMAI", "EVENT_ORIGIN_FEATURE")
        vm.extraParams.forEach { (k, v) -> reportRecord.trackEvent(v, k) }
    }

    fun registerListeners(contextAbility: ISeaLiveContextAbility) {
        // The flag keeps calls from both loadCard and onAttachedToWindow from registering the four
        // actions twice.
        if (listenersRegistered) return
        val contextApi = contextAbility.actionRegistry()
        contextApi.registerAction(this, "enter_room") { PreviewEnterRoomHandler(this) }
        contextApi.registerAction(this, "ecLivePinCardEnterRoomAction") { PreviewEnterRoomActionHandler(this) }
        contextApi.registerAction(this, "close_card") { PreviewCloseHandler(this) }
        contextApi.registerAction(this, "ecLivePinCardHandleDismissAction") { PreviewDismissHandler(this) }
        listenersRegistered = true
    }

    fun unregisterListeners() {
        if (!listenersRegistered) return
        // The flag is cleared even with no ability, so a later registerListeners registers afresh.
        contextAbility?.let {
            val contextApi = it.actionRegistry()
            contextApi.removeAction(this, "enter_room")
            contextApi.removeAction(this, "ecLivePinCardEnterRoomAction")
            contextApi.removeAction(this, "close_card")
            contextApi.removeAction(this, "ecLivePinCardHandleDismissAction")
        }
        listenersRegistered = false
    }

    fun setOnOverlayFirstShownListener(listener: (() -> Unit)?) {
        onOverlayFirstShown = listener
    }

    override fun onEvent(event: JsEvent) {
        val params = event.params ?: return
        val kitContainerId = params.getString("container_id")
        if (kitContainerId.isNullOrEmpty()) return
        val currentContainerId = getCurrentContainerId()
        // Events are handled only when their container_id equals the current card's, so other
        // cards' bus events are ignored.
        if (currentContainerId.isNullOrEmpty() || currentContainerId != kitContainerId) return

        val eventName = event.name
        if (eventName != "ec_lynx_card_click") {
            // A pin card action with action_type 2 fires the action click listener; any other
            // event that is not a click stops here.
            if (eventName == "ec_content_pin_card_action") {
                val actionType = JsonUtils9.getInt(params, "action_type", 0)
                if (actionType == 2) {
                    getActionClickListener()?.onClick(this)
                }
            }
            return
        }

        // A click may close the card, and page 4 in route_page also performs the view's click;
        // e.g. should_close_card 1 with page 4 destroys first, then clicks.
        val shouldClosePopCard = JsonUtils9.getInt(params, "should_close_card", 0) == 1
        val page = JsonUtils9.getJsonObject(params, "route_page")?.let { JsonUtils9.getInt(it, "page", 0) }
        if (shouldClosePopCard) {
            onDestroy()
        }
        if (page != null && page == 4) {
            performClick()
        }
    }

    fun unsubscribeEvents() {
        if (!eventsSubscribed) return
        eventsSubscribed = false
        mutableListOf("ec_lynx_card_click", "ec_content_pin_card_action").forEach {
            EventBus5.unregister(it, this)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!eventsSubscribed) {
            eventsSubscribed = true
            mutableListOf("ec_lynx_card_click", "ec_content_pin_card_action").forEach {
                EventBus5.register(it, this)
            }
        }
        // Restores the actions dropped on an earlier detach, once an ability exists.
        contextAbility?.let { registerListeners(it) }
    }

    override fun onDetachedFromWindow() {
        unsubscribeEvents()
        unregisterListeners()
        super.onDetachedFromWindow()
    }

    override fun onDestroy() {
        unsubscribeEvents()
        unregisterListeners()
        // Bumping the token makes any in-flight CardLoadCallback discard its result.
        loadToken++
        loadJob?.LIZ(null)
        loadJob = null
        onOverlayFirstShown = null
        lynxCardView?.destroy()
        lynxCardView = null
        cardLoader?.release()
        cardLoader = null
        // Clearing the ability and view model makes the next bindCardVm build a fresh ability and
        // manager.
        contextAbility = null
        cardVm = null
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
        removeAllViews()
    }
}
