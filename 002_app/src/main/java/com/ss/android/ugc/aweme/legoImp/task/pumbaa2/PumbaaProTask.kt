/*
 * Background launch task that starts the PumbaaPro runtime at most once per process. It checks the
 * experiment gate and the bootstrap state, then takes a lock and runs these steps in order:
 * register logger, config and reporter services; register fields; start the app; install system
 * API handlers; finish init. Any failure is recorded on the root span instead of being thrown, and
 * started stays false. A later run can then retry only if PumbaaBootstrap.state is still
 * UNINITIALIZED. The companion also builds FieldSpec entries that wrap lazy or constant values.
 */
package com.ss.android.ugc.aweme.legoImp.task.pumbaa2

import android.content.Context
import android.util.Log

import X.AppContextHolder3
import X.BackgroundTaskAnnotation
import X.BooleanProvider
import X.ConfigProvider5
import X.ContextUtils
import X.ContextValue
import X.DebugConfig3
import X.DirectValue
import X.FieldCategory
import X.FieldSpec
import X.HandlerRegistration
import X.InitState
import X.InterceptHandler
import X.InterceptPolicy
import X.LaunchTask
import X.LazyValue8
import X.Logger38
import X.MetricReporter2
import X.PerfTracker10
import X.PersonalAccountCheck
import X.PumbaaBootstrap
import X.PumbaaFieldProvider
import X.ReporterInterceptor
import X.SpanHelper
import X.SpanKind
import X.StringProvider
import X.SystemDialogTarget
import X.TaskDefaults
import X.TaskType2
import X.TraceBootstrap
import X.TraceManager2
import X.TraceUtils2
import X.TriggerType

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.pumbaapro.contract.service.reporter.AbstractEventReporter
import com.bytedance.pumbaapro.impl.service.config.TikTokConfigProvider
import com.bytedance.pumbaapro.impl.service.logger.TikTokLogger
import com.bytedance.pumbaapro.impl.service.reporter.TikTokEventReporter

@BackgroundTaskAnnotation
class PumbaaProTask : LaunchTask {
    override fun serialExecute(): Boolean = false

    override fun triggerType(): TriggerType = TaskDefaults.defaultTriggerType(this)

    /**
     * Always true, so all gating happens inside run.
     */
    override fun meetTrigger(): Boolean = true

