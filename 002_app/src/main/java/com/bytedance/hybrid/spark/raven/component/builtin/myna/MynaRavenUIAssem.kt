/*
 * Hosts a dynamically rendered view inside a frame of this component's layout, built either from a
 * schema string or from an instant template config. bindData rebuilds the renderer only when the
 * derived schema key changes; otherwise it re-binds init data to the existing renderer, and defers
 * that bind while an enclosing NestedFlingRecyclerView is flinging. The event and data abilities
 * found in parent scopes are passed to every renderer state as center params. Render-complete and
 * render-fail events from the renderer update a shared multi-view tracker keyed by instance id,
 * and onDestroy tears the renderer down.
 */
package com.bytedance.hybrid.spark.raven.component.builtin.myna

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout

import app.ui.AbilityHost
import app.ui.AbilityHost2
import app.ui.AbilityLocator
import app.ui.ContainerLoadRequest
import app.ui.DataSubscribeBridge
import app.ui.DefaultSource
import app.ui.DimensionUtils
import app.ui.DrawTimeRecord
import app.ui.ErrorReporter19
import app.ui.EventPayload2
import app.ui.EventSubscribeBridge
import app.ui.ExposureTracker
import app.ui.FeatureFlags52
import app.ui.HandlerRegistry
import app.ui.JsonMapParser
import app.ui.LazyFlagHolder
import app.ui.Logger35
import app.ui.MynaRegistry
import app.ui.MynaViewHandle
import app.ui.NativeBridgeManager
import app.ui.NestedFlingRecyclerView
import app.ui.PreloadTask9
import app.ui.RecyclerConfig
import app.ui.RegistrationState
import app.ui.RavenDataPostHandler
import app.ui.RavenDataReadHandler
import app.ui.RavenDataSubscribeHandler
import app.ui.RavenDataUnsubscribeHandler
import app.ui.RavenEventPostHandler
import app.ui.RavenEventSubscribeHandler
import app.ui.RavenEventUnsubscribeHandler
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SourceRegistry
import app.ui.ThrowableMerger
import app.ui.ViewEventPayloadA
import app.ui.ViewEventPayloadB
import app.ui.ViewUtils
import app.ui.ViewWrapper

import com.bytedance.hybrid.spark.raven.component.BaseComponentData
import com.bytedance.hybrid.spark.raven.component.builtin.spark.RavenBaseGlueDynamicComponent
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.sdk.xbridge.protocol.impl.communication.abilities.IRavenDataAbility
import com.bytedance.sdk.xbridge.protocol.impl.communication.abilities.IRavenEventAbility
import com.bytedance.sdk.xbridge.protocol.impl.communication.abilities.RavenDataScope
import com.bytedance.sdk.xbridge.protocol.impl.communication.abilities.RavenEventScope
import com.google.gson.Gson
import com.tiktok.myna.render.render.MynaTemplateProtocol

import online.lihon.tiktok.R

/**
 * Myna Raven UI 组件
 */
class MynaRavenUIAssem : RavenBaseGlueDynamicComponent(), ScopeProvider {
    
    /**
     * Set in onViewCreated. bindData stops early when it is null, and findParentContainer starts
     * its upward walk from it.
     */
    private var rootView: View? = null
    /**
     * Current render handle, or null after releaseRenderer. sameSchema is only true while it is
     * non-null.
     */
    private var renderer: MynaViewHandle? = null
    /**
     * Module waiting for scrolling to stop. It is cleared once bound, or by a bind made while not
     * flinging.
     */
    private var pendingModule: RavenMynaModule? = null
    /**
     * Key of the last rebuild: either the raw schema or
     * "instant/<businessIdentifier>/<templateName>".
     */
    private var lastSchema: String? = null
    /**
     * Last bound module. onViewEvent uses its instanceId as the tracking id.
     */
    private var lastModule: RavenMynaModule? = null
    
    // 缓存 Ability，避免重复查找（使用 @Volatile 确保可见性）
    @Volatile
    private var eventAbility: IRavenEventAbility? = null

    /**
     * Both ability fields store whatever the lookup returned, including null, so a null result is
     * looked up again on the next access.
     */
    @Volatile
    private var dataAbility: IRavenDataAbility? = null

