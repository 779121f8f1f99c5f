package app.ui;

import com.bytedance.android.livesdk.comp.api.performance.IPerformanceService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class SuppressBackgroundAction implements BackgroundAction {
    public static final SuppressBackgroundAction INSTANCE = new SuppressBackgroundAction();

    @Override
    public final void perform(DataChannel dataChannel) {
        if (!BackgroundExecutorState.executorsPaused) {
            BackgroundExecutorState.executorsPaused = true;
            IPerformanceService perfService = ServiceLocator7.getService(IPerformanceService.class);
            try {
                if (perfService != null) {
                    perfService.slowDownLowPriorityThreads();
                }
                Logger13.info("BgGovernor", "suppress: low-priority threads slowed down (nice raised + little core bound)");
            } catch (Throwable error) {
                Logger13.error("BgGovernor", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("slowDownLowPriorityThreads failed: ").append(error.getMessage())));
            }
            try {
                if (perfService != null) {
                    perfService.pauseBackgroundExecutors();
                }
                Logger13.info("BgGovernor", "suppress: background executors paused");
            } catch (Throwable error) {
                Logger13.error("BgGovernor", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("pauseBackgroundExecutors failed: ").append(error.getMessage())));
            }
        }
    }
}