    companion object {
        /**
         * Guards the double-checked start in run so only one thread performs initialization.
         */
        @JvmField
        val lock = Any()

        /**
         * Volatile so the unlocked check in run sees a true written by another thread under the
         * lock.
         */
        @Volatile
        @JvmField
        var started = false

        /**
         * Registers the logger, config provider and event reporter with PumbaaBootstrap, and hands
         * PerfTracker10 the same logger and reporter instances. The trace section opens only when
         * tracing is enabled; on failure it is closed with the error, which is rethrown to run.
         */
        @JvmStatic
        fun bindServices(config: PumbaaProRuntimeExperiment.Config) {
            val section = if (!TraceManager2.enabled) null else TraceUtils2.beginSection("pumbaapro.host.bind_services", 0)
            try {
                val logger = TikTokLogger()
                PumbaaBootstrap.registerService(Logger38::class.java, logger)
                PumbaaBootstrap.registerService(ConfigProvider5::class.java, TikTokConfigProvider(true))
                val reporter: AbstractEventReporter = TikTokEventReporter()
                // Added before the reporter is registered or given to PerfTracker10, so events
                // sent through this instance pass the interceptor from their first use.
                reporter.addInterceptor(ReporterInterceptor())
                PumbaaBootstrap.registerService(MetricReporter2::class.java, reporter)
                // Performance logging follows the experiment's enablePerformanceLogging flag.
                PerfTracker10.configure(
                    config.enablePerformanceLogging,
                    logger,
                    reporter,
                    1.0,
                    PerfTracker10.sampleRates,
                )
                TraceUtils2.endSection(section, null)
            } catch (e: Throwable) {
                TraceUtils2.endSection(section, e)
                throw e
            }
        }

        /**
         * Installs the dialog guard handler and, when contact control is enabled, a contact
         * intercept handler through the HandlerRegistration service. It returns early with a
         * cancellation reason in three cases: the runtime flag is off or settings are missing, no
         * registration service exists, or settings are missing on the second read. Handler errors
         * are recorded on their child span and rethrown; the outer section then closes with the
         * error, and it propagates to run.
         */
        @JvmStatic
        fun setupSystemApi() {
            val section = if (!TraceManager2.enabled) null else TraceUtils2.beginSection("pumbaapro.host.init_system_api", 0)
            try {
                val runtimeConfig =
                    SettingsManager.getInstance()
                        .getValue(
                            "pumbaa_system_api",
                            PumbaaSystemApi.TTSystemApiConfig::class.java,
                            null,
                        ) as PumbaaSystemApi.TTSystemApiConfig?
                if (runtimeConfig == null || !runtimeConfig.enablePumbaaProSystemApi) {
                    SpanHelper.traceCancelled("aspect_disabled")
                    TraceUtils2.endSection(section, null)
                    return
                }
                // Null when no HandlerRegistration has been registered with PumbaaBootstrap by
                // this point, in which case nothing is installed.
                val registerService =
                    PumbaaBootstrap.getService(HandlerRegistration::class.java) as HandlerRegistration?
                if (registerService == null) {
                    SpanHelper.traceCancelled("exported_api_unavailable")
                    TraceUtils2.endSection(section, null)
                    return
                }
                val config =
                    SettingsManager.getInstance()
                        .getValue(
                            "pumbaa_system_api",
                            PumbaaSystemApi.TTSystemApiConfig::class.java,
                            null,
                        ) as PumbaaSystemApi.TTSystemApiConfig?
                if (config == null) {
                    SpanHelper.traceCancelled("config_unavailable")
                    TraceUtils2.endSection(section, null)
                    return
                }
                val guardSpan = SpanHelper.startSpan(
                    "pumbaapro.host.install_system_dialog_guard_handler",
                    null,
                    SpanKind.CHILD,
                    false,
                    6,
                )
                try {
                    // Null when the dialog guard settings disable the handler; that case is traced
                    // as cancelled, not as an error.
                    val handler = PumbaaSystemApi.createDialogGuardHandler()
                    if (handler != null) {
                        // Guard handlers are scoped to SystemDialogTarget, while the contact
                        // handler below is added without a target.
                        registerService.addHandlersFor(
                            SystemDialogTarget::class.java,
                            listOf(handler),
                            InterceptPolicy.GUARD
                        )
                    } else {
                        SpanHelper.traceCancelled("system_dialog_guard_handler_disabled")
                    }
                } catch (e: Throwable) {
                    guardSpan.recordError(e)
                    throw e
                } finally {
                    guardSpan.close()
                }
                // Installed only when enable_contact_control is true; that flag defaults to false.
                if (config.enableContactControl) {
                    val interceptSpan = SpanHelper.startSpan(
                        "pumbaapro.host.install_contact_intercept_handler",
                        null,
                        SpanKind.CHILD,
                        false,
                        6,
                    )
                    try {
                        registerService.addHandlers(
                            listOf(InterceptHandler(PersonalAccountCheck())),
                            InterceptPolicy.INTERCEPT,
                        )
                    } catch (e: Throwable) {
                        interceptSpan.recordError(e)
                        throw e
                    } finally {
                        interceptSpan.close()
                    }
                }
                TraceUtils2.endSection(section, null)
            } catch (e: Throwable) {
                TraceUtils2.endSection(section, e)
                throw e
            }
        }

        /**
         * Builds a CATEGORY field whose value comes from getCurrentValue through LazyValue8.
         * javaObjectType yields the boxed java.lang.Boolean class rather than the primitive one.
         */
        @JvmStatic
        fun createBooleanItem(
            task: PumbaaProTask,
            key: String,
            getCurrentValue: () -> Boolean,
        ): FieldSpec = FieldSpec(
            key,
            Boolean::class.javaObjectType,
            FieldCategory.CATEGORY,
            ContextValue(
                LazyValue8(BooleanProvider(getCurrentValue)),
            ),
        )

        /**
         * Same lazy wrapping as createBooleanItem, but for String values and with a category
         * chosen by the caller.
         */
        @JvmStatic
        fun createStringItem(
            key: String,
            category: FieldCategory,
            getCurrentValue: () -> String,
        ): FieldSpec = FieldSpec(
            key,
            String::class.java,
            category,
            ContextValue(
                LazyValue8(StringProvider(getCurrentValue))
            ),
        )

        /**
         * Wraps a fixed string in DirectValue, so unlike the two lazy factories the value is set
         * when the spec is built; the category is always CATEGORY.
         */
        @JvmStatic
        fun createStringConstantItem(task: PumbaaProTask, key: String, value: String): FieldSpec {
            val category = FieldCategory.CATEGORY
            return FieldSpec(
                key,
                String::class.java,
                category,
                ContextValue(DirectValue(value)),
            )
        }
    }

