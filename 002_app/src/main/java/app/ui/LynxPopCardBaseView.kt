/*
 * Hosts a pooled Lynx card inside a pin card view and runs its lifecycle. bindContext stores the
 * manager and registers the view as a PopCardAbility. showCard builds render artifacts through the
 * abstract hooks, attaches the manager's loaded view for the card key, then reloads or updates it
 * with the JSON from toJsonParams. destroy unregisters the view, hides the entry and, unless the
 * manager keeps cards, removes it and may release it later. pendingCallback carries the caller's
 * completion callback across showCard calls and load errors.
 */
package app.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.lynx.tasm.LynxView
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AtmosphereTag
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO
import org.json.JSONObject

abstract class LynxPopCardBaseView constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : PinCardView2(context, attrs, defStyleAttr), PopCardAbility {

    val stateHolder = CardStateHolder()

    var liveContextAbility: ISeaLiveContextAbility? = null
    var lynxManager: LynxCardManager? = null
    var prepareTime: Long? = null
    var cardData: SeaLiveLynxCardData? = null
    var lynxView: View? = null
    var eventParamHelper: EventParams6? = null

    private val currentLynxView: View?
        get() = lynxView

    /**
     * Invoked on every load error and whenever showCard cannot attach a view; showCard replaces it
     * only when given a non-null callback.
     */
    var pendingCallback: (() -> Unit)? = null

    /**
     * Unregistering and onContextUnbound run before the fields are cleared; the pool is touched
     * only when the manager has a currentKey with an entry.
     */
    final override fun destroy() {
        SeaLiveLogger.log("SeaLiveLynxPopCardBaseView", "destroy: when dismiss")
        super.destroy()
        liveContextAbility?.getAbilityContext()?.getRegistry()?.unregister(PopCardAbility::class.java, this)
        liveContextAbility?.let { onContextUnbound() }
        cardData = null
        lynxView = null

        lynxManager?.let { manager ->
            manager.currentKey?.let { cardKey ->
                val entry = manager.cards[cardKey] ?: return
                entry.hide()

                // A kept entry stays in the map, hidden, so a later showCard can reattach its
                // view.
                if (manager.keepCardOnDismiss) {
                    return
                }

                manager.cards.remove(cardKey)

                // The flag defaults to true; when it is off the entry is dropped from the map
                // without releaseCard.
                if (ExperimentSettings.getInstance().getBoolean(31744, "sea_live_lynx_destroy_switch", true, true)) {
                    // A negative handlerType picks the lazy handler; otherwise a main-looper
                    // handler is created once and cached on the manager.
                    val handler = if (manager.handlerType < 0) {
                        manager.lazyHandler.value as Handler
                    } else {
                        manager.mainHandler ?: Handler(Looper.getMainLooper()).also { new ->
                            manager.mainHandler = new
                        }
                    }
                    // releaseCard runs 1000 ms later on the chosen handler.
                    ViewUtils.postDelayed(
                        1000L,
                        handler
                    ) {
                        manager.releaseCard(entry)
                    }
                }
            }
        }
    }

    abstract fun createCardData(
        vo: PopupCardVO,
        schemaArtifacts: LynxRenderArtifacts
    ): SeaLiveLynxCardData?

    abstract override fun setAtmosphereTags(tags: List<AtmosphereTag>)

    abstract override fun getCommonShowParams(): Map<String, String>
    abstract override fun getProductShowIds(): List<String>
    open fun getKey(): String? = null

    abstract fun getCardData(vo: PopupCardVO): String
    abstract fun getLoadSchema(vo: PopupCardVO): String
    abstract fun getCardDefaultHeight(): Int
    open fun getRequestTime(vo: PopupCardVO): Long? = null
    open fun getTimeInfo(vo: PopupCardVO): JSONObject? = null
    open fun getExtraTrackParams(isNew: Boolean): Map<String, Any> = MapUtils2.emptyParams()

    open fun onPrepare() {}

