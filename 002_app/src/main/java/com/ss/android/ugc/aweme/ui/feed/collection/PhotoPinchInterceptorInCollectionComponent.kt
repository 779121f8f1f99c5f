/*
 * Pinch and touch handling for a photo cell inside a collection, acting as the zoom view and
 * gesture listener of its PhotoSlideScope. onParentSet registers the component as pinch monitor on
 * the current cell when the slide ability enables it, and as the touch interceptor protocol, which
 * is removed at ON_DESTROY. onDestroy unregisters the monitor under the same check. Binding the
 * view may open a pending immersive pinch event, which a zoom back to NORMAL or releasing the view
 * closes. Zoom changes go to PhotoViewModelV2, and touch events are forwarded to a TouchHandler
 * obtained lazily or from the cell's IVideoCellAbility.
 */
package com.ss.android.ugc.aweme.ui.feed.collection

import android.graphics.PointF
import android.view.MotionEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import X.AbilityBinder
import X.AbilityProviders
import X.AbilityRegistry
import X.AbilityStore
import X.CellHosts
import X.EventDispatcher
import X.FeedSceneHelpers
import X.GestureType
import X.ImmersiveGestureEvent
import X.KClassRefs
import X.LazyFactory
import X.LazyValue
import X.ListUtils
import X.OptionalAbility
import X.PhotoGestureListener
import X.PhotoSlideAbility
import X.PhotoSlideConfig
import X.PhotoViewStatus
import X.PhotoZoomView
import X.PinchTouchConfig
import X.PinchTracker
import X.ProtocolRegistry
import X.ScopeAbilities
import X.ScopeHost
import X.ScopedComponent
import X.TouchHandler
import X.ViewModelDefaults
import X.ViewModelLazyFactory
import X.ZoomResetReducer
import X.ZoomStateSync
import com.ss.android.ugc.aweme.feed.assem.ability.IPinchMonitorAbility
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility
import com.ss.android.ugc.aweme.feed.collection.common.ability.CommonCellAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.scope.PhotoSlideScope
import com.ss.android.ugc.aweme.ui.feed.photos.PhotoViewModelV2
import com.ss.android.ugc.aweme.ui.feed.protocol.PhotoTouchInterceptorProtocol
import com.ss.android.ugc.feed.platform.cell.BaseCellLogicComponent
import kotlin.jvm.internal.AwS529S0100000_26_I1

