/*
 * Registers a module named systemapi-pro that hooks system API calls. onInit stores the ModuleEnv,
 * installs tasks into a shared HandlerRegistry2, and routes intercept and guard hooks through
 * bridge handlers bound to that registry. It then sets up a metric reporter, and finally reads and
 * applies the pumbaa_system_api config. onConfigChange repeats only the read-and-apply steps and
 * swallows their failures, while onInit rethrows them. Applying a config pushes the options to
 * HookDispatcher and rebuilds the task field sets in DefaultResultState from
 * HookState.processorConfig.
 */
package com.bytedance.pumbaa.apicalling.runtimeadapter.pumbaapro.systemapi;

import app.ui.ApiConfigHolder2;
import app.ui.ApiService;
import app.ui.ConfigProvider5;
import app.ui.ConfigReadMode;
import app.ui.ConfigSpec;
import app.ui.DebugFlags2;
import app.ui.DefaultResultState;
import app.ui.ExportedApiProvider;
import app.ui.FieldSpecs;
import app.ui.GuardBridgeHandler;
import app.ui.HandlerRegistrar;
import app.ui.HandlerRegistration;
import app.ui.HandlerRegistry2;
import app.ui.HookConfigSource;
import app.ui.HookDispatcher;
import app.ui.HookOptions;
import app.ui.HookState;
import app.ui.HookType;
import app.ui.InterceptBridgeHandler;
import app.ui.JsonMetricReporter;
import app.ui.ModuleEnv;
import app.ui.TaskFields;
import app.ui.TaskInstaller;
import app.ui.TraceSpan;
import app.ui.TraceSwitch;
import app.ui.TraceToken;
import X._02rB;
import X._02rE;
import X._02xM;
import X._06x2;

import com.bytedance.pumbaa.apicalling.core.api.ProcessorConfig;
import com.bytedance.pumbaapro.contract.core.module.AspectModule;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

public final class SystemApiProAspect implements AspectModule, ExportedApiProvider {
    public final String name = "systemapi-pro";
    /**
     * The single config spec this module declares, taken from ApiConfigHolder2.
     */
    public final Set<ConfigSpec> configSpecs = Collections.singleton(ApiConfigHolder2.spec);

    /**
     * TaskInstaller fills this same instance, and it is also handed to both bridge handlers.
     */
    public final HandlerRegistry2 registry = new HandlerRegistry2();
    public final HandlerRegistrar service = new HandlerRegistrar(this);
    public final Class<?> exportedApiProto = HandlerRegistration.class;
    /**
     * The exported service is the same HandlerRegistrar object as service, and its constructor
     * received this aspect.
     */
    public final ApiService exportedApiService = service;

    /**
     * Set by onInit and replaced by onConfigChange. installBridgeHandlers reads it, so it must be
     * assigned before that call.
     */
    public ModuleEnv env;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Set<ConfigSpec> getConfigSpecs() {
        return configSpecs;
    }

    @Override
    public Set getDependencies() {
        return _02xM.INSTANCE;
    }

    @Override
    public void onInit(final ModuleEnv env) {
        // Assigned first because installBridgeHandlers passes this.env into both handlers.
        this.env = env;
        try {
            // Tasks go into the registry before the handlers that share the registry are created.
            TaskInstaller.install(registry);
            installBridgeHandlers();
            installDefaultRuntimeWiring(env);
            applyConfig(readConfig(env.config));
            if (DebugFlags2.enabled) {
            }
        } catch (Throwable t) {
            if (DebugFlags2.enabled) {
            }
            // Any failure aborts initialisation and reaches the caller, unlike in onConfigChange.
            throw t;
        }
    }

    @Override
    public void onConfigChange(final ModuleEnv env) {
        this.env = env;
        Object result;
        try {
            // A throw from reading or applying is caught into result and only looked at under
            // DebugFlags2, so a bad update never propagates to the caller.
            final HookOptions config = readConfig(env.config);

            applyConfig(config);
            result = Unit.INSTANCE;
            _02rB.constructor_impl(result);
        } catch (Throwable th) {
            result = new _02rE(th);
            _02rB.constructor_impl(result);
        }
        if (_02rB.exceptionOrNull_impl(result) != null) {
            if (DebugFlags2.enabled) {
            }
        }
    }

    @Override
    public void onDeferredLoad(final ModuleEnv env) {
    }

    @Override
    public void onDowngrade(final int level) {
    }

    @Override
    public final Class<?> getExportedApiProto() {
        return exportedApiProto;
    }

    @Override
    public final ApiService getExportedApiService() {
        return exportedApiService;
    }