    /**
     * Artifacts are built with isNew fixed to false, so getExtraTrackParams sees false for every
     * preload. An empty resolved schema falls back to fallbackLoadSchema, and page params travel
     * as one JSON string under "page_params".
     */
    fun buildPreloadArtifacts(
        vo: PopupCardVO,
        fallbackLoadSchema: String,
        trackDetailKey: Int,
        isNew: Boolean
    ): LynxPreloadArtifacts {
        onPrepare()
        val renderArtifacts = buildRenderArtifacts(vo, false, isNew)
        return LynxPreloadArtifacts(
            initData = toJsonParams(renderArtifacts),
            loadParams = LynxCardLoadParams(
                vo.cardType,
                trackDetailKey,
                renderArtifacts.resolvedLoadSchema.ifEmpty { fallbackLoadSchema },
                mapOf("page_params" to JsonUtils.toJson(renderArtifacts.loadPageParams))
            )
        )
    }

    fun buildRenderArtifacts(
        vo: PopupCardVO,
        isNew: Boolean,
        isTracked: Boolean
    ): LynxRenderArtifacts {
        val requestTime = getRequestTime(vo)
        val cardData = getCardData(vo)
        val timeInfo = getTimeInfo(vo)
        // A missing or non-numeric value becomes 0, e.g. "abc" gives 0L.
        val clickEnterRoomTime = liveContextAbility?.getTrackContext()?.getTrackParams()?.get("click_enter_room_time")
            ?.toString()
            ?.toLongOrNull() ?: 0L

        // Insertion order is kept; putAll runs last, so extra track params can overwrite the
        // enter-room flags or the click time.
        val params = linkedMapOf<String, Any>().apply {
            eventParamHelper?.getParam("is_enter_room_card")?.let { put("is_enter_room_card", it) }
            eventParamHelper?.getParam("is_sync_enter_room")?.let {
                put("is_sync_enter_room", it)
            }
            put("click_enter_room_time", clickEnterRoomTime)
            putAll(getExtraTrackParams(isNew))
        }

        return LynxRenderArtifacts(
            data = cardData,
            requestTime = requestTime,
            timeInfo = timeInfo,
            loadPageParams = params,
            resolvedLoadSchema = getLoadSchema(vo)
        )
    }

    /**
     * Only the DATA_ERROR message is reported as a failure, but pendingCallback runs for any
     * error.
     */
    final override fun onLoadError(error: String) {
        if (error == LynxLoadError.DATA_ERROR.message) {
            getPopCardViewCallback()?.onLoadFailed(error)
        }
        pendingCallback?.invoke()
    }

