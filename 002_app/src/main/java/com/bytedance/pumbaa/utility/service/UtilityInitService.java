/*
 * Performs the utility module's setup by loading four configs through ConfigLoader, falling back
 * to a defaults holder whenever a load yields null, and copying their values into static holders
 * such as BpeaHookFlags, StackManager, MethodIDManager, SampleRateState, AutoDFIDManager and
 * CrossStackPageStack. It then schedules periodic tasks on the MethodIDManager executor, builds
 * the page-stack provider chain, and runs each enabled IRegister service under a lock. A
 * ConfigReportTask carrying the effective configs is posted last. ServiceHolder.initialized is the
 * shared state that makes later calls skip the setup, and a racing second call that gets past the
 * first check throws inside the lock.
 */
package com.bytedance.pumbaa.utility.service;

import app.ui.AlreadyInitMessage;
import app.ui.AutoDfidConfigHolder;
import helpers.BpeaHookFlags;
import helpers.BpeaTransmitDefaults;
import app.ui.ConfigLoader;
import helpers.ConfigReportTask;
import helpers.CrossStackConfigDefaults;
import helpers.CrossStackPageStackProvider;
import helpers.CrossStackPageStackRunnable;
import app.ui.DisableSuffixFactory;
import helpers.DynamicSampleRateTask;
import app.ui.ErrorReporter2;
import app.ui.EventBus2;
import helpers.InitContext;
import helpers.InitSkipTask;
import helpers.MethodIdConfigDefaults;
import app.ui.MethodIdConfigRunnable;
import helpers.MonitorTransform;
import app.ui.NetworkDebugMode;
import app.ui.PageNameRegistry;
import helpers.PageStackConfigDefaults;
import helpers.PageStackProvider;
import app.ui.RandomSource;
import helpers.RuntimeInfoState;
import helpers.RuntimeInfoTask;
import helpers.SampleRateState;
import app.ui.ServiceHolder;
import app.ui.ServiceLocator;
import helpers.SimplePageStackProvider;
import helpers.TransformListener;
import helpers.TransformRegistry;

import android.content.Context;