    private final void installDefaultRuntimeWiring(final ModuleEnv env) {
        // With TraceSwitch off the token is null, yet endSpan is still called with it on both
        // paths.
        final TraceToken token = !TraceSwitch.enabled ? null : TraceSpan.startSpanWithFlags("system_api.pro_adapter.install_runtime_wiring", 0);
        try {
            // Creates the reporter only once per process. A later call with a different
            // env.metrics keeps the first reporter.
            if (HookConfigSource.reporter == null) {
                HookConfigSource.reporter = new JsonMetricReporter(env.metrics);
                HookConfigSource.reporterReady = true;
            }
            TraceSpan.endSpan(token, null);
        } catch (Throwable t) {
            TraceSpan.endSpan(token, t);
            throw t;
        }
    }

    private final void installBridgeHandlers() {
        final TraceToken token = !TraceSwitch.enabled ? null : TraceSpan.startSpanWithFlags("system_api.pro_adapter.install_bridge_handlers", 0);
        try {
            // Each HookType gets exactly one handler, and both handlers are built from the same
            // env and registry.
            HookDispatcher.setHooks(Collections.singletonList(new InterceptBridgeHandler(this.env, this.registry)), HookType.INTERCEPT);
            HookDispatcher.setHooks(Collections.singletonList(new GuardBridgeHandler(this.env, this.registry)), HookType.GUARD);
            TraceSpan.endSpan(token, null);
        } catch (Throwable t) {
            TraceSpan.endSpan(token, t);
            throw t;
        }
    }

    private final HookOptions readConfig(final ConfigProvider5 configProvider) {
        final TraceToken token = !TraceSwitch.enabled ? null : TraceSpan.startSpanWithFlags("system_api.pro_adapter.read_config", 0);
        try {
            Object result;
            try {
                // Reads pumbaa_system_api as HookOptions, passing ApiConfigHolder2.defaultConfig
                // as the default.
                result = (HookOptions) configProvider.getConfig("pumbaa_system_api", HookOptions.class, ApiConfigHolder2.defaultConfig, ConfigReadMode.NORMAL);
                _02rB.constructor_impl(result);
            } catch (Throwable th) {
                result = new _02rE(th);
                _02rB.constructor_impl(result);
            }
            HookOptions configFallback = null;
            // A failed read and a null result both end up as ApiConfigHolder2.defaultConfig.
            if (!_02rB.isFailure_impl(result)) {
                configFallback = (HookOptions) result;
            }

            final HookOptions config = (configFallback == null) ? ApiConfigHolder2.defaultConfig : configFallback;
            TraceSpan.endSpan(token, null);
            return config;
        } catch (Throwable t) {
            TraceSpan.endSpan(token, t);
            throw t;
        }
    }

    public final void applyConfig(final HookOptions config) {
        final TraceToken token;
        // Runs before the span opens and outside both try blocks, so a failure here propagates
        // untraced and the field refresh is skipped.
        HookDispatcher.applyOptions(config);
        token = !TraceSwitch.enabled ? null : TraceSpan.startSpanWithFlags("system_api.pro_adapter.refresh_task_fields", 0);
        try {
            try {
                // The fallback field set is rebuilt on every apply, whatever the processor config
                // holds.
                DefaultResultState.fallbackFields = new TaskFields(null, null, 7);
                final ProcessorConfig processorConfig = HookState.processorConfig;
                final ProcessorConfig.GuardFields guardFields;
                // With no processor config or no guard fields, activeFields gets the same
                // construction as fallbackFields.
                if (processorConfig == null || (guardFields = processorConfig.guardFields) == null) {
                    DefaultResultState.activeFields = new TaskFields(null, null, 7);
                    TraceSpan.endSpan(token, null);
                    return;
                }
                // Merges the three lists into one set, so duplicates collapse. For example,
                // category [a, b] and metric [b] give {a, b}.
                final _06x2<String> buildSet = new _06x2<>();
                final List<String> category = guardFields.category;
                if (category != null) {
                    buildSet.addAll(category);
                }
                final List<String> metric = guardFields.metric;
                if (metric != null) {
                    buildSet.addAll(metric);
                }
                final List<String> extra = guardFields.extra;
                if (extra != null) {
                    buildSet.addAll(extra);
                }
                final Set<String> of = buildSet.build();
                // If the merged set is empty, it is handled like missing guard fields. Otherwise
                // the one merged set is passed as both sets of TaskFields.
                if (of.isEmpty()) {
                    DefaultResultState.activeFields = new TaskFields(null, null, 7);
                } else {
                    DefaultResultState.activeFields = new TaskFields(of, of, 4);
                }
            } catch (Throwable th) {
                // A failed field refresh is swallowed so the config is still applied.
                if (DebugFlags2.enabled) {
                }
            }
            TraceSpan.endSpan(token, null);
        } catch (Throwable t) {
            TraceSpan.endSpan(token, t);
            throw t;
        }
    }

    @Override
    public final List fieldSpecGroups() {
        // The field spec groups are built by FieldSpecs from this module.
        return FieldSpecs.build(this);
    }
}