class PhotoPinchInterceptorInCollectionComponent : BaseCellLogicComponent(),
    PhotoZoomView, PhotoGestureListener, IPinchMonitorAbility, PhotoTouchInterceptorProtocol,
    ScopedComponent, AbilityBinder {

    /**
     * Cache used only when touchMode is not negative. It stays null, and is looked up again on
     * each event, until IVideoCellAbility supplies a handler.
     */
    var touchHandler: TouchHandler? = null
    /**
     * True between onPinchBegin and onPinchEnd; isPinching reports it.
     */
    var pinching = false
    /**
     * Set when onBindView posted an auto-triggered event for a non-immersive scene. Cleared once a
     * closing event is sent, so each opened event is closed at most once.
     */
    var pinchEventPending = false

    /**
     * Volatile so the unsynchronized first read in loadPinchAbility sees a value written inside
     * the synchronized block.
     */
    @Volatile
    var pinchAbility: PhotoSlideAbility? = null
    /**
     * The host and the store are each cached once found. A null store is also written back, so the
     * next resolve call searches again.
     */
    var cachedHost: ScopeHost? = null
    var cachedStore: AbilityStore? = null

    // A negative mode resolves the touch handler lazily instead of looking it up per event
    val touchMode: Int = PinchTouchConfig.touchMode

    val photoViewModel: LazyValue<*> =
        ViewModelLazyFactory.create(this, KClassRefs.of(PhotoViewModelV2::class.java), ViewModelDefaults.KEY)

    /**
     * Both point at this component; bindAbilities publishes it under PhotoGestureListener and
     * PhotoZoomView.
     */
    val scrollListenerAbility: PhotoPinchInterceptorInCollectionComponent = this
    val zoomViewAbility: PhotoPinchInterceptorInCollectionComponent = this

    val commonCellAbility: OptionalAbility = AbilityProviders.optional(AwS529S0100000_26_I1(this, 1161))

    /**
     * Exists only for a negative touchMode; onTouchEvent dereferences it with !! on that path
     * alone.
     */
    val lazyTouchHandler: LazyValue<*>? =
        if (touchMode < 0) LazyFactory.create(AwS529S0100000_26_I1(this, 1162)) else null

    // Double-checked lookup of the photo slide ability
    private fun loadPinchAbility(): PhotoSlideAbility? {
        var ability = pinchAbility
        if (ability == null) {
            synchronized(this) {
                ability = pinchAbility
                if (ability == null) {
                    // A null result is stored as well, so later calls retry the lookup rather than
                    // caching a failure.
                    ability = resolvePinchAbility()
                    pinchAbility = ability
                }
            }
        }
        return ability
    }

    /**
     * Finds the PhotoSlideScope store through this component's scope host and asks it for
     * PhotoSlideAbility. It returns null when no store is found; requireAbility is then applied to
     * whatever the store returns.
     */
    fun resolvePinchAbility(): PhotoSlideAbility? {
        var store = cachedStore
        if (store == null) {
            var host = cachedHost
            if (host == null) {
                host = ScopeAbilities.scopeHostOf(this)
                cachedHost = host
            }
            store = ScopeAbilities.findStore(host, arrayOf<Class<*>>(PhotoSlideScope::class.java))
            cachedStore = store
            if (store == null) {
                return null
            }
        }
        val ability = store.getAbility(PhotoSlideAbility::class.java) as PhotoSlideAbility?
        ScopeAbilities.requireAbility(ability, PhotoSlideAbility::class.java)
        return ability
    }

    override fun onPinchProgress(
        scale: Float,
        userDoing: Boolean,
        status: PhotoViewStatus?
    ) = Unit

    override fun onPinchZoom(
        scale: Float,
        currentIndex: Boolean,
        status: PhotoViewStatus?,
        animationDuration: Float,
        zoomSource: String?,
        eventSource: String?
    ) {
        (photoViewModel.value as PhotoViewModelV2).zoom(scale, currentIndex, animationDuration, zoomSource)
        // The pending event is closed only when pinch is allowed and the photo is back at NORMAL
        // zoom, using the caller's event source.
        if (isPinchAllowed() && pinchEventPending && status == PhotoViewStatus.NORMAL) {
            sendPinchEvent(eventSource, false)
            pinchEventPending = false
        }
        if (status == PhotoViewStatus.NORMAL) {
            // Tracking runs on every NORMAL status, independent of isPinchAllowed and of the
            // pending flag.
            val aweme = (cellItem?.data as VideoItemParams).aweme
            PinchTracker.send(scale, aweme, (cellItem?.data as VideoItemParams).mEventType, eventSource)
        }
    }

    override fun onBind(data: Any?) = Unit
    override fun onReleaseCell() = Unit

    override fun onBindView() {
        if (isPinchAllowed()) {
            val sceneHelper = FeedSceneHelpers.get()
            // Immersive scenes get no automatic event. For a non-immersive event type, an
            // auto-triggered event is posted now and the flag stays true until onPinchZoom or
            // onReleaseView closes it.
            pinchEventPending = !sceneHelper.isImmerseFeed((cellItem?.data as VideoItemParams).mEventType)
            if (pinchEventPending) {
                sendPinchEvent(null, true)
            }
        }

        val viewModel = photoViewModel.value as PhotoViewModelV2
        viewModel.setState(ZoomResetReducer())
        viewModel.withState(ZoomStateSync(viewModel))
    }

    override fun onReleaseView() {
        // Sends the closing non-auto event if no NORMAL zoom already did, then clears the flag in
        // every case.
        if (pinchEventPending) {
            sendPinchEvent(null, false)
        }
        pinchEventPending = false
    }

    override fun onDestroy() {
        super.onDestroy()
        val cellAbility = commonCellAbility.value as CommonCellAbility?
        if (cellAbility != null) {
            val cell = cellAbility.currentCell()
            if (cell != null) {
                val cellHost = CellHosts.hostOf(cell)
                // Uses the same enabled check as onParentSet so registration and removal stay
                // paired. The !! throws if no PhotoSlideAbility can be resolved.
                if (loadPinchAbility()!!.isPinchMonitorEnabled()) {
                    AbilityRegistry.unregisterAbility(cellHost, IPinchMonitorAbility::class.java, null)
                }
            }
        }
    }

    /**
     * The monitor is registered on the current cell's host, while the touch protocol is registered
     * on this component's own host.
     */
    override fun onParentSet() {
        super.onParentSet()
        val cellAbility = commonCellAbility.value as CommonCellAbility?
        if (cellAbility != null) {
            val cell = cellAbility.currentCell()
            if (cell != null) {
                val cellHost = CellHosts.hostOf(cell)
                if (loadPinchAbility()!!.isPinchMonitorEnabled()) {
                    AbilityRegistry.registerAbility(cellHost, this, IPinchMonitorAbility::class.java, null, null)
                }
            }
        }
        // Captured so the ON_DESTROY observer unregisters from the same host it registered with.
        val host = AbilityRegistry.hostOf(this)
        ProtocolRegistry.register(
            host,
            PhotoTouchInterceptorProtocol::class.java,
            ListUtils.toList(arrayOf<PhotoTouchInterceptorProtocol>(this))
        )
        // Removes the touch protocol again once this component is destroyed
        val lifecycle = (this as LifecycleOwner).lifecycle
        if (lifecycle != null) {
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        ProtocolRegistry.unregister(
                            host,
                            PhotoTouchInterceptorProtocol::class.java,
                            this@PhotoPinchInterceptorInCollectionComponent
                        )
                    }
                }
            })
        }
    }

    /**
     * A negative touchMode asks the lazy handler on every event. Otherwise the first non-null
     * handler from IVideoCellAbility is cached and used directly afterwards. Events are dropped
     * while no handler exists.
     */
    override fun onTouchEvent(event: MotionEvent) {
        val handler: TouchHandler?
        if (touchMode < 0) {
            handler = lazyTouchHandler!!.value as TouchHandler?
        } else {
            val cached = touchHandler
            if (cached != null) {
                cached.onTouchEvent(event)
                return
            }
            val host = AbilityRegistry.hostOf(this)
            val ability = AbilityRegistry.findAbility(host, IVideoCellAbility::class.java, null)
            handler = ability?.touchHandler()
            touchHandler = handler
        }
        if (handler == null) {
            return
        }
        handler.onTouchEvent(event)
    }

    override fun isPinching(): Boolean = pinching

    override fun getPinchFocus(): PointF? = null

    override fun onScrollCompleteOnIdle() = Unit

    /**
     * Interception follows the slide ability's zoom flag, and the !! throws if the ability cannot
     * be resolved.
     */
    override fun shouldIntercept(): Boolean {
        return loadPinchAbility()!!.isZoomEnabled()
    }

    override fun onScroll(distance: Float) = Unit

    /**
     * Requires the config switch and a non-ad item; a null aweme counts as allowed.
     */
    fun isPinchAllowed(): Boolean {
        if (PhotoSlideConfig.allowPhotoCellPinch()) {
            val aweme = (cellItem?.data as VideoItemParams).aweme
            if (aweme == null || !aweme.isAd) {
                return true
            }
        }
        return false
    }

    fun sendPinchEvent(eventSource: String?, autoTriggered: Boolean) {
        // For example, ("tap", false) posts "tap", while ("tap", true) or (null, false) posts
        // "pinch".
        val source = if (autoTriggered || eventSource == null) "pinch" else eventSource
        EventDispatcher.post(
            ImmersiveGestureEvent(
                autoTriggered,
                GestureType.PINCH_ZOOM.type,
                source,
                (cellItem?.data as VideoItemParams).mEventType
            )
        )
    }

    override fun checkParentScope() {
        ScopeAbilities.checkParentScope(this, arrayOf<Class<*>>(PhotoSlideScope::class.java))
    }

    override fun getPinchScaleFactor(): Float {
        return 1.0f
    }

    /**
     * Holds only PhotoSlideScope and, unlike the scroll control component, keeps no scopes from
     * super.
     */
    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(PhotoSlideScope::class.java)
        return list
    }

    /**
     * Publishes this component in the PhotoSlideScope store under both interfaces; unbindAbilities
     * removes the same two pairs.
     */
    override fun bindAbilities(host: ScopeHost) {
        val store = ScopeAbilities.storeOf(host, arrayOf<Class<*>>(PhotoSlideScope::class.java))
        store.bindAbility(zoomViewAbility, PhotoZoomView::class.java)
        store.bindAbility(scrollListenerAbility, PhotoGestureListener::class.java)
    }

    override fun unbindAbilities(host: ScopeHost) {
        val store = ScopeAbilities.storeOf(host, arrayOf<Class<*>>(PhotoSlideScope::class.java))
        store.unbindAbility(zoomViewAbility, PhotoZoomView::class.java)
        store.unbindAbility(scrollListenerAbility, PhotoGestureListener::class.java)
    }

    override fun onPinchBegin() {
        pinching = true
    }

    override fun onPinchEnd() {
        pinching = false
    }

    override fun onBindPhoto() {
    }

}
