/*
 * Drives app startup once: startApp moves a shared state from UNINITIALIZED to INITIALIZING,
 * publishes and initializes the core modules and loads the container config. It then either
 * downgrades when that config is disabled, or registers common fields, runs the remaining module
 * startup and marks the state INITIALIZED. Any throw during those steps goes to reportFatal, which
 * reports it and downgrades. init feeds field providers in beforehand, runDeferredLoad acts only
 * once startup reached INITIALIZED, and getApi and registerService expose module APIs and feed
 * ServiceCenter; state changes here all go through compareAndSetState, so racing callers see one
 * winner.
 */
package app.ui

import com.bytedance.pumbaapro.contract.service.config.RuntimeContainerConfig
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object PumbaaBootstrap {

    val moduleManager = ModuleManager(
        listOf(
            ModuleDefinition("logger", Logger::class.java, null),
            ModuleDefinition(
                "config",
                ConfigProvider::class.java,
                { listOf("logger") },
            ),
            ModuleDefinition("reporter", MetricReporter::class.java, null),
        ),
    )

    val stateLock = ReentrantLock()

    @Volatile
    var state: InitState = InitState.UNINITIALIZED

    fun compareAndSetState(expected: InitState, next: InitState): Boolean = stateLock.withLock {
        if (state != expected) return@withLock false
        state = next
        return@withLock true
    }

    fun startApp(appId: String) {
        // Taken before the state check and reused as the starting identity by every startup.start
        // report below, whichever way startup ends.
        val parentIdentity = StartupTracer.currentIdentity()
        // Only the caller that wins UNINITIALIZED to INITIALIZING proceeds; a repeat call, a
        // concurrent one, or one after a downgrade just logs and returns.
        if (!compareAndSetState(InitState.UNINITIALIZED, InitState.INITIALIZING)) {
            moduleManager.logger.log(TAG) { "应用已初始化或正在初始化，直接返回" }
            return
        }
        val startSpan = beginSpan("pumbaapro.entry.start", null, SpanKind.AUTO, attachToCurrent = true)
        // phase is updated before each step so that, when runCatching catches a throw, reportFatal
        // is told which step failed; refresh_core_services covers publishServices.
        var phase = "refresh_core_services"
        try {
            // runCatching catches every Throwable from the steps below and hands it to reportFatal
            // instead of rethrowing it, so startApp returns normally after a failed step.
            runCatching {
                moduleManager.publishServices()
                moduleManager.logger.log(TAG) { "开始启动 appId=$appId" }
                phase = "core_bootstrap"
                moduleManager.logger.log(TAG) { "核心模块初始化开始" }
                val coreBootstrapStart = StartupTracer.currentIdentity()
                moduleManager.initCoreServices()
                val coreBootstrapEnd = StartupTracer.currentIdentity()
                moduleManager.logger.log(TAG) { "核心模块初始化完成" }
                val coreBootstrapLogger = moduleManager.logger
                val configProvider = moduleManager.configProvider
                phase = "container_config"
                val containerConfigStart = StartupTracer.currentIdentity()
                // Reads the container config, inside a child trace span when tracing is on.
                val containerConfig = if (!TraceGate.enabled) {
                    RuntimeContainerConfig.loadConfig(configProvider)
                } else {
                    val traceHandle = TraceGate.begin(
                        "pumbaapro.entry.read_container_config",
                        null,
                        emptyMap(),
                        SpanKind.CHILD,
                        false,
                    )
                    if (traceHandle == null) {
                        RuntimeContainerConfig.loadConfig(configProvider)
                    } else {
                        val loaded = try {
                            RuntimeContainerConfig.loadConfig(configProvider)
                        } catch (traceError: Throwable) {
                            TraceGate.finish(traceHandle, traceError)
                            throw traceError
                        }
                        TraceGate.finish(traceHandle, null)
                        loaded
                    }
                }
                val containerConfigEnd = StartupTracer.currentIdentity()
                moduleManager.applyPerformanceConfig(containerConfig)
                // Both timings are emitted only here, after the config is loaded and applied, so a
                // throw in loadConfig or applyPerformanceConfig leaves both unreported.
                StartupTracer.endTimingBetween("startup.core_bootstrap", coreBootstrapStart, coreBootstrapEnd)
                StartupTracer.endTimingBetween("startup.container_config", containerConfigStart, containerConfigEnd)
                // A disabled config ends startup here: the state becomes DOWNGRADED, common fields
                // and non-core startup are skipped, and a disabled result is timed.
                if (containerConfig.disabled) {
                    coreBootstrapLogger.log(TAG) { "容器配置禁用，等待降级" }
                    coreBootstrapLogger.log(TAG) { "降级为无监控容器" }
                    // Failing this swap means the state already left INITIALIZING; it is only
                    // logged and the early return still happens.
                    if (!compareAndSetState(InitState.INITIALIZING, InitState.DOWNGRADED)) {
                        coreBootstrapLogger.logError(TAG) { "降级失败，状态异常" }
                    }
                    // The startup.start timing runs from parentIdentity, taken on entry, to the
                    // identity current now, with the outcome written into the label.
                    val samplingRate = StartupTracer.getSampledRateOrNull("startup.start")
                    if (samplingRate != null) {
                        val endIdentity = StartupTracer.currentIdentity()
                        StartupTracer.reportTiming(
                            "startup.start",
                            parentIdentity.traceId,
                            endIdentity.traceId,
                            parentIdentity.spanId,
                            endIdentity.spanId,
                            parentIdentity.parentSpanId,
                            endIdentity.parentSpanId,
                            "app_id=$appId result=disabled",
                            samplingRate,
                            emptyMap(),
                        )
                    }
                    setCurrentName("container_disabled_early_return")
                    // Returning from the lambda counts as success, so onFailure does not run, and
                    // the finally block still closes startSpan.
                    return@runCatching
                }
                val enabledModules = containerConfig.enabledModules.toList()
                coreBootstrapLogger.log(TAG) { "使能模块列表 modules=$enabledModules" }
                phase = "common_fields"
                SchemaRegistryFactory.create().logger = coreBootstrapLogger
                val commonFieldsStart = StartupTracer.startTiming("startup.common_fields")
                // Registers the common fields, inside a child trace span when tracing is on.
                if (!TraceGate.enabled) {
                    SchemaRegistryFactory.create().registerFields(CommonFieldProvider())
                    CommonValueRegistrar.register(ValueRegistryFactory.create())
                } else {
                    val traceHandle = TraceGate.begin(
                        "pumbaapro.entry.register_common_fields",
                        null,
                        emptyMap(),
                        SpanKind.CHILD,
                        false,
                    )
                    if (traceHandle == null) {
                        SchemaRegistryFactory.create().registerFields(CommonFieldProvider())
                        CommonValueRegistrar.register(ValueRegistryFactory.create())
                    } else {
                        // Both registrations share one span; a throw from either finishes it with
                        // that error and rethrows into runCatching.
                        try {
                            SchemaRegistryFactory.create().registerFields(CommonFieldProvider())
                            CommonValueRegistrar.register(ValueRegistryFactory.create())
                        } catch (traceError: Throwable) {
                            TraceGate.finish(traceHandle, traceError)
                            throw traceError
                        }
                        TraceGate.finish(traceHandle, null)
                    }
                }
                coreBootstrapLogger.log(TAG) { "公共字段注册完成" }
                StartupTracer.endTiming("startup.common_fields", commonFieldsStart)
                phase = "noncore_startup"
                coreBootstrapLogger.log(TAG) { "核心模块启动完成，开始非核心模块启动" }
                val nonCoreStart = StartupTracer.startTiming("startup.noncore_total")
                moduleManager.runStartup()
                coreBootstrapLogger.log(TAG) { "非核心模块启动完成" }
                StartupTracer.endTiming("startup.noncore_total", nonCoreStart)
                phase = "state_transition"
                // If the state is no longer INITIALIZING the mismatch is only logged; the
                // initialized timing is reported either way.
                if (compareAndSetState(InitState.INITIALIZING, InitState.INITIALIZED)) {
                    coreBootstrapLogger.log(TAG) { "启动成功" }
                } else {
                    coreBootstrapLogger.logError(TAG) { "启动成功但状态异常" }
                }
                val samplingRate = StartupTracer.getSampledRateOrNull("startup.start")
                if (samplingRate != null) {
                    val endIdentity = StartupTracer.currentIdentity()
                    StartupTracer.reportTiming(
                        "startup.start",
                        parentIdentity.traceId,
                        endIdentity.traceId,
                        parentIdentity.spanId,
                        endIdentity.spanId,
                        parentIdentity.parentSpanId,
                        endIdentity.parentSpanId,
                        "app_id=$appId result=initialized",
                        samplingRate,
                        emptyMap(),
                    )
                }
            }.onFailure { error ->
                reportFatal(appId, phase, parentIdentity, error)
            }
        } finally {
            // Closed on every exit from the try: success, the disabled early return, or a failure
            // handled by reportFatal.
            startSpan.close()
        }
    }

    fun runDeferredLoad() {
        // Acts only after startApp reached INITIALIZED; before startup, after a downgrade or after
        // a failure it does nothing.
        if (state != InitState.INITIALIZED) return
        val deferredLoadTiming = StartupTracer.startTiming("entry.deferred_load")
        val moduleManager = this.moduleManager
        moduleManager.logger.log(TAG) { "开始延迟加载模块" }
        // When the module manager is not INITIALIZED, no module hook runs but the
        // entry.deferred_load timing is still ended.
        if (moduleManager.state == InitState.INITIALIZED) {
            val lifecycleTiming = StartupTracer.startTiming("lifecycle.deferred_load")
            // The combined list is built under the lock and iterated outside it, so onDeferredLoad
            // runs without the lock held; order is core, then non-core, then deferred modules.
            val modules = moduleManager.lock.withLock {
                moduleManager.coreModules + moduleManager.nonCoreModules + moduleManager.deferredModules
            }
            for (module in modules) {
                val moduleTiming = StartupTracer.startTiming("lifecycle.deferred_load.module")
                // A throw from any onDeferredLoad propagates out of runDeferredLoad, skipping the
                // remaining modules and the closing timings.
                module.onDeferredLoad(moduleManager.contextFor(module))
                // Per-module and whole-pass timings are reported only when their start was
                // sampled; each runs from its start identity to the identity current at the end.
                if (StartupTracer.isSampled(moduleTiming)) {
                    val endIdentity = StartupTracer.currentIdentity()
                    StartupTracer.reportTiming(
                        "lifecycle.deferred_load.module",
                        moduleTiming.traceId,
                        endIdentity.traceId,
                        moduleTiming.spanId,
                        endIdentity.spanId,
                        moduleTiming.parentSpanId,
                        endIdentity.parentSpanId,
                        "module=" + module.name,
                        moduleTiming.samplingRate,
                        emptyMap(),
                    )
                }
            }
            moduleManager.logger.log("ModuleManager") { "模块延迟加载结束" }
            if (StartupTracer.isSampled(lifecycleTiming)) {
                val endIdentity = StartupTracer.currentIdentity()
                StartupTracer.reportTiming(
                    "lifecycle.deferred_load",
                    lifecycleTiming.traceId,
                    endIdentity.traceId,
                    lifecycleTiming.spanId,
                    endIdentity.spanId,
                    lifecycleTiming.parentSpanId,
                    endIdentity.parentSpanId,
                    "module_count=" + modules.size,
                    lifecycleTiming.samplingRate,
                    emptyMap(),
                )
            }
        }
        moduleManager.logger.log(TAG) { "延迟加载模块完成" }
        StartupTracer.endTiming("entry.deferred_load", deferredLoadTiming)
    }

    fun init(provider: PumbaaFieldProvider) {
        // The state is only checked, never changed: init leaves it UNINITIALIZED, so it only has
        // an effect before startApp and can run more than once until then.
        if (state != InitState.UNINITIALIZED) {
            moduleManager.logger.log(TAG) { "请勿重复初始化" }
            return
        }
        val enabled = "host"
        if (!enabled.equals("host")) {
            moduleManager.logger.logError(TAG) { "PumbaaPro 未开启，忽略参数提供 provider=$provider" }
            return
        }
        val registryFactory = SchemaRegistryFactory.create()
        val valueRegistryFactory = ValueRegistryFactory.create()
        registryFactory.logger = moduleManager.logger
        // The provider's schemas are registered first; the loop below then seeds values for fields
        // whose value is a ContextValue and skips the rest.
        registryFactory.registerFields(provider)
        var contextSchemaCount = 0
        val uninitialized = provider.fields.iterator()
        while (uninitialized.hasNext()) {
            val binding = uninitialized.next()
            val initialized = binding.value
            if (initialized is ContextValue<*>) {
                val schemaKey = binding.schema.key
                val initialized2 = initialized.value
                // Put-if-absent under the value registry's lock: an existing value for the key
                // wins. Example: two ContextValue fields sharing one key store only the first
                // value, yet contextSchemaCount ends at 2.
                valueRegistryFactory.lock.withLock {
                    if (!valueRegistryFactory.values.containsKey(schemaKey)) {
                        valueRegistryFactory.values[schemaKey] = initialized2
                    }
                }
                contextSchemaCount++
            }
        }
        moduleManager.logger.log(TAG) { "参数提供结束 schemas=${provider.fields.size} contextSchemas=$contextSchemaCount" }
    }

    fun <T : Any> getApi(type: Class<T>): T? {
        val moduleManager = this.moduleManager
        // The lookup runs under moduleManager.lock; Class.cast throws ClassCastException if the
        // stored object is not a T, and a missing entry yields null plus a log line.
        val api = moduleManager.lock.withLock { moduleManager.apis[type] }
        val result = if (api != null) type.cast(api) else null
        if (result == null) {
            moduleManager.logger.log("ModuleManager") { "接口不存在 type=${type.simpleName}" }
        }
        return result
    }

    fun registerService(type: Class<*>, service: Any) {
        var pendingBind: PendingBind? = null
        // Same pattern as ServiceCenter.registerTarget but for the service slot: a second service
        // for the key is refused, and an attached listener gets a new generation and a pending
        // bind with this service, even when a target was delivered before.
        val duplicated = ServiceCenter.lock.withLock {
            val binding = ServiceCenter.services.getOrPut(type) { Binding() }
            if (binding.service != null) {
                true
            } else {
                binding.service = service
                val listener = binding.listener
                if (listener != null) {
                    binding.generation += 1L
                    pendingBind = PendingBind(type, binding.generation, listener, service)
                }
                false
            }
        }
        if (duplicated) {
            ServiceCenter.logger?.logError("ServiceCenter") { "key: ${type.simpleName} 重复注册直接实例" }
            return
        }
        // Delivery happens after the lock is released; drain returns at once for a null bind.
        ServiceCenter.drain(pendingBind)
    }

    fun reportFatal(
        appId: String,
        startupPhase: String,
        parentIdentity: SpanIdentity,
        error: Throwable,
    ) {
        val moduleManager = this.moduleManager
        val moduleLogger = moduleManager.logger
        moduleLogger.logError(TAG) { "启动失败 phase=$startupPhase error=$error" }
        // Reporting is wrapped so a failing reporter cannot throw out of the startApp failure
        // handler; the state tag is read before the downgrade below, so it normally reads
        // INITIALIZING.
        runCatching {
            moduleManager.exceptionReporter.reportException(
                error,
                mapOf("app_id" to appId, "startup_phase" to startupPhase, "state" to state.name),
            )
        }.onFailure { reportError ->
            moduleLogger.logError(TAG) { "异常上报失败 error=$reportError" }
        }
        // If the state already left INITIALIZING the swap fails and an error is logged instead.
        if (!compareAndSetState(InitState.INITIALIZING, InitState.DOWNGRADED)) {
            moduleLogger.logError(TAG) { "启动失败，降级为仅异常捕获" }
        }
        val samplingRate = StartupTracer.getSampledRateOrNull("startup.start")
        if (samplingRate != null) {
            val endIdentity = StartupTracer.currentIdentity()
            StartupTracer.reportTiming(
                "startup.start",
                parentIdentity.traceId,
                endIdentity.traceId,
                parentIdentity.spanId,
                endIdentity.spanId,
                parentIdentity.parentSpanId,
                endIdentity.parentSpanId,
                "app_id=$appId result=fatal phase=$startupPhase",
                samplingRate,
                emptyMap(),
            )
        }
    }

    private const val TAG = "PumbaaPro"
}