    // 缓存 AbilityHost 和 Scope，避免重复查找
    private var cachedAbilityHost: AbilityHost? = null
    /**
     * Scope lookups are cached separately from abilities, so a retry after a null ability skips
     * the scope search when the scope was found.
     */
    private var cachedEventScope: AbilityHost2? = null
    private var cachedDataScope: AbilityHost2? = null
    
    // 缓存 centerParams，避免每次都创建新对象
    private var cachedCenterParams: Map<String, Any?>? = null
    
    // 缓存 multiViews 配置，避免重复解析
    private var cachedMultiViews: RecyclerConfig? = null

    /**
     * Read once per instance. A negative value switches centerParams and multiViews to the Lazy
     * fields; any other value uses the nullable cache fields instead.
     */
    private val lazyFlag = FeatureFlags52.lazyMode
    /**
     * NONE mode adds no locking, unlike lazyCenterParams below, which uses the default
     * synchronized lazy.
     */
    private val lazyMultiViews: Lazy<RecyclerConfig?>? = if (lazyFlag < 0) lazy(LazyThreadSafetyMode.NONE) {
        SourceRegistry.findSource(
            AbilityLocator.locate(this), "source_default_key", DefaultSource::class.java, null
        )?.source?.recyclerConfig
    } else null
    /**
     * Built on first access and never rebuilt, so an ability that was null at that moment stays
     * null in this map.
     */
    private val lazyCenterParams: Lazy<Map<String, Any?>>? = if (lazyFlag < 0) lazy {
        mapOf(
            "raven_event_center" to ravenEventAbility,
            "raven_data_center" to ravenDataAbility
        )
    } else null

    /**
     * The layout must contain the FrameLayout R.id.pqj that bindData and onDestroy look up.
     */
    override fun getLayoutId(): Int = R.layout.eqw

    override fun onViewCreated(view: View) {
        // Stored before super so anything super triggers can already see the root.
        rootView = view
        super.onViewCreated(view)
    }

