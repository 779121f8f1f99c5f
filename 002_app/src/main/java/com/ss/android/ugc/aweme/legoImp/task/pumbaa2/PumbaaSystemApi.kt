/*
 * Installs system API hooks directly through HookDispatcher rather than through a registration
 * service. configureRuntime sets the hook config sources and reads the pumbaa_system_api settings.
 * It then adds the dialog guard hook and, flag by flag, the contact intercept and pipeline hooks,
 * and finally applies the loaded config. Each stage runs in its own child span that records and
 * rethrows errors. initialize wraps all of this in a root span, treats an SlaInterceptedException
 * as a cancellation and lets other failures propagate.
 */
package com.ss.android.ugc.aweme.legoImp.task.pumbaa2

import X.ApiCallingConfig
import X.AppContextHolder3
import X.CollectionsExt
import X.DebugConfig3
import X.DefaultHookSource
import X.DialogGuardHandler
import X.FallbackHookSource
import X.HookConfigSource
import X.HookDispatcher
import X.InterceptHandler
import X.InterceptPolicy
import X.PersonalAccountCheckSecond
import X.PipelineHandler
import X.SerializedName
import X.SlaInterceptedException
import X.SpanHelper
import X.SpanKind
import X.SystemDialogTarget
import X.TraceBootstrap

import com.bytedance.ies.abmock.SettingsManager

object PumbaaSystemApi {
    const val defaultValue = 0

    @JvmStatic
    fun createDialogGuardHandler(): DialogGuardHandler? {
        val config =
            SettingsManager.getInstance().getValue(
                "pumbaa_system_dialog_guard",
                PumbaaSystemDialogGuardSettings.Config::class.java,
                PumbaaSystemDialogGuardSettings.defaultConfig,
            ) as PumbaaSystemDialogGuardSettings.Config? ?: PumbaaSystemDialogGuardSettings.defaultConfig
        return if (!config.enableHandler) {
            null
        } else {
            DialogGuardHandler(
                config.enableSystemDialogGuard,
                CollectionsExt.copyOf(config.guardedIntentActions),
            )
        }
    }

    @JvmStatic
    fun initialize() {
        TraceBootstrap.prepare()
        val span = SpanHelper.startSpan("system_api.host.init", null, SpanKind.ROOT, true, 6)
        try {
            // Only SlaInterceptedException is absorbed here; the outer catch records and rethrows
            // every other failure.
            try {
                configureRuntime()
            } catch (e: SlaInterceptedException) {
                // SLA 拦截时 fail-open，继续运行
                SpanHelper.traceCancelled("sla_intercepted_fail_open")
            }
        } catch (e: Throwable) {
            span.recordError(e)
            throw e
        } finally {
            span.close()
        }
    }

    @JvmStatic
    fun configureRuntime() {
        System.currentTimeMillis()
        val runtimeSpan = SpanHelper.startSpan("system_api.host.configure_runtime", null, SpanKind.CHILD, false, 6)
        try {
            // Sources and isConfigured are set before any hook is added below.
            HookConfigSource.defaultSource = DefaultHookSource
            HookConfigSource.fallbackSource = FallbackHookSource
            HookConfigSource.isConfigured = true
            DebugConfig3.isLocalTest = AppContextHolder3.channel == "local_test"
        } catch (e: Throwable) {
            runtimeSpan.recordError(e)
            throw e
        } finally {
            runtimeSpan.close()
        }
        val loadSpan = SpanHelper.startSpan("system_api.host.load_config", null, SpanKind.CHILD, false, 6)
        // Null when the setting is absent. Later flag checks compare with == true, so null
        // installs neither optional hook.
        val loadedConfig = try {
            SettingsManager.getInstance()
                .getValue("pumbaa_system_api", TTSystemApiConfig::class.java, null) as TTSystemApiConfig?
        } catch (e: Throwable) {
            loadSpan.recordError(e)
            throw e
        } finally {
            loadSpan.close()
        }
        val guardSpan = SpanHelper.startSpan(
            "system_api.host.install_system_dialog_guard_handler",
            null,
            SpanKind.CHILD,
            false,
            6,
        )
        try {
            val handler = createDialogGuardHandler()
            if (handler != null) {
                HookDispatcher.addHooksFor(
                    SystemDialogTarget::class.java,
                    listOf(handler),
                    InterceptPolicy.GUARD,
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
        if (loadedConfig?.enableContactControl == true) {
            val interceptSpan = SpanHelper.startSpan(
                "system_api.host.install_intercept_handler",
                null,
                SpanKind.CHILD,
                false,
                6,
            )
            try {
                HookDispatcher.addHooks(
                    listOf(InterceptHandler(PersonalAccountCheckSecond())),
                    InterceptPolicy.INTERCEPT,
                )
            } catch (e: Throwable) {
                interceptSpan.recordError(e)
                throw e
            } finally {
                interceptSpan.close()
            }
        }
        // The pipeline hook is registered under InterceptPolicy.ALL, unlike the contact hook's
        // INTERCEPT policy.
        if (loadedConfig?.enablePipeline == true) {
            val pipelineSpan = SpanHelper.startSpan(
                "system_api.host.install_pipeline_handler",
                null,
                SpanKind.CHILD,
                false,
                6,
            )
            try {
                HookDispatcher.addHooks(listOf(PipelineHandler()), InterceptPolicy.ALL)
            } catch (e: Throwable) {
                pipelineSpan.recordError(e)
                throw e
            } finally {
                pipelineSpan.close()
            }
        }
        // Applied after all hooks are added, and called even when the loaded config is null.
        HookDispatcher.applyConfig(loadedConfig)
        System.currentTimeMillis()
    }

    /**
     * Settings model for pumbaa_system_api, with all three flags false by default.
     * enable_pumbaa_pro_runtime is checked by PumbaaProTask.setupSystemApi, but configureRuntime
     * does not read it.
     */
    class TTSystemApiConfig(
        @SerializedName("enable_pumbaa_pro_runtime")
        @JvmField
        val enablePumbaaProSystemApi: Boolean = false,
        @SerializedName("enable_pipeline")
        @JvmField
        val enablePipeline: Boolean = false,
        @SerializedName("enable_contact_control")
        @JvmField
        val enableContactControl: Boolean = false,
    ) : ApiCallingConfig(false, null, null, null, false, null, null)

}
