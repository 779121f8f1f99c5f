/*
 * Turns pinch and tap gestures on a photo feed cell into clear-mode changes, analytics events and
 * view-model calls. On bind it resets the photo view-model state. For non-ad photos it also
 * records whether the item's event type is outside clear mode and, if so, posts an entry pinch
 * event. Pinch updates go through handlePinchScale, which checks feature switches, the item and
 * settings before asking the player holder to prepare or update clear mode. Pinch end goes to the
 * view-model first, then posts entry or exit events or logs the scale. Single taps pass an ordered
 * chain of interceptors before the view-model sees them, and touch events go to a handler found
 * through the cell's video ability. pinchActive is the shared state: it is set on bind and read on
 * unbind and during pinching.
 */
package com.ss.android.ugc.aweme.ui.feed.photos.assem

import android.graphics.PointF
import android.view.MotionEvent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import app.ui.AbilityBindCallback
import app.ui.AbilityHost
import app.ui.AbilityHost2
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.Ability2
import app.ui.AutoScrollConfigKeys
import app.ui.ColorConstants
import app.ui.EventDispatcher
import app.ui.GestureType
import app.ui.LazyFactory
import app.ui.LongPressEvent2
import app.ui.PhotoSlideConfig
import app.ui.PhotoStateSync
import app.ui.PhotoViewState
import app.ui.PhotoViewStatus
import app.ui.PhotoZoomView
import app.ui.PinchFlag
import app.ui.PlayerViewHolder
import app.ui.ProtocolRegistry
import app.ui.ScaleEventLogger
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ServiceHub
import app.ui.TouchDelegateConfig
import app.ui.TouchEventHandler
import app.ui.ViewModelLazyFactory
import app.ui.WeakNetworkConfig

import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteService
import com.ss.android.ugc.aweme.commercialize.service.IAdPhotoModeService
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility
import com.ss.android.ugc.aweme.feed.assem.ability.PanelSingleTapInterceptAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.scope.PhotoSlideScope
import com.ss.android.ugc.aweme.settings.PinchToClearModeSettings
import com.ss.android.ugc.aweme.ui.feed.ability.ClickablePhotoBadgeLogicAbility
import com.ss.android.ugc.aweme.ui.feed.photos.PhotoViewModelV2
import com.ss.android.ugc.aweme.ui.feed.protocol.PhotoTouchInterceptorProtocol
import com.ss.android.ugc.feed.platform.cell.BaseCellLogicComponent
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope

class PhotoGestureInterceptComponent :
    BaseCellLogicComponent(), PhotoZoomView, PanelSingleTapInterceptAbility, PhotoTouchInterceptorProtocol, AbilityProvider, ScopeProvider, AbilityBindCallback
{

    // Its sign picks how onTouchEvent finds its handler: negative uses the lazy emptyCallbacks
    // delegate, anything else uses a lookup cached in touchHandler.
    val touchDispatchMode = TouchDelegateConfig.MODE

    // The component itself, passed as the instance bound and unbound as PhotoZoomView in the slide
    // scope.
    val isRefine: PhotoGestureInterceptComponent = this

    // Resolved from the cell host on first access; shouldInterceptSingleTap consults it only when
    // the weak-network config is enabled.
    val adData = LazyFactory.create {
        AbilityLocator.find(AbilityLocator.hostOf(this), IPhotoSlidesAbility::class.java, null)
    }

    // Gets a single tap only after both ad-related interceptors have declined it.
    val clickableBadgeAbility = LazyFactory.create {
        AbilityLocator.find(AbilityLocator.hostOf(this), ClickablePhotoBadgeLogicAbility::class.java, null)
    }

    private var touchHandler: TouchEventHandler? = null
    // True when a non-ad photo was bound while its event type was not in clear mode. It gates the
    // exit event on unbind and, in handlePinchScale, blocks clear mode for event types already in
    // clear mode.
    private var pinchActive = false
    private var abilityHost: AbilityHost? = null
    private var slideAbilityHost: AbilityHost2? = null

    // The cast is non-nullable, so reading this before the cell state holds a VideoItemParams item
    // throws instead of yielding null.
    private val contentHolder: VideoItemParams
        get() = cellState?.item as VideoItemParams

    // Only the ability whose key has this hash is provided by this component.
    override fun provideAbility(key: String): Ability2? {
        if (key.hashCode() != 1804422228) {
            return null
        }
        return this
    }

    override fun getParentScopes(): MutableList<Class<*>> {
        return mutableListOf(PhotoSlideScope::class.java, VideoCellScope::class.java)
    }

    override fun checkParentScope() {
        ScopeChecker.checkScopes(this, PhotoSlideScope::class.java, VideoCellScope::class.java)
    }

    // The ability host and the photo slide scope are cached between lookups.
    fun findPlayerAbility(): PlayerViewHolder? {
        // If no PhotoSlideScope is found, this returns null and leaves slideAbilityHost unset, so
        // the next call retries the scope lookup with the cached root host.
        val slideHost = slideAbilityHost ?: run {
            val host = abilityHost ?: ScopeChecker.rootHost(this).also { abilityHost = it }
            ScopeChecker.findScope(host, PhotoSlideScope::class.java).also {
                slideAbilityHost = it
            } ?: return null
        }
        val ability = slideHost.getAbility(PlayerViewHolder::class.java)
        ScopeChecker.checkAbility(ability, PlayerViewHolder::class.java)
        return ability
    }

    @Volatile
    private var _ability: PlayerViewHolder? = null

    // Double-checked locking over the volatile field. A null result is not stored, so the lookup
    // repeats on each access until a player holder is found.
    val ability: PlayerViewHolder?
        get() {
            if (_ability == null) {
                synchronized(this) {
                    if (_ability == null) {
                        _ability = findPlayerAbility()
                    }
                }
            }
            return _ability
        }

    // The view-model is created through the factory and keyed by its class name.
    private val aimeRepository by ViewModelLazyFactory.create(this, PhotoViewModelV2::class) {
        PhotoViewModelV2::class.java.name
    }

    override fun onBind(reuseInfo: Any?) {

    }

    // Example: if the item's event type is not in clear mode, pinchActive becomes true and an
    // entry event with trigger "pinch" is posted. If it is in clear mode, neither happens. The
    // view-model reset below runs for ads too.
    override fun onBindData() {
        if (isNonAdPhoto()) {
            val photoAutoScrollConfig = AutoScrollConfigKeys.get()
            pinchActive = !photoAutoScrollConfig.isClearMode(contentHolder.mEventType)
            if (pinchActive) {
                postPinchEvent(null, true)
            }
        }
        val viewModel = aimeRepository
        viewModel.setState(PhotoViewState())
        viewModel.withState(PhotoStateSync(viewModel))
    }

    override fun onUnbind() {
        // postPinchEvent still skips the exit event when the event type is not in clear mode at
        // this point.
        if (pinchActive) {
            postPinchEvent(null, false)
        }
        pinchActive = false
    }

    // The unregister observer uses the cell host captured here, so registration and removal target
    // the same cell.
    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.attach(this)
        val cell = AbilityLocator.hostOf(this)
        ProtocolRegistry.register(cell, PhotoTouchInterceptorProtocol::class.java, listOf<PhotoTouchInterceptorProtocol>(this))
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ProtocolRegistry.unregister(cell, PhotoTouchInterceptorProtocol::class.java, this@PhotoGestureInterceptComponent)
                }
            }
        })
    }

    // With the clear panel enabled, any scale below enterScale ends clear mode at once. Example:
    // enterScale 1.2 and scale 1.0 give updateClearMode(null, false, false) and nothing else runs.
    fun handlePinchScale(lastDistanceScale: Float) {
        if (ColorConstants.isClearPanelEnabled()) {
            if (lastDistanceScale < PinchToClearModeSettings.getConfig().enterScale) {
                ability!!.updateClearMode(null, false, false)
                return
            }
        }
        if (ColorConstants.isPinchClearEnabled()) {
            val aweme = contentHolder.aweme
            val eventType = contentHolder.mEventType
            if (!PinchFlag.isEnabled()) return
            if (aweme == null) return
            val commercialManagerService = pluggableSpi(ICommercePromoteService::class.java)
            if (commercialManagerService?.isPromoteAweme(aweme) == true) return
            if (aweme.isLive) return
            val liveAutoPlayOpen = ServiceHub.INSTANCE.get().settingsService().contentPreference().isEnabled()
            val isEnterEvent = AutoScrollConfigKeys.get().isClearMode(eventType)
            // If the event type is not in clear mode, the method stops only when the scale is
            // below enterScale and live autoplay is off. If the event type is in clear mode, it
            // stops when the scale is at or below exitScale. Example: not in clear mode,
            // enterScale 1.2, scale 1.5 skips this block and continues.
            if (!(lastDistanceScale >= PinchToClearModeSettings.getConfig().enterScale) && !liveAutoPlayOpen || isEnterEvent) {
                if (lastDistanceScale <= PinchToClearModeSettings.getConfig().exitScale && isEnterEvent) {
                    return
                }
                if (!isEnterEvent) {
                    return
                }
            }
            if (AutoScrollConfigKeys.get().isClearMode(contentHolder.mEventType) && !pinchActive) {
                return
            }
            // The double-bang assertion throws if no player holder was found in the slide scope.
            ability!!.prepareClearMode()
            if (ColorConstants.isClearPanelEnabled()) {
                ability!!.updateClearMode(null, true, false)
            }
        }
    }

    // Nothing is posted when the event type's current clear-mode state already equals entry. The
    // trigger is "pinch" for entries or a null mode, otherwise the given mode.
    fun postPinchEvent(triggerMode: String?, entry: Boolean) {
        val photoAutoScrollConfig = AutoScrollConfigKeys.get()
        if (photoAutoScrollConfig.isClearMode(contentHolder.mEventType) == entry) {
            return
        }
        val trigger = if (entry || triggerMode == null) {
            "pinch"
        } else {
            triggerMode
        }
        EventDispatcher.post(LongPressEvent2(entry, GestureType.PINCH_ZOOM.type, trigger, contentHolder.mEventType))

    }

    // True only when the slide config is enabled and the item has no aweme or a non-ad aweme.
    fun isNonAdPhoto(): Boolean {
        if (PhotoSlideConfig.isEnabled()) {
            val aweme = contentHolder.aweme
            if (aweme == null || !aweme.isAd) {
                return true
            }
        }
        return false
    }

    /**
     * Returns true when the single tap is consumed here.
     */
    override fun shouldInterceptSingleTap(lastClickSlideState: Int, slidesLayoutId: Long, perfBuild: Any?): Boolean {
        // Interceptors run in a fixed order: weak-network ad check, ad photo-mode service,
        // clickable badge. The view-model's onSingleTap runs only when all three decline.
        if (WeakNetworkConfig.isEnabled() && adData.value?.shouldInterceptTap() == true) {
            return true
        }
        val adManager = pluggableSpi(IAdPhotoModeService::class.java)
        // If the service is missing, the result is null rather than true, so the tap falls through
        // to the next interceptor.
        adManager?.interceptSingleTap(
            contentHolder.aweme,
            AbilityLocator.find(AbilityLocator.hostOf(this), IPhotoSlidesAbility::class.java, null),
            perfBuild
        ).let {
            if (it == true) return true
        }
        val clickableBadge = clickableBadgeAbility.value
        clickableBadge?.handleSingleTap(perfBuild).let {
            if (it == true) return true
        }
        aimeRepository.onSingleTap()
        return false
    }

    override fun onAbilityBind(abilityHost: AbilityHost) {
        val scope = ScopeChecker.requireScope(abilityHost, PhotoSlideScope::class.java)
        // The scope is required here, and onAbilityUnbind removes the same instance under the same
        // class.
        scope.bindAbility(isRefine, PhotoZoomView::class.java)
    }

    override fun onAbilityUnbind(abilityHost: AbilityHost) {
        val scope = ScopeChecker.requireScope(abilityHost, PhotoSlideScope::class.java)
        scope.unbindAbility(isRefine, PhotoZoomView::class.java)
    }

    override fun onPinchScale(lastDistanceScale: Float, isNegative: Boolean, status: PhotoViewStatus?) {
        // Only the scale is used; the direction flag and status are ignored.
        handlePinchScale(lastDistanceScale)
    }

    override fun onPinchEnd(
        lastDistanceScale: Float,
        isNegative: Boolean,
        status: PhotoViewStatus?,
        zoomFocusX: Float,
        triggerMode: String?,
        lastClickSlideState: String?
    ) {
        // The view-model sees every pinch end before any event posting or logging.
        aimeRepository.onPinchEnd(lastDistanceScale, isNegative, zoomFocusX, triggerMode)
        if (isNonAdPhoto()) {
            // NORMAL posts an exit event, with lastClickSlideState as the trigger when it is
            // non-null. CLEAR_MODE posts an entry with trigger "pinch". Other statuses post
            // nothing.
            when (status) {
                PhotoViewStatus.NORMAL -> {
                    postPinchEvent(lastClickSlideState, false)
                }

                PhotoViewStatus.CLEAR_MODE -> {
                    postPinchEvent(null, true)
                }

                else -> {}
            }
        } else {
            ScaleEventLogger.logScale(lastDistanceScale, contentHolder.aweme, contentHolder.mEventType, lastClickSlideState)
        }
        // Returning to normal leaves clear mode when the final scale stayed below enterScale or
        // the event type is not in clear mode. The third argument is true here, whereas the
        // in-pinch exit passes false.
        if (ColorConstants.isClearPanelEnabled() && status == PhotoViewStatus.NORMAL) {
            if (lastDistanceScale < PinchToClearModeSettings.getConfig().enterScale || !AutoScrollConfigKeys.get().isClearMode(contentHolder.mEventType)) {
                ability!!.updateClearMode(null, false, true)
            }
        }
    }

    override fun getZoomCenter(): PointF? {
        return null
    }

    override fun onZoomReset() {

    }

    override fun getScaleFactor(): Float {
        return 1f
    }

    override fun onZoomCancel() {

    }

    override fun onZoomStart() {

    }

    // Built only for a negative mode. onTouchEvent dereferences it only on that branch, so the
    // null value for other modes is never read.
    private val emptyCallbacks: Lazy<TouchEventHandler?>? = if (touchDispatchMode < 0) {
        lazy {
            AbilityLocator.find(AbilityLocator.hostOf(this), IVideoCellAbility::class.java, null)?.getEffectInfo()
        }
    } else {
        null
    }

    // A negative mode takes the handler from the lazy delegate, otherwise it is looked up once and cached.
    override fun onTouchEvent(event: MotionEvent) {
        val handler: TouchEventHandler?
        if (touchDispatchMode < 0) {
            handler = emptyCallbacks!!.value
        } else {
            val cached = touchHandler
            // A cached handler short-circuits the ability lookup for every later event.
            if (cached != null) {
                cached.onTouchEvent(event)
                return
            }
            // A null lookup result is stored as null, so the lookup repeats on each event until a
            // handler is found.
            handler = AbilityLocator.find(AbilityLocator.hostOf(this), IVideoCellAbility::class.java, null)?.getEffectInfo()
            touchHandler = handler
        }
        handler?.onTouchEvent(event)
    }

    override fun onProgress(progress: Float) {
        
    }
}