    /**
     * 绑定组件数据
     */
    override fun bindData(data: BaseComponentData) {
        // Any other BaseComponentData subtype makes this cast throw ClassCastException.
        val module = data as RavenMynaModule
        super.bindData(module)

        Logger35().info("MynaRavenUIAssem") {
            "bindData, hasInstant=${module.instantConfigs != null}, hasSchema=${module.schema.length > 0}, pid=${module.pid}, eid=${module.eid}, instanceId=${module.instanceId}"
        }

        // Without a context, neither handler registration nor rendering happens.
        if (context == null) return

        // The compare-and-set succeeds once per process, so the first bind of any instance
        // registers the seven handlers and two bridges, and later binds skip this block.
        if (RegistrationState.registered.compareAndSet(false, true)) {
            HandlerRegistry.register(RavenEventPostHandler::class.java)
            HandlerRegistry.register(RavenEventSubscribeHandler::class.java)
            HandlerRegistry.register(RavenEventUnsubscribeHandler::class.java)
            HandlerRegistry.register(RavenDataReadHandler::class.java)
            HandlerRegistry.register(RavenDataPostHandler::class.java)
            HandlerRegistry.register(RavenDataSubscribeHandler::class.java)
            HandlerRegistry.register(RavenDataUnsubscribeHandler::class.java)

            NativeBridgeManager.globalBridges["raven.subscribeEvent"] = EventSubscribeBridge()
            NativeBridgeManager.globalBridges["raven.subscribeData"] = DataSubscribeBridge()
        }

        // If the frame is missing, the bind stops here and no state changes.
        val contentFrame = rootView?.findViewById<FrameLayout>(R.id.pqj) ?: return
        // The schema takes precedence. For example, an empty schema with instantConfigs
        // businessIdentifier "b" and templateName "t" yields "instant/b/t". With neither source
        // the key is null.
        val schema = if (module.schema.length > 0) module.schema
                     else if (module.instantConfigs != null) "instant/${module.instantConfigs!!.businessIdentifier}/${module.instantConfigs!!.templateName}"
                     else null
        // A null key never matches, so a module with no source always takes the rebuild path,
        // which releases the current renderer.
        val sameSchema = schema != null && schema == lastSchema && renderer != null
        // Only logged; it does not affect control flow.
        val sameInstance = lastModule?.instanceId != null && lastModule?.instanceId == module.instanceId
        
        Logger35().info("MynaHeight") {
            "bindData: hasHeight=${module.hasHeight}, height=${module.height}, " +
                    "sameSchema=$sameSchema, schema=${schema?.takeLast(20) ?: "null"}, " +
                    "lastSchema=${lastSchema?.takeLast(20) ?: "null"}, " +
                    "sameInstance=$sameInstance"
        }
        
        // 只在 schema 变化时才重新渲染
        if (!sameSchema) {
            // 应用新的高度设置（如果 schema 变化）
            module.height?.let { height ->
                if (height > 0) {
                    // The min height is applied only on rebuild. A null or non-positive height
                    // resets it to 0.
                    contentFrame.minimumHeight = DimensionUtils.toPx(height).toInt()
                } else {
                    contentFrame.minimumHeight = 0
                }
            } ?: run {
                contentFrame.minimumHeight = 0
            }
            
            // The old view must be detached and the container cleared before the new view is
            // added.
            releaseRenderer(contentFrame)
            lastSchema = schema
            
            // If neither source is set, nothing is rendered, but lastSchema and lastModule are
            // still updated.
            if (module.schema.isNotEmpty()) {
                val initDataMap = module.initData?.let { JsonMapParser.parseMap(it) } ?: emptyMap()
                Logger35().info("MynaRavenUIAssem") { "loadMynaFromSchema, module=${module.pid}-${module.eid}-${module.instanceId}, hasInitData=${module.initData != null}, initDataSize=${initDataMap.size}, keys=${initDataMap.keys}, initDataSample=${module.initData?.take(150)}" }
                
                // Render events are routed to onViewEvent.
                val handle = ViewWrapper.createViewFromSchema(
                    contentFrame, module.schema, { event ->
                        onViewEvent(event)
                    }, LazyFlagHolder.flag.value
                )
                // Runs before renderer is reassigned, and only reads the new handle's state.
                syncRenderer(handle)
                // Injects the ability map and resets the binder: pendingState is cleared and
                // attached is set to false.
                handle.state.let { state ->
                    val params = centerParams
                    state.initialParams = params
                    state.dataBinder?.let { binder ->
                        binder.params = params
                        binder.pendingState = null
                        binder.attached = false
                    }
                }
                renderer = handle
                // The view is added first, then bindParams pushes the parsed initData.
                contentFrame.addView(handle.getView())
                
                renderer?.let {
                    MynaViewHandle.bindParams(it, initDataMap)
                }
            }
            else if (module.instantConfigs != null) {
                // Copied to a local so the value is smart-cast non-null below.
                val instantConfigs = module.instantConfigs
                if (instantConfigs != null) {
                    val request = ContainerLoadRequest(
                        businessIdentifier = instantConfigs.businessIdentifier,
                        templateName = instantConfigs.templateName
                    )
                    // The protocol field is a JSON string parsed into MynaTemplateProtocol through
                    // Gson.
                    request.protocol = GsonProtectorUtils.fromJson(
                        Gson(), 
                        instantConfigs.protocol, 
                        MynaTemplateProtocol::class.java
                    )
                    request.renderConfig = instantConfigs.renderConfig
                    
                    // For instant templates, dataSource plays the role that initData plays for
                    // schemas.
                    val dataSourceMap = instantConfigs.dataSource?.let { JsonMapParser.parseMap(it) } ?: emptyMap()
                    Logger35().info("MynaRavenUIAssem") { "loadMynaFromInstant, module=${module.pid}-${module.eid}-${module.instanceId}, businessIdentifier=${instantConfigs.businessIdentifier}, templateName=${instantConfigs.templateName}, hasDataSource=${instantConfigs.dataSource != null}, dataSourceSize=${dataSourceMap.size}, keys=${dataSourceMap.keys}, dataSourceSample=${instantConfigs.dataSource?.take(150)}" }
                    
                    val loader = ViewWrapper.createViewFromRequest(
                        contentFrame, request, LazyFlagHolder.flag.value, 
                        { event -> onViewEvent(event) }
                    )
                    syncRenderer(loader)
                    loader.state.let { state ->
                        val params = centerParams
                        state.initialParams = params
                        state.dataBinder?.let { binder ->
                            binder.params = params
                            binder.pendingState = null
                            binder.attached = false
                        }
                    }
                    renderer = loader
                    contentFrame.addView(loader.getView())
                    
                    renderer?.let {
                        MynaViewHandle.bindParams(it, dataSourceMap)
                    }
                }
            }
            
            lastModule = module
            // Returning here keeps the same-schema re-bind below from also running for this call.
            return
        }
        
        // schema 不变时，更新参数并重新绑定 initData
        renderer?.let {
            // The same state and binder reset as on rebuild. centerParams is normally the cached
            // map, so the same instance is reassigned.
            val state = it.state
            val newParams = centerParams
            state.initialParams = newParams
            state.dataBinder?.let { binder ->
                binder.params = newParams
                binder.pendingState = null
                binder.attached = false
            }
        }
        
        // Returns the nearest NestedFlingRecyclerView ancestor, or null when there is none.
        val parentRecycler = findParentContainer()
        val isFlinging = parentRecycler?.isFlinging ?: false
        
        // While the recycler is flinging, the data bind is deferred instead of applied now.
        if (isFlinging) {
            Logger35().info("MynaRavenUIAssem") { "bindData: 快速滑动中，pending module: ${module.pid}-${module.eid}-${module.instanceId}" }
            pendingModule = module
            // Updated immediately so render events already use the new instanceId.
            lastModule = module
            
            findParentContainer()?.let {
                // 滑动停止后再绑定挂起的模块
                val bindPending: () -> Unit = {
                    val moduleToBind = pendingModule
                    val currentRenderer = renderer
                    if (moduleToBind != null && currentRenderer != null) {
                        // The closure reads pendingModule when it runs, not when it is created. If
                        // several binds queue tasks during one fling, the first task binds the
                        // latest module, and the later ones find null and do nothing.
                        val initDataMap = buildInitData(moduleToBind)
                        pendingModule = null

                        Logger35().info("MynaRavenUIAssem") { "onIdle: module=${moduleToBind.pid}-${moduleToBind.eid}-${moduleToBind.instanceId}, hasInitData=${moduleToBind.initData != null}, initDataSize=${initDataMap.size}, keys=${initDataMap.keys}, initDataSample=${moduleToBind.initData?.take(150)}" }

                        MynaViewHandle.bindParams(currentRenderer, initDataMap)
                        lastModule = moduleToBind
                    }
                }
                // Re-checked. If flinging has already stopped, the bind runs immediately;
                // otherwise it is appended to the recycler's idle tasks.
                if (it.isFlinging) {
                    (it.idleTasks as ArrayList<() -> Unit>).add(bindPending)
                } else {
                    bindPending()
                }
            }
        } else {
            // Clearing this makes any previously queued idle task skip its bind.
            pendingModule = null
            val initDataMap = buildInitData(module)
            Logger35().info("MynaRavenUIAssem") { "bindData (not fling): module=${module.pid}-${module.eid}-${module.instanceId}, hasInitData=${module.initData != null}, initDataSize=${initDataMap.size}, keys=${initDataMap.keys}, initDataSample=${module.initData?.take(150)}" }
            
            renderer?.let { renderer ->
                MynaViewHandle.bindParams(renderer, initDataMap)
            }
            lastModule = module
        }
    }

