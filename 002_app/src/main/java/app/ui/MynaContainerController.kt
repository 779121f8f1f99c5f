/*
 * Drives one container view through a status lifecycle. bindData renders only when status is READY
 * or LOADED; in any other state it stores the data, url and callback so rebind can replay them
 * later, and in ERROR it reports code 1010 and stops. A READY bind renders the layout, moves to
 * LOADED and registers a listener that re-binds the loaded data when the view's vertical bounds
 * change. attach swaps in a new session or view, and release tears down the renderer, pending
 * state and registry entries and resets status to INIT.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

class MynaContainerController(
    internal var session: ItemConfig,
    view: MynaContainerView,
) {
    internal var view: View = view

    internal var initialData: Map<String, Any?>? = null

    /**
     * Read by the layout listener, which does nothing while this is null or empty.
     */
    @Volatile internal var loadedData: Map<String, Any?>? = null

    companion object {
        val containerRegistry = ContainerPool()
        val poolLock = BindingLock()
    }

    @Volatile internal var status: RenderStatus
    internal var listener: RenderCallback4? = null

    @Volatile
    internal var attached = false

    internal var pendingData: Map<String, Any?>? = null
    internal var pendingUrl: String? = null
    internal var globalData: Map<String, Any?>? = null
    internal var sharedData: Map<String, Any?>? = null

    internal var renderer: Renderer? = null

    /**
     * Lazy, so every LOADED bind adds the same listener instance.
     */
    internal val layoutListener: Lazy<View.OnLayoutChangeListener> = lazy {
        View.OnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
            val validData = loadedData
            // Only vertical changes count: bounds going from top 0, bottom 100 to top 0, bottom
            // 120 trigger a re-bind with no url or callback, but a purely horizontal move does
            // not.
            if (status == RenderStatus.LOADED && !validData.isNullOrEmpty() &&
                (top != oldTop || bottom != oldBottom)
            ) {
                bindData(validData, renderer, null, null)
            }
        }
    }

    /**
     * status has no initializer, so it must be set here before any bind. The session and the
     * controller are linked both ways.
     */
    init {
        session.controller = this
        status = RenderStatus.INIT
        session.listeners.owner = this
    }

    fun attach(newSession: ItemConfig, newView: View) {
        // Only a different session is rewired, and it gets the current global and shared data so
        // it matches what the next bind would set.
        if (session != newSession) {
            session = newSession
            session.controller = this
            session.listeners.owner = this
            session.globalData = globalData
            session.sharedData = sharedData
        }
        if (view != newView) {
            view = newView
        }
    }

    fun dispatchEvent(
        container: RenderContainer?,
        payload: EventPayload9,
        resource: ResourceInfo2,
    ) {
        // Debug events are dropped when there is no container, outside debug mode, or when the
        // view is not a MynaContainerView.
        if (container == null || !ErrorReporter12.isDebug()) {
            return
        }

        (view as? MynaContainerView)?.let { containerView ->
            val contract = ReportEvent2(
                eventType = payload.eventName,
                eventName = resource.name,
                bubbles = payload.bubbles,
                cancelable = payload.cancelable,
                syncRender = container.syncRender,
            )
            // onDebugEvent is posted to the main thread rather than called on the current thread.
            MainThreadExecutor7.post(Runnable { containerView.onDebugEvent(contract) })
        }
    }

    fun bindData(
        data: Map<String, Any?>?,
        newRenderer: Renderer?,
        url: String?,
        callback: RenderCallback4?,
    ) {
        // ERROR stays in place until release resets it to INIT, so every bind until then fails
        // with code 1010.
        if (status == RenderStatus.ERROR) {
            val msg = StringBuilderUtils.toStringAndRecycle(
                StringBuilderUtils.obtain()
                    .append("bindData, myna container status error=").append(status)
                    .append(", url=").append(session.resourceInfo?.url),
            )
            callback?.onError(1010, msg)
            PreloadResult2(
                category = ErrorCategory2.RENDER_ERROR,
                event = 1010,
                message = msg,
            ).report(ErrorContext.create(this))
            return
        }
        // Only the latest early request is kept: the earlier listener is cancelled and replaced,
        // so two early binds leave only the second for rebind.
        if (status != RenderStatus.READY && status != RenderStatus.LOADED) {
            listener?.cancel()
            listener = callback
            pendingData = data
            pendingUrl = url
            return
        }
        // The renderer is chosen in order: the argument, then the existing one, then a new
        // NativeBridgeManager.
        this.renderer = newRenderer ?: this.renderer ?: NativeBridgeManager(view, view.context, this)
        session.renderer = this.renderer!!
        session.lineHeightEnabled = true
        session.styleMergeOpt = false
        // render is true only from READY, so a bind while already LOADED loads the layout without
        // the render flag.
        val loaded = status == RenderStatus.READY
        session.globalData = globalData
        session.sharedData = sharedData
        if (ErrorReporter12.isDebug()) {
            session.legacyDebugInfo()?.clear()
            session.runtimeInfoCollector()?.reset()
            session.runtimeInfoCollector()?.start()
        }
        (view as? MynaContainerView)?.setCreateLayoutListener(session.listeners.createLayoutListener)
        (view as? MynaContainerView)?.setDispatchDrawListener(session.listeners.dispatchDrawListener)
        val response = session.loadLayout(
            url = url,
            data = data,
            render = loaded,
        )
        // Code 0 means success. From READY, the stored listener from the pending request gets
        // onUpdated, not the callback argument. From LOADED, the callback argument gets
        // onRendered.
        if (response.code == 0) {
            if (loaded) {
                status = RenderStatus.LOADED
                listener?.onUpdated(response.data)
                view.addOnLayoutChangeListener(layoutListener.value)
            } else {
                callback?.onRendered(response.data)
            }
        } else {
            // Any nonzero code makes later binds fail at the top check.
            status = RenderStatus.ERROR
            if (callback != null) {
                callback.onError(response.code, response.error?.message ?: "")
            }
        }
    }

    fun rebind() {
        // Null or empty pending data is not replayed.
        pendingData?.takeIf { it.isNotEmpty() }?.let {
            bindData(it, renderer, pendingUrl, listener)
        }
    }

    fun release() {
        // Errors from removing the view are swallowed so the rest of the teardown still runs.
        val parent = view.parent
        if (parent is ViewGroup) {
            try {
                app.ui.MynaViewUtils.removeView(view, parent)
            } catch (_: Exception) {
            }
        }
        status = RenderStatus.INIT
        renderer?.release()
        listener = null
        pendingData = null
        pendingUrl = null
        globalData = null
        sharedData = null
        renderer = null
        // The controller is removed from the url-keyed map and, under poolLock, from the shared
        // pool.
        val urlKey = UrlKeys.of(session.url())
        ContainerRegistryHolder.instance.containers.remove(urlKey)
        synchronized(poolLock) {
            containerRegistry.remove(this)
        }
    }
}
