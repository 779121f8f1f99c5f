/*
 * Reacts to the end-of-feed event by updating shared fields of InnerFlowRaceManager and, when a
 * positive timeout is configured, rescheduling the manager's timeoutRunnable on its handler.
 * Nothing changes when the hot-race setting is disabled.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.watchlive.LiveInnerFlowBottomHotRaceSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 用户到达 feed 底部时调用。
 *
 * 策略：
 * - READY：无窗口时直接 commitRace，否则进入 WAIT 并启动超时
 * - DECIDING / FIRING：无窗口时标记 windowExpired，否则重新启动超时
 * - 其它状态不处理
 */
public final class BottomReachedAction extends LambdaBase implements Function0 {
    public final InnerFlowRaceManager manager;

    public BottomReachedAction(InnerFlowRaceManager manager) {
        super(0);
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        InnerFlowRaceManager mgr = manager;
        if (!LiveInnerFlowBottomHotRaceSetting.isEnable()) {
            return Unit.INSTANCE;
        }

        // Set before the switch so every state, including the ones otherwise ignored, records that
        // the bottom was reached and starts with a fresh window.
        mgr.bottomReached = true;
        mgr.windowExpired = false;
        // A timeout of zero or less means there is no waiting window.
        long timeoutMs = LiveInnerFlowBottomHotRaceSetting.timeoutMs();

        RaceState s = mgr.state;
        switch (s) {
            case READY:
                // Example: timeoutMs = 0 commits straight away with windowExpired true; timeoutMs
                // = 500 moves to WAIT and schedules timeoutRunnable 500 ms later.
                if (timeoutMs <= 0) {
                    manager.windowExpired = true;
                    mgr.commitRace();
                } else {
                    mgr.state = RaceState.WAIT;
                    // Removing first leaves a single pending timeoutRunnable, so repeated bottom
                    // events restart the window instead of stacking timeouts.
                    mgr.handler.removeCallbacks(mgr.timeoutRunnable);
                    ViewUtils.postDelayed(timeoutMs, mgr.handler, mgr.timeoutRunnable);
                }
                break;
            case FIRING:
            case DECIDING:
                // 无窗口 → 标记 windowExpired
                if (timeoutMs <= 0) {
                    manager.windowExpired = true;
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("onBottomReached: no window, race pending, state=")
                            .append(mgr.state));
                } else {
                    mgr.handler.removeCallbacks(mgr.timeoutRunnable);
                    ViewUtils.postDelayed(timeoutMs, mgr.handler, mgr.timeoutRunnable);
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("onBottomReached: feed-priority window ")
                            .append(timeoutMs)
                            .append("ms, state=").append(mgr.state));
                }
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