    // ==================== 便捷方法 ====================

    fun buildInitData(module: RavenMynaModule): Map<String, Any?> {
        // Uses the same source choice as the rebuild path. For example, schema "x" with initData
        // "{"a":1}" gives {a=1}, and an empty schema uses instantConfigs.dataSource. Missing JSON
        // gives an empty map.
        return if (module.schema.isNotEmpty()) {
            module.initData?.let { JsonMapParser.parseMap(it) } ?: emptyMap()
        } else {
            module.instantConfigs?.dataSource?.let { JsonMapParser.parseMap(it) } ?: emptyMap()
        }
    }

    /**
     * 获取双向数据传输服务
     */
    val ravenEventAbility: IRavenEventAbility?
        get() {
            // 使用双重检查锁定确保线程安全
            return eventAbility ?: synchronized(this) {
                // Double-checked: the volatile read outside the lock avoids locking once a
                // non-null ability is stored, and this second read avoids a duplicate lookup.
                eventAbility ?: run {
                    val ability = (cachedEventScope ?: run {
                        // The host is resolved once and shared by both ability getters.
                        val host = cachedAbilityHost ?: ScopeChecker.resolveHost(this).also { cachedAbilityHost = it }
                        ScopeChecker.findScope(host, RavenEventScope::class.java).also { scope ->
                            cachedEventScope = scope
                        }
                    })?.let { scope ->
                        scope.getAbility(IRavenEventAbility::class.java).also {
                            // Runs verify on the ability fetched from the scope before it is
                            // cached.
                            ScopeChecker.verify(it, IRavenEventAbility::class.java)
                        }
                    }
                    // Null is stored too, which keeps the next access on the locked path.
                    eventAbility = ability
                    ability
                }
            }
        }