    override fun run(context: Context?) {
        // A null context, or one that ContextUtils cannot unwrap, ends the task silently.
        context ?: return
        val ctx = ContextUtils.unwrap(context) ?: return
        // Read before the gate check, so the lazy experiment config is resolved even when the
        // runtime stays disabled.
        val config = PumbaaProRuntimeExperiment.configLazy.value
        if (!PumbaaProRuntimeExperiment.isRuntimeEnabled(ctx)) {
            return
        }
        // Unlocked fast path. The same test is repeated inside the lock so that two concurrent
        // runs cannot both initialize.
        if (started || PumbaaBootstrap.state != InitState.UNINITIALIZED) {
            return
        }
        synchronized<Unit>(lock) {
            if (started || PumbaaBootstrap.state != InitState.UNINITIALIZED) {
                return
            }
            // Prepared before the root span is opened, matching PumbaaSystemApi.initialize.
            TraceBootstrap.prepare()
            val span = SpanHelper.startSpan("pumbaapro.host.init", null, SpanKind.ROOT, true, 6)
            // runCatching catches any Throwable from the steps below, including those rethrown by
            // bindServices and setupSystemApi. The failure is recorded on the root span and not
            // rethrown, so run returns normally.
            runCatching {
                bindServices(config)
                val section = if (!TraceManager2.enabled) null else TraceUtils2.beginSection("pumbaapro.host.register_fields", 0)
                try {
                    PumbaaBootstrap.init(PumbaaFieldProvider(this, ctx))
                    TraceUtils2.endSection(section, null)
                } catch (e: Throwable) {
                    TraceUtils2.endSection(section, e)
                    throw e
                }
                // Local-test mode is on exactly when the channel equals local_test;
                // PumbaaSystemApi.configureRuntime sets the same flag the same way.
                DebugConfig3.isLocalTest = AppContextHolder3.channel == "local_test"
                PumbaaBootstrap.startApp(AppContextHolder3.appId.toString())
                // Runs after services are bound and startApp returns, so the HandlerRegistration
                // lookup sees whatever was registered by then.
                setupSystemApi()
                PumbaaBootstrap.finishInit()
                // Reached only if every step above returned; any throw leaves started false.
                started = true
                Log.i("PumbaaProTask", "PumbaaPro started, state=" + PumbaaBootstrap.state + ", config=" + config)
            }.exceptionOrNull()?.let { span.recordError(it) }
            // Closed on both success and failure, since runCatching has already captured any
            // error.
            span.close()
        }
    }

    override fun targetProcess(): Int {
        return 16777215
    }

    override fun finalizedBy(): MutableList<Array<Class<out LaunchTask>>>? = null

    override fun key(): String = "PumbaaProTask"

    override fun type(): TaskType2 = TaskType2.BACKGROUND
}
