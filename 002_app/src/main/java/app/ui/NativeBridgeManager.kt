/*
 * Routes named actions from a container session to native handling: a cached action chain, a
 * registered BridgeHandler, or the NodeDispatcher bridge path. The constructor wires a
 * BridgeEngine, registering built-in handlers, configuring its BridgeContext and registering
 * services, and it must finish before any action arrives. invokeAction resolves ":"-prefixed
 * expressions through resolveNodeParams, resolveParams and resolveValue against the controller
 * session's node data. It then follows "next" and "callback" links through runNext, runCallback
 * and runActionChain, which re-enter invokeAction. chainCache is shared state keyed by session id
 * and action type, and release tears everything down once.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import java.lang.ref.WeakReference
import java.lang.reflect.Modifier
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as a Renderer for one host view; hostContext is only used to find an Activity, and
 * controller supplies the session that expressions are resolved against.
 */
class NativeBridgeManager(
    val hostView: View,
    val hostContext: Context?,
    val controller: MynaContainerController
) : Renderer {

    companion object {

        /** 全局级桥接处理器，所有 NativeBridgeManager 实例共享 */
        val globalBridges = ConcurrentHashMap<String, GlobalBridge>()

        /**
         * Converts a value into org.json types. Plain objects are converted by
         * reflecting over their non-static fields, walking up the class hierarchy.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun Any?.toJsonValue(): Any? = when (this) {
            // Scalars and null pass through unchanged. Iterables, arrays and maps are converted
            // element by element, with map keys turned into strings through templates.
            null, is String, is Number, is Boolean -> this
            is Iterable<*> -> JSONArray().apply {
                forEach { put(it.toJsonValue()) }
            }
            is Array<*> -> JSONArray().apply {
                forEach { put(it.toJsonValue()) }
            }
            is Map<*, *> -> JSONObject().apply {
                forEach { (key, value) -> put("$key", value.toJsonValue()) }
            }
            is JSONObject, is JSONArray -> this
            else -> JSONObject().apply {
                // Any other object becomes a JSONObject of its fields, walking superclasses up to
                // but excluding Any. For example, an object with fields a = 1 and b = "x" yields
                // {"a":1,"b":"x"}.
                var c: Class<*>? = this@toJsonValue.javaClass
                while (c != null && c != Any::class.java) {
                    for (f in c.declaredFields) {
                        // Static fields and names starting with "$" are skipped, so only instance
                        // state is emitted.
                        if (Modifier.isStatic(f.modifiers) || f.name.startsWith("$")) continue
                        f.isAccessible = true
                        try {
                            // A field that fails to read or convert is silently left out, so one
                            // bad field does not abort the whole object.
                            put(f.name, f.get(this@toJsonValue).toJsonValue())
                        } catch (_: Exception) {
                        }
                    }
                    c = c.superclass
                }
            }
        }
    }

    /** Registered bridge handlers, keyed by method name. */
    val handlers = ConcurrentHashMap<String, BridgeHandler>()
    // ── Engine 实例 ───────────────────────────────────────────────
    val instanceId = UUID.randomUUID().toString()
    /**
     * Each manager owns its own engine, and the init block configures it before use; release
     * destroys it.
     */
    val engine = BridgeEngine()
    /**
     * Guards release so that teardown happens at most once even if it is called concurrently.
     */
    val released = AtomicBoolean(false)

    // ── 缓存（caches & resolution）──────────────────────────────
    /**
     * 约定链缓存 + 值约定解析。
     *
     * 维护原始约定链和约定解析后的约定链两级缓存。
     */
    val chainCache = ChainCache(this@NativeBridgeManager)

    /** 节点调度器 */
    var nodeDispatcher: NodeDispatcher? = null
    /**
     * Set only when init creates a new ServiceRegistry2; it stays null if the engine's registry
     * already had one, and invokeAction then skips its view update.
     */
    var serviceRegistry: ServiceRegistry2? = null

    /**
     * Handlers are registered before the context is wired. Their names are the action types that
     * invokeAction looks up in handlers.
     */
    init {
        // ── 内置 NativeView 桥接 ──
        registerHandler("myna.updateData", UpdateDataHandler())
        // Registering the same name again replaces the earlier handler, because handlers is a
        // plain map.
        registerHandler("myna.measure", MeasureHandler())
        registerHandler("myna.exposure", ExposureHandler())
        registerHandler("myna.getBounds", GetBoundsHandler())
        registerHandler("myna.playAnimate", PlayAnimateHandler())
        registerHandler("myna.saveActionParams", SaveActionParamsHandler())

        // ── 全局级桥接（所有 NativeBridgeManager 实例共享）──────────
        globalBridges["x.request"] = RequestGlobalBridge()

        // ── BridgeContext 初始化 ──
        val ref = ManagerRef(this)
        // The context is marked attached and owned by this manager through a ManagerRef before
        // plugins receive onInit.
        val bridgeContext = engine.contextHolder.context
        bridgeContext.engine = engine
        bridgeContext.attached = true
        bridgeContext.containerType = ContainerType.NATIVEVIEW
        bridgeContext.owner = ref
        bridgeContext.addHook(NativeViewHook(bridgeContext))
        // Every plugin already on the context gets onInit here, after the NativeView hook has been
        // added and before containerId is assigned.
        for (plugin in bridgeContext.plugins) {
            plugin.onInit()
        }
        bridgeContext.containerId = instanceId
        // The dispatcher captures this configured context. invokeAction later uses its router,
        // monitor and invoker for unregistered action types.
        nodeDispatcher = NodeDispatcher(bridgeContext)

        // ── 服务注册 ─────────────────────────────────────────────────
        engine.services.putInstance(BridgeContext::class.java, engine.contextHolder.context)

        // ── 容器身份 + View 引用 + 生命周期绑定 ──
        val services = engine.services
        // The same random instanceId serves as container id, engine id and the id given to the
        // event provider.
        services.engineId = instanceId
        // An existing view reference is kept; only a missing one is filled with a weak reference,
        // so the engine does not keep the host view alive.
        if (services.viewRef == null) {
            services.viewRef = WeakReference(hostView)
        }
        engine.services.bindLifecycle(engine)

        // ── 宿主提供者（仅在尚未设置时）──
        val hostServices = engine.services
        val hostProvider = DefaultHostProvider(engine)
        // As with viewRef, a host that is already set wins, and DefaultHostProvider is only a
        // fallback.
        if (hostServices.host == null) {
            hostServices.host = hostProvider
        }
        hostServices.register(ActivityHostKey::class.java, ViewHostProvider(engine))

        // ── 事件转发器 ──
        engine.services.register(
            ViewEventKey::class.java, EngineIdProvider(instanceId)
        )

        // ── router 绑定 ──
        val router = engine.contextHolder.context.router
        // The router is attached to the engine services before it is handed to the binder, so
        // calls go through a ready router.
        router.attach(engine.services)
        router.view = engine.hostView

        // ── 调用绑定 ──
        engine.contextHolder.context.binder?.router = router

        // ── 访问者 ──
        engine.services?.let { registry ->
            if (registry.getService(ServiceRegistry2::class.java) == null) {
                // Built only when no ServiceRegistry2 is registered yet. It carries the host
                // context and view plus bridge, event, action, variable and raven implementations
                // bound to this manager.
                val created = ServiceRegistry2()
                this@NativeBridgeManager.serviceRegistry = created
                created.putInstance(Context::class.java, hostView.context)
                created.putInstance(View::class.java, hostView)
                created.register(BridgeKey::class.java, NativeBridgeImpl())
                created.register(EventListener2::class.java, EventBridgeImpl(this@NativeBridgeManager))
                created.register(ActionKey::class.java, ActionImpl(this@NativeBridgeManager))
                created.register(VariableKey::class.java, VariableImpl(this@NativeBridgeManager))
                created.register(RavenCenterProvider::class.java, RavenImpl(this@NativeBridgeManager))
                registry.register(ServiceRegistry2::class.java, created)
            }
            // Resolve Activity from the host context (may be a ContextWrapper wrapping an Activity)
            var ctx: Context? = hostContext
            // Unwraps ContextWrapper layers until an Activity is found. For example, a wrapper
            // around a wrapper around an Activity yields that Activity, while a plain application
            // context yields null.
            var activity: Activity? = null
            while (ctx != null) {
                if (ctx is Activity) { activity = ctx; break }
                if (ctx is ContextWrapper) ctx = ctx.baseContext else break
            }
            registry.setActivity(activity)
        }

        // 挂载内置服务与 ExtraRegistry 中登记的额外服务
        BridgeEngine.attachService(engine, VariableSetHandler::class.java)
        // The two variable services are attached directly, so a failure there propagates out of
        // the constructor. Failures for extra classes are caught below.
        BridgeEngine.attachService(engine, VariableRemoveHandler::class.java)
        for (clazz in ExtraRegistry.classes) {
            // Each extra service is attached on its own; a failure is reported and the loop
            // continues with the next class.
            runCatching { BridgeEngine.attachService(engine, clazz) }.onFailure { e ->
                ErrorReporter.report { "attachService failed: $clazz, $e" }
            }
        }
    }

    /** 执行 Action：先查约定链缓存，再查已注册的 handler，否则交给 NodeDispatcher */
    override fun invokeAction(
        dynamicManager: MynaContainerController?,
        actionParams: ActionParams2,
        anchorView: View?
    ) {
        // This runs even when dynamicManager is null, in which case a null view is stored.
        serviceRegistry?.putInstance(View::class.java, dynamicManager?.hostView)

        if (dynamicManager == null) return
        dynamicManager.session.protocol?.getActionChains()?.let { actionChains ->
            // DEBUG + hmr_debug 时清空该会话的缓存
            if (DebugFlags.isDebug() && dynamicManager.session.buildMode() == "hmr_debug") {
                val sid = dynamicManager.session.sessionId()
                chainCache.rawChains.remove(sid)
                chainCache.resolvedChains.remove(sid)
            }
            // Stores the protocol's raw chains under the session id as the source for resolution
            // below.
            val sid = dynamicManager.session.sessionId()
            if (!chainCache.rawChains.contains(sid)) {
                chainCache.rawChains[sid] = actionChains
            }
        }
        // 约定链缓存命中 → 使用缓存中的约定链；未命中时从原始链解析并写入缓存
        val type = actionParams.type
        val sid = dynamicManager.session.sessionId()
        // The resolved cache is two-level: session id, then action type, then a map of node name
        // to node fields.
        var chainHit: ConcurrentHashMap<String, Map<String, Any>>? = chainCache.resolvedChains[sid]?.get(type)
        if (chainHit == null) {
            val raw = chainCache.rawChains[sid]
            if (raw is Map<*, *>) {
                val typeChain = raw[type]
                if (typeChain is Map<*, *>) {
                    // On a miss, every node of this type's raw chain is normalized and stored, so
                    // later calls for the same session and type hit the cache.
                    val sessionChains = chainCache.resolvedChains.getOrPut(sid) { ConcurrentHashMap() }
                    val resolvedNodes = ConcurrentHashMap<String, Map<String, Any>>()
                    for ((nodeKey, nodeValue) in typeChain) {
                        if (nodeKey is String && nodeValue is Map<*, *>) {
                            val node = ConcurrentHashMap<String, Any>()
                            // Only these six fields are kept from a node; any other key in the raw
                            // node is dropped.
                            val keys = listOf("type", "name", "enable", "params", "next", "callback")
                            val entries = LinkedHashMap<String, Any>()
                            for (key in keys) {
                                // 取 key，缺失时取 ":key" 形式
                                var value = nodeValue[key]
                                val actualKey: String
                                // Plain keys win. The ":key" form is consulted only when the plain
                                // key is absent or null.
                                if (value == null) {
                                    actualKey = ":$key"
                                    value = nodeValue[actualKey]
                                } else {
                                    actualKey = key
                                }
                                if (value != null) {
                                    // Reserved keys are stored as found, keeping a ":" prefix if
                                    // they had one, so their expressions stay for
                                    // resolveNodeParams to handle later.
                                    if (ChainCache.RESERVED_KEYS.contains(key)) {
                                        entries[actualKey] = value
                                        continue
                                    }
                                    if (actualKey.startsWith(':')) {
                                        val plainKey = actualKey.removePrefix(":")
                                        // Other ":" fields are resolved at cache time and stored
                                        // under the plain key. If resolution yields null under
                                        // that key, the raw expression is stored instead.
                                        val resolvedValue = chainCache.owner
                                            .resolveParams(mapOf(actualKey to value))?.get(plainKey)
                                        entries[plainKey] = resolvedValue ?: value
                                        continue
                                    }
                                    entries[actualKey] = value
                                }
                            }
                            node.putAll(entries)
                            resolvedNodes[nodeKey] = node
                        }
                    }
                    sessionChains[type] = resolvedNodes
                }
            }
            // Re-read after filling. If the session has no raw chain map or no chain for this
            // type, chainHit stays null and the handler route is tried.
            chainHit = chainCache.resolvedChains[sid]?.get(type)
        }

        if (chainHit != null) {
            // A chain's entry point is always its "main" node; a chain without one falls through
            // to the other routes.
            val nodeMap = chainHit["main"]
            if (nodeMap != null) {
                val mainMap = NodeParser.parseMap(nodeMap)
                // node_name 用于 runCallback 写入结果
                mainMap?.put("node_name", "main")
                val rootNode = ActionNode.createNode(mainMap)
                if (rootNode != null) {
                    try {
                        // ── params 合并 ──
                        val actionParamsMap = actionParams.getParams()
                        if (actionParamsMap != null) {
                            val existing = rootNode.getParams()
                            // Action params override chain params on key clashes. For example,
                            // chain {x:1, y:2} and action {y:5} give {x:1, y:5}.
                            val merged = if (existing != null) LinkedHashMap<String, Any?>(existing) else LinkedHashMap()
                            merged.putAll(actionParamsMap)
                            rootNode.getData()["params"] = merged
                        }
                        // The parent link lets root() in runActionChain find the chain type from
                        // nested nodes.
                        rootNode.setParentNode(actionParams)
                        // ── 约定值解析 ──
                        val resolved = resolveNodeParams(rootNode) ?: rootNode
                        // ── 执行 ──
                        ErrorReporter.trace { "run action chain: $type" }
                        // Re-enters invokeAction with the built node, which is routed again by its
                        // own type.
                        invokeAction(dynamicManager, resolved, anchorView)
                        return
                    } catch (e: Exception) {
                        // A failure is only logged. Control then falls through to the handler and
                        // dispatcher routes for the same type.
                        ErrorReporter.error { "action chain $type failed: $e" }
                    }
                }
            }
        }

        // 直接 handlers 路由（用于注册到 handlers 中的处理器）
        val handler = handlers[type]
        // This route serves the types registered in handlers, including the built-in myna.* ones.
        if (handler != null) {
            try {
                val finalAction = resolveNodeParams(actionParams) ?: actionParams
                ErrorReporter.trace { "invoke handler $type: $actionParams" }
                val callback = ChainCallback(finalAction, actionParams, this@NativeBridgeManager, type)
                // The handler gets the resolved node plus a ChainCallback holding both the
                // resolved and the original action.
                handler.handle(dynamicManager, finalAction, anchorView, callback)
                // 继续执行 next 链
                if (finalAction is ActionNode) {
                    // runNext starts right after handle returns, without waiting for the callback
                    // to fire.
                    runNext(dynamicManager, finalAction, anchorView)
                }
            } catch (e: Exception) {
                ErrorReporter.error { "handler $type failed: $e" }
            }
            return
        }

        // 未注册的类型交给 NodeDispatcher
        val finalAction = resolveNodeParams(actionParams) ?: actionParams
        ErrorReporter.trace { "dispatch bridge $type: $finalAction" }
        nodeDispatcher?.let { dispatcher ->
            val safe = finalAction.getParams()?.let {
                // Null-valued params are dropped, so {a:1, b:null} becomes {a:1}.
                it.mapNotNull { (k, v) -> v?.let { k to it } }.toMap()
            } ?: emptyMap()
            val callback = ResultCallback(anchorView, finalAction, actionParams, this@NativeBridgeManager, dynamicManager, type)
            // Without a current thread, the engine's ThreadResolver chooses one by call name.
            val thread = BridgeThread.CURRENT_THREAD
            val request = BridgeRequest(
                namespace = type,
                params = safe,
                callback = callback,
                thread = thread
            )
            val call = BridgeCall(dispatcher.context)
            call.category = "nativeBridge"
            call.name = type
            call.params = JsonConverter.toJson(safe)
            call.source = CallSource.NATIVEVIEW
            call.containerName = "NativeView"
            call.url = ""
            call.startTime = System.currentTimeMillis()
            call.thread = thread
            if (thread == null) {
                val owningEngine = dispatcher.context.engine
                call.thread = owningEngine?.services?.getService(ThreadResolver::class.java)?.resolveThread(call.name)
            }
            // With a released router the call is not executed; the callback gets result code -13
            // directly.
            if (dispatcher.context.router.isReleased) {
                NodeDispatcher.deliverResult(
                    BridgeResults.create(-13, "Bridge is released, please check it with container's owner.", null),
                    call, dispatcher.context, false, callback
                )
            } else {
                val callContext = dispatcher.context
                // The monitor sees the call before the invoker runs the dispatcher's execute with
                // the request.
                callContext.monitor.onInvoke(callContext, call)
                dispatcher.invoker.invoke(call) { dispatcher.execute(call, request) }
            }
        }
        // 继续执行 next 链
        if (finalAction is ActionNode) {
            runNext(dynamicManager, finalAction, anchorView)
        }
    }

    /**
     * Resolves the expressions of a parameter map against the current node's
     * data plus __action_result / __variables. Returns the input map when no
     * node is available or nothing was resolved.
     */
    fun resolveParams(
        params: Map<String, Any?>?
    ): Map<String, Any?>? {
        // Without a current node, the input is returned as is, including null.
        val node = controller.session.node ?: return params
        val session = controller.session
        val templateCtx = LinkedHashMap<String, Any?>()
        // The basic data goes in first, so any keys named __action_result or __variables in it are
        // replaced by the session values.
        templateCtx.putAll(node.getBasicData())
        templateCtx["__action_result"] = controller.session.actionResult()?.result
        templateCtx["__variables"] = controller.session.actionResult()?.variables
        // If resolveMap returns null, the caller still gets the original map back.
        return session.resolveMap(params, templateCtx) ?: params
    }

    /**
     * Evaluates an expression against the current node's data
     * plus dynamic system values (__action_result / __variables).
     */
    fun resolveValue(ex: String): Any? {
        // Returns null rather than the expression when no node is available. resolveNodeParams
        // then stores that null for ":next" or ":callback".
        val node = controller.session.node ?: return null
        val templateCtx = LinkedHashMap<String, Any?>()
        templateCtx.putAll(node.getBasicData())
        templateCtx["__action_result"] = controller.session.actionResult()?.result
        templateCtx["__variables"] = controller.session.actionResult()?.variables
        return controller.session.exprEngine.evaluator.evaluate(ex, templateCtx, controller.session, controller.session.scope)
    }

    /** 记录节点结果，并按结果前缀执行回调链 */
    fun runCallback(
        dynamicManager: MynaContainerController?,
        currentAction: ActionNode, anchorView: View?, prefix: String, result: Any?
    ) {
        // A node without params records nothing and runs no callback chain.
        if (currentAction.getParams() == null) return
        val params = currentAction.getData()["callback"] as? Map<*, *>
        result?.let { value ->
            controller.session.actionResult()?.let {
                // A non-null result is stored under the node name, such as "main", so later nodes
                // can read it through __action_result.
                it.result[currentAction.getNodeName()] = value
            }
        }
        // The callback map maps a prefix to a chain node name. For example, {"success":"onOk"}
        // with prefix "success" runs the node "onOk".
        if (params != null && params.containsKey(prefix)) {
            val key = params[prefix]?.toString()
            ErrorReporter.trace { "run callback chain: $key" }
            runActionChain(dynamicManager, currentAction, anchorView, key)
        }
    }


    /** 执行 next 指向的链 */
    fun runNext(
        dynamicManager: MynaContainerController?,
        currentAction: ActionNode, anchorView: View?
    ) {
        // As in runCallback, a node without params stops the chain.
        if (currentAction.getParams() == null) return
        val nextKey = currentAction.getData()?.get("next")
        // Only a non-empty string continues the chain; an empty or missing "next" ends it.
        if (nextKey is String && nextKey.isNotEmpty()) {
            runActionChain(dynamicManager, currentAction, anchorView, nextKey)
        }
    }

    /**
     * 执行约定链——按 name 在当前 rootNode 的 action_chain 中查找节点并执行。
     *
     * 两种使用场景：
     * A. 回调链入口（runCallback）
     * B. 异步链入口（runNext）
     */
    fun runActionChain(
        dynamicManager: MynaContainerController?,
        currentAction: ActionNode, anchorView: View?, name: String?
    ) {
        // A null or empty name ends the chain.
        if (name.isNullOrEmpty()) return

        // ── 动态查询 action_chain ──
        // 链 key 与 rootNode.type 匹配
        val rawChains = dynamicManager?.session?.protocol?.getActionChains() ?: return
        // Reads the raw protocol chains rather than the resolved cache, so the target node's ":"
        // fields are resolved by resolveNodeParams inside invokeAction.
        val rootType = currentAction.root()?.type ?: return

        for ((chainKey, chainValue) in rawChains) {
            if (chainValue !is Map<*, *>) continue
            @Suppress("UNCHECKED_CAST")
            val chainMap = chainValue as Map<String, Any>

            // Only the chain whose key equals the root node's type is searched, and the first
            // match runs.
            if (chainKey == rootType && chainMap.containsKey(name)) {
                val nodeMap = chainMap[name]
                if (nodeMap !is Map<*, *>) return
                val parsedMap = NodeParser.parseMap(nodeMap)
                // The node name is set so that runCallback can record this node's result under it.
                if (parsedMap != null) parsedMap["node_name"] = name
                val newNode = ActionNode.createNode(parsedMap) ?: return
                newNode.setParentNode(currentAction)
                invokeAction(dynamicManager, newNode, anchorView)
                return
            }
        }
        return
    }

    // ────────────────────────────────────────────────────────
    //  注册 / 清理
    // ────────────────────────────────────────────────────────

    /** 注册自定义 BridgeHandler 处理器 */
    fun registerHandler(name: String, handler: BridgeHandler) {
        // A later registration under the same name replaces the earlier one.
        handlers[name] = handler
        ErrorReporter.trace { "register handler: $name" }
    }

    // ════════════════════════════════════════════════════════
    //  错误上报
    // ════════════════════════════════════════════════════════

    /** Reports an error event for the current session. */
    fun reportEvent(errorId: Int, errorDomain: String, eventType: ReportSource, message: String, mark: String?) {
        val context = controller.session
        // The event carries the session key and session id; a null mark is sent as an empty
        // string.
        val errorKey = context.sessionKey()
        val errorEvent = ErrorEvent(
            errorKey, eventType, errorId, errorDomain, context.sessionId(), message, mark ?: ""
        )
        errorEvent.report(ErrorContext.of(context))
    }

    /** Resolves the ":params", ":next" and ":callback" expressions of an action node. */
    fun resolveNodeParams(action: ActionParams2?): ActionNode? {
        // Anything that is not an ActionNode yields null, and callers then fall back to the
        // original action.
        if (action !is ActionNode) return null
        val node = action
        val paramExpr = node.getData()[":params"]
        if (paramExpr != null) {
            // The expression key is removed here, so a second call on the same node does not
            // evaluate it again.
            node.getData().remove(":params")
            val existing = node.getParams()
            if (paramExpr is String) {
                val resolved = resolveValue(paramExpr)
                if (resolved is Map<*, *>) {
                    @Suppress("UNCHECKED_CAST")
                    val resolvedMap = LinkedHashMap<String, Any?>(resolved as Map<String, Any?>)
                    // Explicit params override the evaluated map. For example, an evaluated {a:1,
                    // b:2} with existing {b:3} gives {a:1, b:3}.
                    if (existing != null) resolvedMap.putAll(existing)
                    node.getData()["params"] = resolvedMap
                } else if (existing == null) {
                    // A non-map result replaces params only when none exist, so explicit params
                    // are kept otherwise.
                    node.getData()["params"] = resolved
                }
            } else if (paramExpr is Map<*, *>) {
                @Suppress("UNCHECKED_CAST")
                val resolved = resolveParams(paramExpr as Map<String, Any?>)
                val resultMap = if (resolved != null) LinkedHashMap<String, Any?>(resolved) else LinkedHashMap()
                if (existing != null) resultMap.putAll(existing)
                node.getData()["params"] = resultMap
            }
        }

        // The whole params map is resolved once more, which covers expressions inside values that
        // were not under ":params".
        val merged = node.getParams()?.let { LinkedHashMap<String, Any?>(it) } ?: LinkedHashMap()
        ErrorReporter.trace { "resolve params: $action" }
        val resolvedParams = resolveParams(merged)
        node.getData()["params"] = resolvedParams

        // Resolve next / callback ":" prefixed expressions
        (node.getData()?.get(":next") as? String)?.let {
            // The resolved "next" is stored as a string, or as null when resolution fails; runNext
            // then ignores it.
            node.getData()?.put("next", resolveValue(it)?.toString())
            node.getData()?.remove(":next")
        }
        (node.getData()?.get(":callback") as? String)?.let {
            val expr = node.getData()?.get(":callback")
            // The ":callback" expression replaces "callback", and the map form is resolved below.
            node.getData()?.put("callback", resolveValue(expr as String))
            node.getData()?.remove(":callback")
        }

        @Suppress("UNCHECKED_CAST")
        val cb = node.getData()?.get("callback") as? Map<String, Any?>
        // Values in a callback map are resolved too, so prefix targets can be expressions.
        if (cb != null) {
            val cbMap = cb
            val resolvedCb = resolveParams(cbMap)
            node.getData()?.put("callback", resolvedCb)
        }

        // The same node is returned after being changed in place, so callers and the cached
        // parents see the resolved data.
        return node
    }

    override fun release() {
        // Only the first caller proceeds; any later call returns immediately.
        if (!released.compareAndSet(false, true)) return
        // A failure in engine.destroy is swallowed so that the dispatcher and handlers are still
        // cleared.
        runCatching { engine.destroy() }
        nodeDispatcher = null
        handlers.clear()
    }
}