    val ravenDataAbility: IRavenDataAbility?
        get() {
            // 使用双重检查锁定确保线程安全
            return dataAbility ?: synchronized(this) {
                dataAbility ?: run {
                    val ability = (cachedDataScope ?: run {
                        val host = cachedAbilityHost ?: ScopeChecker.resolveHost(this).also { cachedAbilityHost = it }
                        ScopeChecker.findScope(host, RavenDataScope::class.java).also { scope ->
                            cachedDataScope = scope
                        }
                    })?.let { scope ->
                        scope.getAbility(IRavenDataAbility::class.java).also {
                            ScopeChecker.verify(it, IRavenDataAbility::class.java)
                        }
                    }
                    dataAbility = ability
                    ability
                }
            }
        }

    val centerParams: Map<String, Any?>
        get() {
            // The !! holds because lazyCenterParams is non-null exactly when lazyFlag < 0.
            if (lazyFlag < 0) return lazyCenterParams!!.value
            // Built on the first call, so abilities resolved later do not appear in it.
            return cachedCenterParams ?: run {
                val params = mapOf(
                    "raven_event_center" to ravenEventAbility,
                    "raven_data_center" to ravenDataAbility
                )
                cachedCenterParams = params
                params
            }
        }

    val multiViews: RecyclerConfig?
        get() {
            // Non-null here for the same reason as lazyCenterParams.
            if (lazyFlag < 0) return lazyMultiViews!!.value
            return cachedMultiViews ?: run {
                val result = SourceRegistry.findSource(
                    AbilityLocator.locate(this), "source_default_key", DefaultSource::class.java, null
                )?.source?.recyclerConfig
                cachedMultiViews = result
                result
            }
        }

    fun onViewEvent(vf: EventPayload2) {
        // Events arriving before any module with an instanceId is bound are dropped.
        val id = lastModule?.instanceId ?: return
        when (vf) {
            is DrawTimeRecord -> {
                Logger35().info("MynaRavenUIAssem") { "onViewEvent: complete, id=$id, time=${java.text.SimpleDateFormat("HH:mm:ss.SSS", java.util.Locale.CHINA).format(java.util.Date(vf.timestamp))}" }
                // An incomplete draw is logged but not counted.
                if (!vf.complete) return
                val timestamp = vf.timestamp
                val mv = multiViews ?: return
                // Inactive or finished trackers ignore events.
                if (!mv.active || mv.finished) return
                // Set.add returns false for an id already present, so each instance counts once.
                // maxTime keeps the latest time: arrivals at 100 and then 80 leave it at 100.
                if (mv.arrivedIds.add(id)) {
                    mv.maxTime = maxOf(mv.maxTime, timestamp)
                    mv.arrivedCount++
                    Logger35().info("MynaMultiViews") { "onViewEvent success: id=$id, maxTime=${java.text.SimpleDateFormat("HH:mm:ss.SSS", java.util.Locale.CHINA).format(java.util.Date(timestamp))}, count=${mv.arrivedCount}" }
                    // With an empty expectedIds set this branch never fires, so completion then
                    // depends on the timeout task.
                    if (mv.expectedIds.isNotEmpty() && mv.arrivedIds.containsAll(mv.expectedIds)) {
                        mv.complete("all-arrived")
                    } else {
                        // Removing and re-posting restarts the timeout after each new arrival.
                        mv.handler.removeCallbacks(mv.timeoutTask)
                        ViewUtils.postTask(mv.handler, mv.timeoutTask)
                    }
                } else {
                    Logger35().info("MynaMultiViews") { "onViewEvent duplicate: id=$id" }
                }
            }
            is ViewEventPayloadA, is ViewEventPayloadB -> {
                // A failure marks the id as arrived but changes neither maxTime nor arrivedCount.
                Logger35().warn("MynaRavenUIAssem") { "onViewEvent: fail, id=$id" }
                val mv = multiViews ?: return
                if (!mv.active || mv.finished) return
                if (mv.arrivedIds.add(id)) {
                    Logger35().warn("MynaMultiViews") { "onViewEvent fail: id=$id" }
                    // A set made entirely of failures can also complete the tracker, with a
                    // different reason string.
                    if (mv.expectedIds.isNotEmpty() && mv.arrivedIds.containsAll(mv.expectedIds)) {
                        mv.complete("all-arrived (with fails)")
                    } else {
                        mv.handler.removeCallbacks(mv.timeoutTask)
                        ViewUtils.postTask(mv.handler, mv.timeoutTask)
                    }
                } else {
                    Logger35().info("MynaMultiViews") { "onViewEvent fail duplicate: id=$id" }
                }
            }
        }
    }