import com.bytedance.bpea.transmit.IRegister;
import com.bytedance.bpea.transmit.StackManager;
import com.bytedance.pumbaa.base2.interfaces.IPumbaaModuleInitService;
import com.bytedance.pumbaa.bpea.adapter.BPEAMonitorTransform;
import com.bytedance.pumbaa.common.business.pl.CrossStackPageStack;
import com.bytedance.pumbaa.common.business.pl.PageStackConfig;
import com.bytedance.pumbaa.utility.dfid.AutoDFIDManager;
import com.bytedance.pumbaa.utility.method_id.MethodIDConfig;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class UtilityInitService implements IPumbaaModuleInitService {

    @Override
    public final void init(final Context context, InitContext initContext) {
        // When NetworkDebugMode reports disabled, nothing below runs, not even the transform
        // registration.
        if (!NetworkDebugMode.isEnabled()) {
            return;
        }
        PageNameRegistry.refresh();
        BPEAMonitorTransform.INSTANCE.getClass();
        MonitorTransform transform = BPEAMonitorTransform.transform;
        // Remove before adding so the transform ends up registered once, at the end
        CopyOnWriteArraySet<TransformListener> listeners = TransformRegistry.listeners;
        listeners.remove(transform);
        listeners.add(transform);
        ServiceHolder.INSTANCE.getClass();
        // A repeat call still re-registers the transform above, but posts an InitSkipTask and
        // returns before any config is reloaded or any task is rescheduled.
        if (ServiceHolder.initialized) {
            EventBus2.register("Pumbaa_Utility", new InitSkipTask(), 6, null);
            return;
        }
        // This load and the cross-stack load are not wrapped in try, so an exception from
        // ConfigLoader here escapes init; the method-ID and auto-DFID loads below catch everything
        // and use defaults instead.
        BPEATransmitConfig config = (BPEATransmitConfig) ConfigLoader.load(BPEATransmitConfig.class, "bpea_transmit_config", BpeaTransmitDefaults.config);
        if (config == null) {
            config = BpeaTransmitDefaults.config;
        }
        BpeaHookFlags.enabled = config.enable;
        BpeaHookFlags.threadHookEnabled = config.enableThreadHook;
        BpeaHookFlags.handlerHookEnabled = config.enableHandlerHook;
        BpeaHookFlags.asyncTaskHookEnabled = config.enableAsyncTaskHook;
        // handlerHookLegacy is fed from the same enableHandlerHook value as handlerHookEnabled.
        BpeaHookFlags.handlerHookLegacy = config.enableHandlerHook;
        BpeaHookFlags.threadPoolHookEnabled = config.enableThreadPoolHook;
        BpeaHookFlags.coroutineHookEnabled = config.enableCoroutineHook;
        BpeaHookFlags.timerHookEnabled = config.enableTimerHook;
        BpeaHookFlags.handlerReflectHookEnabled = config.enableHandlerReflectHook;
        CrossStackConfig crossStackConfig = (CrossStackConfig) ConfigLoader.load(CrossStackConfig.class, "pns_cross_stack_config", CrossStackConfigDefaults.config);
        if (crossStackConfig == null) {
            crossStackConfig = CrossStackConfigDefaults.config;
        }
        StackManager.enableCollectStack = crossStackConfig.enableCollectStack;
        StackManager.stackMaxCount = crossStackConfig.stackMaxCount;
        StackManager.stackCollectMode = crossStackConfig.stackCollectMode;
        StackManager.stackSamplingRate = crossStackConfig.stackSamplingRate;
        StackManager.stackSource = crossStackConfig.stackSource;
        StackManager.enableReturnSampleStatus = crossStackConfig.enableReturnSampleStatus;
        StackManager.enableInjectPauseStatus = crossStackConfig.enableInjectPauseStatus;
        // Installs the base provider first; the cross-page branch below may wrap this instance
        // rather than replace it.
        ServiceLocator.pageStackProvider = new SimplePageStackProvider();
        MethodIDConfig methodConfig;
        try {
            methodConfig = (MethodIDConfig) ConfigLoader.load(MethodIDConfig.class, "pns_methodID_config", MethodIdConfigDefaults.config);
            if (methodConfig == null) {
                methodConfig = MethodIdConfigDefaults.config;
            }
        } catch (Throwable th) {
            methodConfig = MethodIdConfigDefaults.config;
        }
        // The debuggable flag comes from the host, not from the loaded config, and controls the
        // 3-second polling scheduled below.
        MethodIDManager.debuggable = initContext.host.debuggable;
        MethodIDManager.enabled = methodConfig.enable;
        MethodIDManager.optimizeMode = methodConfig.optimizeMode;
        MethodIDManager.collectRuntimeInfo = methodConfig.enableCollectRuntimeInfo;
        MethodIDManager.collectConfigInfo = methodConfig.enableCollectConfigInfo;
        SampleRateState.globalSampleRate = methodConfig.globalSampleRate;
        SampleRateState.enableDynamicSampleRate = methodConfig.enableDynamicSampleRate;
        SampleRateState.downgradeRate = methodConfig.downgradeRate;
        SampleRateState.minDynamicSampleRate = methodConfig.minDynamicSampleRate;
        SampleRateState.dynamicSampleTimeWindow = methodConfig.dynamicSampleTimeWindow;
        // Any previous sample-rate task is cancelled without interrupting a run in progress, so
        // re-entering this code never leaves two copies of the task scheduled.
        if (methodConfig.enableDynamicSampleRate) {
            ScheduledFuture future = SampleRateState.sampleFuture;
            if (future != null) {
                future.cancel(false);
            }
            // Random initial delay within one window spreads the first run
            long initialDelay = RandomSource.Default.nextLong(SampleRateState.dynamicSampleTimeWindow);
            // Period and delay are both in seconds, so a window of 60 reruns DynamicSampleRateTask
            // every 60 seconds after the random first delay.
            SampleRateState.sampleFuture = ((ScheduledExecutorService) MethodIDManager.executor.getValue())
                    .scheduleAtFixedRate(new DynamicSampleRateTask(), initialDelay, SampleRateState.dynamicSampleTimeWindow, TimeUnit.SECONDS);
        } else {
            // With dynamic sampling off, only the cancel happens, stopping a task left from an
            // earlier configuration.
            ScheduledFuture future = SampleRateState.sampleFuture;
            if (future != null) {
                future.cancel(false);
            }
        }
        // Runs only for debuggable hosts: MethodIdConfigRunnable fires every 3 seconds after a
        // 3-second delay, and its future is not kept.
        if (MethodIDManager.debuggable) {
            ((ScheduledExecutorService) MethodIDManager.executor.getValue())
                    .scheduleAtFixedRate(new MethodIdConfigRunnable(), 3L, 3L, TimeUnit.SECONDS);
        }
        // Same cancel-then-schedule pattern as the sampling task, here with a fixed 5-second delay
        // and period.
        if (MethodIDManager.collectRuntimeInfo) {
            ScheduledFuture future = RuntimeInfoState.future;
            if (future != null) {
                future.cancel(false);
            }
            RuntimeInfoState.future = ((ScheduledExecutorService) MethodIDManager.executor.getValue())
                    .scheduleAtFixedRate(new RuntimeInfoTask(), 5L, 5L, TimeUnit.SECONDS);
        }
        try {
            // Round-trips the effective method-ID config through Gson into a JSONObject; if that
            // throws, the error is reported and configJson keeps whatever value it already held.
            RuntimeInfoState.configJson = new JSONObject(new Gson().toJson(methodConfig));
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
        AutoDFIDConfig autoDfidConfig;
        try {
            // Both a null result and any Throwable fall back to
            // AutoDfidConfigHolder.autoDfidConfig, so the enable read below always has a config.
            autoDfidConfig = (AutoDFIDConfig) ConfigLoader.load(AutoDFIDConfig.class, "pns_auto_dfid_config", AutoDfidConfigHolder.autoDfidConfig);
            if (autoDfidConfig == null) {
                autoDfidConfig = AutoDfidConfigHolder.autoDfidConfig;
            }
        } catch (Throwable th) {
            autoDfidConfig = AutoDfidConfigHolder.autoDfidConfig;
        }
        AutoDFIDManager.enabled = autoDfidConfig.enable;
        try {
            // CrossStackPageStack.enabled guards against wrapping the provider twice; once set,
            // later passes only post AlreadyInitMessage.
            if (!CrossStackPageStack.enabled) {
                PageStackConfig pageStackConfig = (PageStackConfig) ConfigLoader.load(PageStackConfig.class, "pns_cross_page_config", PageStackConfigDefaults.config);
                if (pageStackConfig == null) {
                    pageStackConfig = PageStackConfigDefaults.config;
                }
                CrossStackPageStack.config = pageStackConfig;
                if (!pageStackConfig.enable) {
                    EventBus2.register("CrossStackPageStack", new DisableSuffixFactory(), 3, null);
                } else {
                    ServiceHolder.INSTANCE.getClass();
                    PageStackProvider previousProvider = ServiceLocator.pageStackProvider;
                    // Decorates the current provider, normally the SimplePageStackProvider set
                    // above, so lookups can still reach it through the wrapper.
                    ServiceLocator.pageStackProvider = new CrossStackPageStackProvider(previousProvider);
                    CrossStackPageStack.enabled = true;
                    EventBus2.register("CrossStackPageStack", new CrossStackPageStackRunnable(), 3, null);
                }
            } else {
                EventBus2.register("CrossStackPageStack", new AlreadyInitMessage(), 5, null);
            }
        } catch (Throwable th) {
            // Errors anywhere in the page-stack setup are reported with an empty context map and
            // do not stop the registration step that follows.
            ErrorReporter2.reportWithContext("CrossStackPageStack init", th, new LinkedHashMap<>());
        }
        synchronized (ServiceHolder.INSTANCE) {
            // Re-checked under the lock because the earlier check is unlocked; by the time this
            // throws, the configs and scheduled tasks above have already been applied.
            if (ServiceHolder.initialized) {
                throw new RuntimeException("init must be called only once");
            }
            // Indices are taken from registerIndex by post-increment, and disabled services
            // consume none: starting at 0 with three enabled services gives them 0, 1 and 2,
            // leaving registerIndex at 3.
            for (IRegister register : ServiceManager.get().getServices(IRegister.class)) {
                if (register.enable()) {
                    ServiceHolder.INSTANCE.getClass();
                    register.onRegister(ServiceHolder.registerIndex++);
                }
            }
            // Set only after every enabled service has registered, still inside the lock, so no
            // later call can pass the check above.
            ServiceHolder.initialized = true;
        }
        // Posted last so the report carries the configs actually applied, including defaults
        // substituted for null or failed loads.
        EventBus2.register("Pumbaa_Utility", new ConfigReportTask(config, crossStackConfig, methodConfig, autoDfidConfig), 3, null);
    }

    @Override
    public final String name() {
        // Fixed identifier returned to the module init framework.
        return "UtilityInit";
    }

    @Override
    public final void preInit(Context context, InitContext initContext) {
    }
}