    /**
     * The view must already hold a successfully loaded Lynx view, or the manager must have one,
     * before reload or update can happen.
     */
    fun showCard(
        vo: PopupCardVO,
        callback: (() -> Unit)?,
        isNew: Boolean,
        isPreload: Boolean,
        action: CardRenderAction
    ) {
        val renderArtifacts = buildRenderArtifacts(vo, isNew, isPreload)
        val cardData = createCardData(vo, renderArtifacts)
        val data = toJsonParams(renderArtifacts)
        val tags = renderArtifacts.loadPageParams.toMutableMap()
        renderArtifacts.requestTime?.let { requestTime ->
            tags["request_start_time"] = requestTime
        }
        // A new show keeps an existing prepareTime: prepared at 1000 and shown as new at 1500, it
        // reports 1000; any non-new show resets it.
        if (!isNew || prepareTime == null) prepareTime = System.currentTimeMillis()
        tags["prepare_to_show_time"] = prepareTime ?: System.currentTimeMillis()
        tags["update_template_time"] = System.currentTimeMillis()
        tags["is_new"] = if (isNew) "0" else "1"
        tags["is_reuse"] = if (lynxManager?.isReused == true) "1" else "0"
        // tags always holds click_enter_room_time, so mergedParams is non-null here.
        val mergedParams = tags.takeIf { it.isNotEmpty() }?.let {
            mapOf("page_params" to JsonUtils.toJson(it))
        }
        //传入的callback优先，否则沿用之前的callback
        val realCallback = callback ?: pendingCallback
        this.cardData = cardData
        this.pendingCallback = realCallback

        // The current view is reused only while still attached to this view; otherwise the entry
        // is looked up by the new card type, falling back to currentKey, and must have
        // LOAD_SUCCESS status.
        val lynxView = this.currentLynxView?.takeIf { it.parent == this } ?: run {
            lynxManager?.let { manager ->
                val cardKey = cardData?.let { cardData ->
                    CardKey2(cardData.cardType)
                } ?: manager.currentKey ?: return@let
                val view = manager.cards[cardKey]?.takeIf {
                    it.getStatus() == CardStatus.LOAD_SUCCESS
                }?.getView()?.also { this.lynxView = it } ?: return@let
                // Height is the card's dp height, else the default, converted to pixels; the view
                // is pinned to the parent's start, end and top.
                val layoutParams = ConstraintIdLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityConverter.dpToPx(cardData?.cardHeightDp ?: getCardDefaultHeight()),
                ).apply {
                    startToStart = 0
                    endToEnd = 0
                    topToTop = 0
                }
                (view.parent as? ViewGroup)?.let { ViewUtils.removeFromParent(view, it) }
                ViewUtils.applyLayoutParams(view, layoutParams)
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
                removeAllViews()
                addView(view)
                return@run view
            }
            // Reached with no manager, no key or no loaded entry; the callback still runs so the
            // caller is not left waiting.
            getPopCardViewCallback()?.onLoadFailed("lynx view is null")
            realCallback?.invoke()
            return
        }

        // Page params are pushed only when the current view is also a KitView.
        if (lynxView !is LynxView) return
        (this.currentLynxView as? KitView)?.let {
            if (!mergedParams.isNullOrEmpty()) it.updatePageParams(mergedParams)
        }

        // Both actions resolve the card key the same way and pass the same data JSON.
        when(action) {
            CardRenderAction.RELOAD -> {
                lynxManager?.let { manager ->
                    val cardKey = cardData?.let { cardData ->
                        CardKey2(cardData.cardType)
                    } ?: manager.currentKey ?: return@let
                    manager.cards[cardKey]?.reload(data)
                }
            }
            CardRenderAction.UPDATE -> {
                lynxManager?.let { manager ->
                    val cardKey = cardData?.let { cardData ->
                        CardKey2(cardData.cardType)
                    } ?: manager.currentKey ?: return@let
                    manager.cards[cardKey]?.update(data)
                }
            }
        }
    }

    fun bindContext(contextAbility: ISeaLiveContextAbility?, manager: LynxCardManager?) {
        liveContextAbility = contextAbility
        lynxManager = manager
        // The manager is stored even when the context is null, but registration and onContextBound
        // need a context.
        if (contextAbility != null) {
            contextAbility.getAbilityContext()?.getRegistry()?.register(PopCardAbility::class.java, this)
            onContextBound()
        }
    }


    abstract fun onContextBound()
    abstract fun onContextUnbound()

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The shown flag keeps onShown and the entry's show to the first layout until the flag is
        // reset.
        if (!shown) {
            shown = true
            getPopCardViewCallback()?.onShown()
            lynxManager?.currentKey?.let { cardKey ->
                lynxManager?.cards?.get(cardKey)?.show()
            }
        }
    }

    override fun onEventLogged(eventKey: String, eventType: String) {

    }

    final override fun onDismissed() {
        getPopCardViewCallback()?.onCardDismissed()
    }

    companion object {
        // 将渲染产物映射成 Lynx data 载荷。
        @JvmStatic
        fun toJsonParams(data: LynxRenderArtifacts): String {
            return ParamMap2<String, Any>().also { map ->
                map.put("data", data.data)
                // Time info is added as a map under e2e_time_info and left out when null.
                data.timeInfo?.let { map["e2e_time_info"] = ViewUtils.jsonToMap(it) }
            }.let { MapUtils.build(it) }.let { JsonUtils.toJson(it) }
        }
    }

}