    override fun checkParentScope() {
        // Passes both scope classes to ScopeChecker.checkScopes, the same two that getParentScopes
        // lists.
        ScopeChecker.checkScopes(this, RavenDataScope::class.java, RavenEventScope::class.java)
    }

    /**
     * Lists the two scopes that the ability getters search.
     */
    override fun getParentScopes(): List<Class<*>> = ArrayList<Class<*>>().also {
        it.add(RavenDataScope::class.java)
        it.add(RavenEventScope::class.java)
    }

    override fun bindView(view: View, context: AbilityHost) {
        // Delegates to ExposureTracker.trackExposure with the view and its host.
        ExposureTracker.trackExposure(this, view, context)
    }

    // ==================== 工具 ====================

    fun syncRenderer(handle: MynaViewHandle) {
        // Without an adapter config there is nothing to register.
        val adapterConfig = multiViews?.adapter ?: return
        val sceneId = adapterConfig.key
        val items = adapterConfig.items
        val config2 = PreloadTask9(sceneId, items, null)
        val state = handle.state
        val loadId = state.schemaSource.getSchema()
        // Registration happens only when the adapter key equals the handle's schema id; a mismatch
        // is reported and nothing is registered.
        if (sceneId != loadId) {
            ErrorReporter19.report { "syncRenderer: key mismatch, config=$config2, state=$state" }
            return
        }
        // The preload config is registered under that id before the render context loads its flags
        // and custom data.
        MynaRegistry.instance.register(config2, loadId)
        state.renderContext?.let {
            it.loadFeatureFlags()
            state.renderContext!!.loadCustomData()
        }
    }

    fun releaseRenderer(container: FrameLayout?) {
        renderer?.let { h ->
            val p = h.getView().parent
            // The view is detached from its current parent whatever the destroyed state is.
            if (p is ViewGroup) ViewUtils.detachFrom(h.getView(), p)
            // The destroyed flag prevents tearing down the same state twice.
            if (!h.state.destroyed) {
                h.state.destroyed = true

                val s = h.state
                var throwable: Throwable? = null
                // Both teardown steps are attempted even if the first throws. A second error is
                // merged into the first, so at most one error is reported.
                try { s.dataBinder!!.destroy() } catch (t: Throwable) { throwable = t }
                try { s.dispose(); s.trackingInfo!!.record = null } catch (t: Throwable) {
                    val first = throwable
                    if (first != null) {
                        ThrowableMerger.merge(first, t)
                    } else {
                        throwable = t
                    }
                }
                throwable?.let { error -> ErrorReporter19.report { "releaseRenderer failed: $error" } }

                // A deferred report is made for every state torn down here.
                ErrorReporter19.reportLater { "releaseRenderer: destroyed $s" }
            }
        }
        // Cleared even when there was no renderer, and the container is emptied if one is given.
        renderer = null
        container?.let { ViewUtils.clearViews(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleanup runs only while a renderer exists, so the other fields keep their values
        // otherwise.
        if (renderer != null) {
            val container = rootView?.findViewById<FrameLayout>(R.id.pqj)
            releaseRenderer(container)
            pendingModule = null
            lastSchema = null
            lastModule = null
        }
    }
    
    /**
     * Walks up the ancestors and returns null when it reaches a parent that is not a View.
     */
    fun findParentContainer(): NestedFlingRecyclerView? {
        var current: View? = rootView
        var parent: ViewParent? = current?.parent
        while (parent != null) {
            if (parent is NestedFlingRecyclerView) {
                return parent
            }
            if (parent is View) {
                current = parent
                parent = current.parent
            } else {
                return null
            }
        }
        return null
    }
}
