/*
 * Sets up the hybrid layer once from a config that a provider builds, timing the run and reporting
 * how it ended. init2 stores the provider, invokes it, and sets the monitor sample rate from a
 * setting. If the config has a start time it reports the delay since then, then hands each part of
 * the config to the debug lists, registry, hook, monitor and governance services and the runtime
 * holder. A "pbh_init_finish" event carries result 1 on success, or 0 plus an error report on any
 * throwable, which is then rethrown. A null provider or null config returns early with no finish
 * event.
 */
package com.bytedance.pumbaa.hybrid.entry;

import app.ui.ErrorReporter3;
import common.HybridDebugConfig;
import common.HybridDefaultAction;
import common.HybridInitConfig;
import common.HybridInitProvider;
import common.HybridMonitor;
import common.HybridRegistry;
import common.HybridRuntimeHolder;
import common.HybridSampleDefaults;

import android.os.SystemClock;

import com.bytedance.pumbaa.hybrid.api.IHybridHookService;
import com.bytedance.pumbaa.hybrid.governance.api.HybridGovernanceServiceDefaultImpl;
import com.bytedance.pumbaa.hybrid.governance.api.IHybridGovernanceService;
import com.bytedance.pumbaa.hybrid.monitor.api.IHybridMonitorPureService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class HybridEntryServiceImpl implements IHybridEntryService {

    /**
     * Provider from the latest init2 call; public, and overwritten on every call.
     */
    public Function0<HybridInitConfig> initTask;

    @Override
    public void init2(HybridInitProvider initProvider) {
        try {
            this.initTask = initProvider;
            // Taken before the provider runs, so both the delay and the duration include the time
            // spent building the config.
            long start = SystemClock.elapsedRealtime();

            try {
                // Reads the field back, so a null provider passed to init2 ends here with no event
                // reported.
                Function0<HybridInitConfig> initProvider2 = initTask;
                if (initProvider2 == null) {
                    return;
                }
                HybridInitConfig config = initProvider2.invoke();
                if (config == null) {
                    return;
                }
                // A value of 0 means no start time, which skips the "pbh_init_start" event below.
                long startTime = config.meta.startTime;

                PnsHybridPerformanceSampleModel defaultModel = HybridSampleDefaults.defaultModel;
                // The default model is passed as the fallback, and it is used again below if the
                // lookup still returns null.
                PnsHybridPerformanceSampleModel sampleModel = (PnsHybridPerformanceSampleModel) ErrorReporter3.getInstance().getSetting(
                        PnsHybridPerformanceSampleModel.class,
                        "pns_hybrid_performance_sample",
                        defaultModel
                );

                // Set before the events below are reported, so the sample rate read from the
                // setting is already in place for them.
                HybridMonitor.sampleRate = (sampleModel != null ? sampleModel : defaultModel).sampleRate;
                if (startTime != 0L) {
                    JSONObject extra = new JSONObject();
                    // For example, start 5000 and startTime 4200 give 800 ms; if startTime is
                    // later than start, the negative difference is clamped to 0.
                    long delay = start - startTime;
                    if (delay < 0L) {
                        delay = 0L;
                    }
                    extra.put("delay_ms", delay);
                    HybridMonitor.reportEvent("pbh_init_start", null, extra);
                }

                ErrorReporter3.context = config.meta;
                HybridDebugConfig.getInstance().setWhitelist(config.settings.whitelist);
                HybridDebugConfig.getInstance().setBlacklist(config.settings.blacklist);

                HybridRegistry.getInstance().init();

                // Each service is optional; a missing hook, monitor or governance service is
                // skipped and setup goes on.
                IHybridHookService hookService = ServiceManager.get().getService(IHybridHookService.class);
                if (hookService != null) {
                    hookService.setHookConfig(config.hookConfig);
                }

                IHybridMonitorPureService monitorService = ServiceManager.get().getService(IHybridMonitorPureService.class);
                if (monitorService != null) {
                    monitorService.init(config.monitorConfig);
                }

                IHybridGovernanceService governanceService = HybridGovernanceServiceDefaultImpl.createIHybridGovernanceServicebyMonsterPlugin(false);
                if (governanceService != null) {
                    governanceService.init(config.governanceConfig);
                }

                HybridRuntimeHolder.runtime = config.runtimeContext;

                // The factory returns the registered or shared instance again, and the default
                // action is routed by addAction to the governance area whose context matches its
                // target.
                HybridGovernanceServiceDefaultImpl.createIHybridGovernanceServicebyMonsterPlugin(false)
                        .addAction(new HybridDefaultAction());
            } catch (Throwable error) {
                // Failure path: reports result 0 with the elapsed time, files an error report,
                // then rethrows the original throwable unchanged.
                JSONObject failed = new JSONObject();
                failed.put("sdk_init_result", 0);
                JSONObject metrics = new JSONObject();
                long duration = SystemClock.elapsedRealtime() - start;
                if (duration < 0L) {
                    duration = 0L;
                }
                metrics.put("duration", duration);
                HybridMonitor.reportEvent("pbh_init_finish", failed, metrics);
                ErrorReporter3.reportError(error, "pbh_init_error", MapsKt.mapOf(new Pair<>("message", "pbh_init_error")));
                throw error;
            }

            // Reached only when the inner block ran to the end; early returns skip the success
            // event.
            JSONObject success = new JSONObject();
            success.put("sdk_init_result", 1);
            JSONObject metrics = new JSONObject();
            long duration = SystemClock.elapsedRealtime() - start;
            if (duration < 0L) {
                duration = 0L;
            }
            metrics.put("duration", duration);
            HybridMonitor.reportEvent("pbh_init_finish", success, metrics);
        } catch (Throwable undeclared) {
            // Outer catch turns any throwable, including checked JSONException from put or init,
            // into an undeclared throw via sneakyThrow.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked here; returning RuntimeException lets
        // callers write "throw sneakyThrow(x)" as a statement.
        throw (T) thrown;
    }
}
