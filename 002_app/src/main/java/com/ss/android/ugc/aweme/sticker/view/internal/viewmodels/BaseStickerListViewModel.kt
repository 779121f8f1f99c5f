/*
 * Backs a sticker panel list by exposing its LiveData streams through the StickerDataSource
 * getters and by turning panel callbacks into actions. A click arrives in addListener, which posts
 * an EffectClickInfo event and checks availability. It then either cancels, does nothing, or calls
 * dispatchPanelRequest. That method builds an EffectApplyRequest and either hands it to the panel
 * service for confirmation or applies it and sends it to stickerListener. removeListener asks
 * stickerListener to preload effects, and subclasses decide which neighbouring effects to fetch
 * through the two abstract methods. When featureLevel is negative, the panel service and indexer
 * come from lazy holders; otherwise they are cached in plain fields on first use.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.viewmodels

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.BundleHelper
import app.ui.ClickListenerWrapper
import app.ui.ClickTrigger
import app.ui.DefaultIndexer
import app.ui.DeviceCapability4
import app.ui.DiContainer
import app.ui.DisposableBag
import app.ui.DownloadState3
import app.ui.EffectApplyRequest
import app.ui.EffectClickInfo
import app.ui.EffectTriple
import app.ui.EmptyEffects
import app.ui.FeatureFlags9
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.MutableEffectList
import app.ui.PanelRequestConfig
import app.ui.StickerActionCallback
import app.ui.StickerAvailability
import app.ui.StickerClickRequest
import app.ui.StickerContext
import app.ui.StickerDataSource
import app.ui.StickerDownloadListener
import app.ui.StickerEffectHelper
import app.ui.StickerListState
import app.ui.StickerPage
import app.ui.StickerPageParams
import app.ui.StickerState
import app.ui.StickerUtils
import app.ui.StickerViewParams
import com.ss.android.ugc.aweme.services.EffectPrefetchPreloadConfig
import com.ss.android.ugc.aweme.sticker.ab.FixFirstCollectEffectPreloadConfig
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import com.ss.android.ugc.tools.view.base.HumbleViewModel
import kotlin.Pair
import kotlin.jvm.functions.Function0

abstract class BaseStickerListViewModel(
    owner: LifecycleOwner,
    @JvmField val serviceLocator: DiContainer,
    @JvmField val stickerListener: StickerPageParams,
    @JvmField val panelContext: StickerContext,
    @JvmField val effectPairProvider: StickerState,
    @JvmField val effectSource: StickerViewParams
) : HumbleViewModel(owner), StickerDataSource {

    // A negative level resolves the panel service and the indexer through lazy holders
    @JvmField
    val featureLevel = FeatureFlags9.level

    /**
     * Holds subscriptions that live as long as the view model, and is emptied in onCleared.
     */
    @JvmField
    val disposables = DisposableBag()
    @JvmField
    val effectListLiveData = MutableLiveData<List<Effect>>()
    @JvmField
    val enabledLiveData = MutableLiveData(true)
    @JvmField
    val selectedEffectLiveData = MutableLiveData<Effect?>()
    @JvmField
    val stateLiveData = MutableLiveData<StickerListState>()
    @JvmField
    val busyLiveData = MutableLiveData(false)
    /**
     * Starts at -1 before any index is posted.
     */
    @JvmField
    val indexLiveData = MutableLiveData(-1)
    @JvmField
    val errorLiveData = MutableLiveData<ClickListenerWrapper<Effect>>()
    @JvmField
    val secondaryResultLiveData = MutableLiveData<ClickListenerWrapper<Effect>>()
    /**
     * Built once with this view model and passed into every EffectApplyRequest made by
     * dispatchPanelRequest.
     */
    @JvmField
    val interactionCallback: StickerDownloadListener = StickerDownloadListener(this)
    /**
     * Cache used only when featureLevel is not negative; a null result from the locator is not
     * cached, so the next access asks the locator again.
     */
    @JvmField
    var stickerPanelService: StickerActionCallback? = null
    @JvmField
    var indexer: MutableEffectList<Effect>? = null

    /**
     * Chooses between the two resolution paths. The !! holds because lazyPanelService is created
     * exactly when featureLevel is negative, the same test used here.
     */
    private val resolvePanelService: StickerActionCallback?
        get() {
            return if (featureLevel < 0) {
                lazyPanelService!!.value as StickerActionCallback?
            } else {
                (this.stickerPanelService ?: (this.serviceLocator.resolve(null, StickerActionCallback::class.java) as StickerActionCallback?).also { this.stickerPanelService = it })
            }
        }

    /**
     * Non-null only when featureLevel is negative, which pairs it with the branch in
     * resolvePanelService.
     */
    @JvmField
    val lazyPanelService: LazyValue<*>? = if (featureLevel < 0) {
            LazyFactory.create { serviceLocator.resolve(null, StickerActionCallback::class.java) as StickerActionCallback? }
        } else {
            null
        }

    /**
     * True on low-memory or slow devices; only then can dispatchPanelRequest route the apply
     * request through the panel service's confirmEffect.
     */
    @JvmField
    val prefetchAllowed: Boolean = DeviceCapability4.isLowMemoryDevice() || DeviceCapability4.isSlowDevice()

    /**
     * Non-null only when featureLevel is negative, matching the lazy branch in indexOf.
     */
    @JvmField
    val lazyIndexer: LazyValue<*>? = if (featureLevel < 0) {
            LazyFactory.create { createDefaultIndexer() }
        } else {
            null
        }

    /**
     * Delegates to effectPairProvider instead of holding its own LiveData.
     */
    override fun getResultLiveData(): LiveData<EffectTriple<Effect, DownloadState3, Int>> {
        return effectPairProvider.getLiveData()
    }

    override fun getStateLiveData(): LiveData<StickerListState> = stateLiveData

    override fun getSelectedState(): MutableLiveData<Effect?> = selectedEffectLiveData

    override fun getSecondaryResultLiveData(): MutableLiveData<ClickListenerWrapper<Effect>> = secondaryResultLiveData

    override fun getErrorState(): MutableLiveData<ClickListenerWrapper<Effect>> = errorLiveData

    override fun getDataList(): LiveData<List<Effect>> = effectListLiveData

    override fun getPageIndex(): MutableLiveData<Int> = indexLiveData

    override fun getBusyState(): MutableLiveData<Boolean> = busyLiveData

    override fun getScrollState(): MutableLiveData<Boolean> = enabledLiveData

    /**
     * Both branches call createDefaultIndexer once at most, through the lazy holder or by caching
     * in indexer, so a subclass override decides the indexer in either mode.
     */
    override fun indexOf(item: Any?): Int {
        return if (featureLevel < 0) {
            (lazyIndexer!!.value as MutableEffectList<Effect>).indexOf(item)
        } else {
            (this.indexer ?: createDefaultIndexer().also { this.indexer = it }).indexOf(item)
        }
    }

    open fun createDefaultIndexer(): MutableEffectList<Effect> {
        return DefaultIndexer()
    }

    /**
     * Called with the four counts from EffectPrefetchPreloadConfig, from both dispatchPanelRequest
     * and removeListener.
     */
    abstract fun getPrefetchEffects(
        page: StickerPage<Effect>,
        leftPrefetchCount: Int,
        rightPrefetchCount: Int,
        leftPreloadCount: Int,
        rightPreloadCount: Int
    ): List<Effect>

    /**
     * Called only when both panel preload and prefetch are off in EffectPrefetchPreloadConfig,
     * with the resource loader's preloadCount.
     */
    abstract fun getPreloadEffects(page: StickerPage<Effect>, count: Int): List<Effect>

    override fun addListener(request: StickerPage<Effect>) {
        val latestEffect = request.effect
        val index = request.index
        val userRequest = request.categoryPosition
        val isPrefetch = request.userClick
        val clickAction = request.isPrefetch
        val panelRequestPage = request.isPreload
        val panelRequest = request.bundle
        val preloadEffects = request.panelRequest
        val onCancel = request.onCancelAction
        val onApply = request.onApplyAction
        // Returns before any event is posted, so a blocked click leaves no trace.
        if (StickerUtils.shouldBlockClick(panelContext.getLastEffect())) {
            return
        }
        // request.isPrefetch chooses the container availability check in isEffectAvailable.
        val effectAvailable = isEffectAvailable(latestEffect, clickAction)
        // The warning flag is true only when request.userClick is set and the effect is already
        // available.
        val shouldSuppressWarning = if (isPrefetch) effectAvailable else false
        val category: EffectCategoryModel? = StickerEffectHelper.findCategory(panelContext, userRequest)
        // Bundle values win over category values. For example, with a null bundle and a category
        // whose key is "k", the tab key becomes "k", and with neither present it becomes "".
        val outerBundle = panelRequest?.getString("tab_key") ?: category?.key ?: ""
        val panelType = panelRequest?.getString("tab_name") ?: category?.name ?: ""
        // Posted for every click that was not blocked, before any of the branches below.
        panelContext.getEventCenter().post(
            EffectClickInfo(
                latestEffect,
                userRequest,
                index,
                shouldSuppressWarning,
                clickAction,
                false,
                false,
                "effect_panel",
                panelType,
                outerBundle,
                1120
            )
        )
        // An available effect outside container mode is not applied again. When request.userClick
        // is set, the cancel action runs and a cancel click request is dispatched with action_type
        // written into the bundle.
        if (effectAvailable && !clickAction) {
            if (isPrefetch) {
                onCancel?.invoke()
                this.stickerListener.dispatch(
                    StickerClickRequest(
                        index,
                        panelRequest?.also { BundleHelper.putString("action_type", "panel_click_cancel", it) },
                        ClickTrigger.UI_CLICK,
                        latestEffect,
                        true
                    )
                )
            }
            return
        }
        // A disabled effect is applied only when it is not yet available; otherwise the click ends
        // after the event post.
        if (StickerAvailability.isDisabled(panelContext, latestEffect, false)) {
            if (!effectAvailable) {
                dispatchPanelRequest(
                    onApply,
                    latestEffect,
                    index,
                    request,
                    panelRequestPage,
                    panelRequest,
                    userRequest,
                    interactionCallback,
                    preloadEffects,
                    panelContext
                )
            }
            return
        }
        dispatchPanelRequest(
            onApply,
            latestEffect,
            index,
            request,
            panelRequestPage,
            panelRequest,
            userRequest,
            interactionCallback,
            preloadEffects,
            panelContext
        )
    }

    /**
     * isPrefetch here receives request.isPreload from addListener and controls only whether a
     * neighbour list is attached.
     */
    fun dispatchPanelRequest(
        onApply: Function0<Unit>?,
        latestEffect: Effect?,
        index: Int,
        request: StickerPage<Effect>,
        isPrefetch: Boolean,
        panelRequest: Bundle?,
        userRequest: Int,
        interactionCallback: StickerDownloadListener,
        preloadEffects: PanelRequestConfig?,
        panelContext: StickerContext
    ) {
        // Deferred so that the confirm path can run it later; it updates selectedEffectLiveData
        // after the caller's onApply.
        val applyAction: () -> Unit = {
            onApply?.invoke()
            selectedEffectLiveData.value = latestEffect
        }
        val trigger = ClickTrigger.UI_CLICK
        val preloadResources: List<Effect?>
        if (isPrefetch) {
            val config = EffectPrefetchPreloadConfig
            // Falls back to getPreloadEffects only when both config switches are off; if either is
            // on, the four-count prefetch variant is used.
            val loadedEffects = if (!config.propPanelPreloadEnabled() && !config.propPanelPrefetchEnabled()) {
                getPreloadEffects(request, this.panelContext.getResourceLoader().preloadCount)
            } else {
                getPrefetchEffects(
                    request,
                    config.leftPrefetchCount(),
                    config.rightPrefetchCount(),
                    config.leftPreloadCount(),
                    config.rightPreloadCount()
                )
            }
            // With the fix enabled, null entries are dropped too, because a null effect fails the
            // == true test.
            preloadResources = if (FixFirstCollectEffectPreloadConfig.isEnabled()) {
                // Keep only effects that have a usable download url
                loadedEffects.filter { it?.fileUrl?.isValid() == true }
            } else {
                loadedEffects
            }
        } else {
            // Non-prefetch requests carry the shared empty list, not null.
            preloadResources = EmptyEffects
        }
        val effect = EffectApplyRequest.with(
            latestEffect,
            index,
            trigger,
            preloadResources,
            panelRequest,
            interactionCallback,
            preloadEffects,
            userRequest,
            false,
            panelContext.getPanelConfig(),
            "effect_panel",
            128
        )
        // The getter runs twice here; in the non-lazy mode with no registered service, each run
        // calls the locator again. On this path, applying and dispatching are left to the
        // service's confirmEffect callback.
        if (prefetchAllowed && resolvePanelService != null) {
            resolvePanelService?.confirmEffect(
                effect,
                applyAction
            ) { }
            return
        }
        // The selection is updated before the request is dispatched, so observers see the new
        // effect first.
        applyAction.invoke()
        stickerListener.dispatch(effect)
    }

    /**
     * Does nothing unless panel preload or prefetch is on. The bundle's preload_effect_ids array
     * is passed as is and may be null when the bundle or key is missing.
     */
    override fun removeListener(request: StickerPage<Effect>) {
        if (EffectPrefetchPreloadConfig.propPanelPreloadEnabled() ||
            EffectPrefetchPreloadConfig.propPanelPrefetchEnabled()
        ) {
            val prefetchEffects = getPrefetchEffects(
                request,
                EffectPrefetchPreloadConfig.leftPrefetchCount(),
                EffectPrefetchPreloadConfig.rightPrefetchCount(),
                EffectPrefetchPreloadConfig.leftPreloadCount(),
                EffectPrefetchPreloadConfig.rightPreloadCount()
            )
            val extraData = request.bundle?.getStringArray("preload_effect_ids")
            stickerListener.preload(prefetchEffects, extraData)
        }
    }

    override fun findEffectPosition(effect: Any?, forceCheck: Boolean): Pair<*, *> {
        // A non-null argument that is not an Effect throws ClassCastException at this cast.
        return effectPairProvider.findPair(effect as Effect?, forceCheck)
    }

    open fun isEffectAvailable(
        effect: Effect?,
        requestsContainer: Boolean
    ): Boolean {
        // false uses the general availability check and true uses the container check. The value
        // comes from request.isPrefetch in addListener.
        return if (!requestsContainer)
            StickerEffectHelper.isAvailable(panelContext, effect)
        else
            StickerEffectHelper.isAvailableInContainer(panelContext, effect)
    }

    override fun onCleared() {
        super.onCleared()
        // Runs after the superclass cleanup and drops every subscription held in disposables.
        disposables.clear()
    }

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        super.onStateChanged(source, event)
    }
}
