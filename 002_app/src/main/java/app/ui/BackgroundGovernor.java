package app.ui;

import X._052N;

import android.os.Handler;
import android.os.SystemClock;

import com.bytedance.android.livesdk.broadcast.notification.governor.BroadcastBgStageEvent;
import com.bytedance.android.livesdk.broadcast.video.LiveBroadcastFragment;
import com.bytedance.android.livesdk.comp.api.performance.IPerformanceService;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostEnableNetControlSetting;
import com.bytedance.android.livesdkapi.host.IHostNetwork;
import com.bytedance.android.livesdkapi.host.IHostResource;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BackgroundGovernor {
    public long backgroundSinceMs;
    public final LiveBroadcastFragment fragment;
    public final DataChannel dataChannel;
    public final Handler handler;
    public final Map<BgStage, Runnable> pendingActions;
    public final Set<BgStage> enteredStages;
    public final GovernorLifecycleListener lifecycleListener;

    public final void stop() {
        if (this.backgroundSinceMs > 0 || !this.pendingActions.isEmpty()) {
            for (Runnable runnable : this.pendingActions.values()) {
                this.handler.removeCallbacks(runnable);
            }
            this.pendingActions.clear();
            this.enteredStages.clear();
            long elapsed = this.backgroundSinceMs;
            // Undo what the background stages suppressed; each step fails on its own
            if (elapsed > 0) {
                if (LiveHostEnableNetControlSetting.INSTANCE.enable()) {
                    try {
                        ServiceLocator7.getService(IHostNetwork.class).unRegisterNetworkControl("biz_live_broadcast_background");
                    } catch (Exception e2) {
                        Logger13.error("BgGovernor", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("unregisterBackgroundNetControl failed: ").append(e2.getMessage())));
                    }
                }
                if (BackgroundExecutorState.executorsPaused) {
                    BackgroundExecutorState.executorsPaused = false;
                    IPerformanceService perfService = ServiceLocator7.getService(IPerformanceService.class);
                    try {
                        if (perfService != null) {
                            perfService.resumeBackgroundExecutors();
                        }
                        Logger13.info("BgGovernor", "resume: background executors resumed");
                    } catch (Throwable error) {
                        Logger13.error("BgGovernor", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("resumeBackgroundExecutors failed: ").append(error.getMessage())));
                    }
                    try {
                        if (perfService != null) {
                            perfService.resetLowPriorityThreads();
                        }
                        Logger13.info("BgGovernor", "resume: low-priority threads restored to normal");
                    } catch (Throwable e3) {
                        Logger13.error("BgGovernor", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("resetLowPriorityThreads failed: ").append(e3.getMessage())));
                    }
                }
                try {
                    _052N pipeline = DraweeControllerFactory.get();
                    if (pipeline.LJIILLIIL()) {
                        pipeline.LJIJJLI();
                    }
                } catch (Exception error2) {
                    Logger13.error("BgGovernor", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("resumeFresco failed: ").append(error2.getMessage())));
                }
                try {
                    ServiceLocator7.getService(IHostResource.class).resumeGecko();
                } catch (Exception error2) {
                    Logger13.error("BgGovernor", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("resumeGecko failed: ").append(error2.getMessage())));
                }
                try {
                    LegoTaskRunner.run();
                } catch (Exception error2) {
                    Logger13.error("BgGovernor", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("resumeLegoTasks failed: ").append(error2.getMessage())));
                }
            }
            this.backgroundSinceMs = 0;
            LiveSettings3.currentStage.setValue("");
            LiveSettings3.stageElapsedMs.setValue(0L);
            StoryShellCacheRemover.remove(this.lifecycleListener);
            Logger13.info("BgGovernor", "stop: all cleaned up");
        }
    }

    public BackgroundGovernor(LiveBroadcastFragment fragment) {
        this.fragment = fragment;
        this.dataChannel = fragment.getDataChannel();
        this.handler = MainHandler2.get();
        this.pendingActions = new LinkedHashMap();
        this.enteredStages = new LinkedHashSet();
        this.lifecycleListener = new GovernorLifecycleListener(this);
    }

    public final void enterStage(BgStage stage) {
        if (!this.enteredStages.contains(stage)) {
            long delayMs;
            EventBuilder3 stageMonitor = EventFactory.create("bg_governor_stage_enter");
            stageMonitor.reset();
            stageMonitor.put(stage.name(), "stage");
            long configDelayMs = StageConfigProvider.get(stage).getDelayMs();
            // A negative configured delay falls back to the stage default
            if (configDelayMs < 0) {
                delayMs = stage.getDefaultDelayMs();
            } else {
                delayMs = configDelayMs;
            }
            stageMonitor.put(delayMs, "delay_ms");
            stageMonitor.send();
            LiveSettings3.currentStage.setValue(stage.name());
            LiveSettings3.stageElapsedMs.setValue(SystemClock.uptimeMillis() - this.backgroundSinceMs);
            this.enteredStages.add(stage);
            this.pendingActions.remove(stage);
            this.dataChannel.post(BroadcastBgStageEvent.class, new StageChangedEvent(stage, System.currentTimeMillis()));
            DataChannel channel = this.dataChannel;
            List<String> stageConfig = StageConfigProvider.get(stage).getActions();
            List<String> actionIds = stageConfig;
            if (stageConfig.isEmpty()) {
                actionIds = stage.getDefaultActions();
            }
            List<String> executedActionIds = new ArrayList<>();
            List<String> failedActionIds = new ArrayList<>();
            List<Long> costList = new ArrayList<>();
            long stageStart = SystemClock.uptimeMillis();
            for (String actionId : actionIds) {
                long actionStart = SystemClock.uptimeMillis();
                BackgroundAction action = BgActionRegistry.actions.get(actionId);
                Boolean success;
                long actionCost;
                if (action == null) {
                    success = null;
                    Logger13.warn("BgGovernor", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("action=").append(actionId).append(" stage=").append(stage.name()).append(" skipped: not registered")));
                } else {
                    long actionExecuteStart = SystemClock.uptimeMillis();
                    try {
                        action.perform(channel);
                        success = Boolean.TRUE;
                    } catch (Throwable error) {
                        Logger13.error("BgGovernor", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Action ").append(actionId).append(" failed: ").append(error.getMessage())));
                        success = Boolean.FALSE;
                    }
                    actionCost = SystemClock.uptimeMillis() - actionExecuteStart;
                    Logger13.info("BgGovernor", "action=" + actionId + " stage=" + stage.name() + " success=" + success + " cost=" + actionCost + "ms");
                }
                costList.add(SystemClock.uptimeMillis() - actionStart);
                // Unregistered actions are left out of the report
                if (success != null) {
                    executedActionIds.add(actionId);
                    if (!success) {
                        failedActionIds.add(actionId);
                    }
                }
            }
            long totalCost = SystemClock.uptimeMillis() - stageStart;
            EventBuilder3 monitor = EventFactory.create("bg_governor_action_exec");
            monitor.reset();
            monitor.put(stage.name(), "stage");
            monitor.put(ListUtils3.join(executedActionIds, ",", null, null, 0, null, null, 62), "action_id_list");
            monitor.put(totalCost, "total_cost");
            monitor.put(ListUtils3.join(costList, ",", null, null, 0, null, null, 62), "action_cost");
            if (!failedActionIds.isEmpty()) {
                monitor.put(ListUtils3.join(failedActionIds, ",", null, null, 0, null, null, 62), "failed_id");
            }
            monitor.send();
            Logger13.info("BgGovernor", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("executeStage: ").append(stage.name()).append(" done, elapsed=").append(SystemClock.uptimeMillis() - this.backgroundSinceMs).append("ms")));
        }
    }
}
