/*
 * Runs one of four timed jobs, chosen by taskType, on the captured target, with the long field
 * read differently per branch: a start time for bridge init, a timeout id for the cover-ready
 * check, a show time for the splash countdown, and a frame time for a markdown node's vsync step.
 * Type 3 is the most involved: it turns elapsed frame time into whole animation steps, clamps
 * progress, fires a one-time completion event, and then either marks the node dirty or posts a
 * view sync to the main thread.
 */
package tasks;

import app.ui.EditorAgentLogger;
import app.ui.ExceptionFilter;
import app.ui.JsBridgeInitTask;
import app.ui.Logger11;
import app.ui.MainThreadPoster4;
import app.ui.MarkdownAnimationUtils;
import app.ui.AutoPickPanel2;
import app.ui.SplashTimerTask;
import app.ui.SplashView;
import app.ui.StringBuilderUtils;
import app.ui.TaskType2;
import app.ui.TraceLogger;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.xelement.markdown.MarkdownShadowNode;
import com.lynx.base.log.LynxLog;
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer;

import java.util.Timer;

public class TimedTaskRunnable implements Runnable {
    /**
     * Branch selector for run; values outside 0 to 3 fall to the default and do nothing.
     */
    public final int taskType;
    /**
     * Its meaning depends on taskType, so each branch copies it into a local named for that use.
     */
    public long time;
    public Object target;

    public TimedTaskRunnable(long time, Object target, int taskType) {
        this.taskType = taskType;
        this.time = time;
        this.target = target;
    }

    @Override // java.lang.Object
    public String toString() {
        return this.taskType + "_" + super.toString();
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                long time = this.time;
                JsBridgeInitTask jsBridgeInitTask = (JsBridgeInitTask) this.target;
                jsBridgeInitTask.getClass();
                TraceLogger.begin("JsBridge2InitTask@8841.init$2$onChanged$1L");
                SettingsManager.LIZLLL().getClass();
                // The setting defaults to true when absent, and its result alone decides whether
                // the bridge is started below.
                boolean enablePermissionCheck = SettingsManager.LIZ("use_bridge_engine_v2", true);
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("workType == WorkType.BOOT_FINISH: ").append(jsBridgeInitTask.bridgeInitializer.workType == TaskType2.BOOT_FINISH).append("\nenablePermissionCheck: ").append(enablePermissionCheck));
                if (enablePermissionCheck) {
                    // When the setting is false the initializer is never started from this task.
                    jsBridgeInitTask.bridgeInitializer.start(time);
                }
                TraceLogger.end("JsBridge2InitTask@8841.init$2$onChanged$1L");
                return;
            case 1:
                long timeoutId = this.time;
                TraceLogger.begin("AutoPickPanelScene@9db7.scheduleCoverReadyTimeout$runnable$1");
                try {
                    // Acts only when the id captured here still equals the panel's coverTimeoutId
                    // and covers are not yet ready, so a runnable whose id no longer matches does
                    // nothing.
                    if (timeoutId == ((AutoPickPanel2) this.target).coverTimeoutId && !((AutoPickPanel2) this.target).coverReady) {
                        EditorAgentLogger editorAgentLogger = EditorAgentLogger.INSTANCE;
                        StringBuilder sb = StringBuilderUtils.obtain();
                        sb.append("[Cover] Timeout: ").append(((AutoPickPanel2) this.target).readyCoverCount);
                        sb.append('/').append(((AutoPickPanel2) this.target).totalCoverCount);
                        sb.append(" ready after 5000ms, forcing ready");
                        Logger11.log(editorAgentLogger, "AutoPickPanelScene", StringBuilderUtils.release(sb));
                        ((AutoPickPanel2) this.target).coverReady = true;
                        ((AutoPickPanel2) this.target).onCoverReady();
                    }
                } catch (Throwable e) {
                    if (!ExceptionFilter.shouldIgnore(e)) {
                        throw e;
                    }
                }
                TraceLogger.end("AutoPickPanelScene@9db7.scheduleCoverReadyTimeout$runnable$1");
                return;
            case 2:
                long showTime = this.time;
                SplashView splashView = (SplashView) this.target;
                splashView.getClass();
                TraceLogger.begin("BDASplashView2@ed0a.onSplashRealShow$1L");
                // The countdown never exceeds the ad's duration; for example duration 5000 and
                // showTime 3200 give remaining 3200 and 3 whole seconds shown.
                long remaining = Math.min(splashView.splashAd.getDuration(), showTime);
                Timer timer = splashView.countdownTimer;
                if (timer != null) {
                    // Cancelling the previous timer first keeps two timers from ticking the same
                    // view.
                    timer.cancel();
                }
                splashView.remainingTime = remaining;
                int seconds = (int) (remaining / 1000);
                splashView.remainingSeconds = seconds;
                splashView.countdownView.setText(splashView.formatCountdown(seconds));
                // Removing pending message 1 before resending leaves a single delayed message, due
                // once remainingTime has elapsed.
                splashView.handler.removeMessages(1);
                splashView.handler.sendEmptyMessageDelayed(1, splashView.remainingTime);
                splashView.countdownTimer = null;
                splashView.countdownTimer = new PthreadTimer("DASplashView2");
                // The first tick waits the sub-second remainder plus one second, then ticks every
                // second; with 3200 ms left the first tick comes at 1200 ms, leaving exactly 2000
                // ms so later ticks fall on whole seconds.
                splashView.countdownTimer.scheduleAtFixedRate(new SplashTimerTask(splashView), (splashView.remainingTime % 1000) + 1000, 1000L);
                TraceLogger.end("BDASplashView2@ed0a.onSplashRealShow$1L");
                return;
            case 3:
                long frameTime = this.time;
                MarkdownShadowNode markdownShadowNode = (MarkdownShadowNode) this.target;
                markdownShadowNode.getClass();
                TraceLogger.begin("MarkdownShadowNode@bccc.onVSync$1L");
                int mode = markdownShadowNode.LJJIJIIJIL;
                // With mode 0 or a null LJJIIJ the whole step is skipped and only the trace
                // markers run.
                if (mode != 0 && markdownShadowNode.LJJIIJ != null) {
                    float frameRate = markdownShadowNode.LJJIJ;
                    int steps = 0;
                    // Steps are taken only with a positive frame rate, LJJIZ false, and the
                    // counter below its limit: LJJJIL against LJJJI in mode 2, LJJIJIL against
                    // LJJJ otherwise.
                    if (!(frameRate <= 0.0f) && !markdownShadowNode.LJJIZ && (mode == 2 ? markdownShadowNode.LJJJIL < markdownShadowNode.LJJJI : markdownShadowNode.LJJIJIL < markdownShadowNode.LJJJ)) {
                        // The interval is truncated to whole milliseconds, so a rate of 60 gives
                        // 16 ms.
                        long frameInterval = (long) (1000.0d / frameRate);
                        long lastStepTime = markdownShadowNode.LJJLIIJ;
                        long elapsed = frameTime - lastStepTime;
                        int newSteps = steps;
                        // Advance by the number of whole frame intervals that have passed
                        if (elapsed >= frameInterval) {
                            // A zero LJJLIIJ means no reference time yet; the first qualifying
                            // frame becomes the reference and counts as one step.
                            if (lastStepTime == 0) {
                                markdownShadowNode.LJJLIIJ = frameTime;
                                newSteps = 1;
                            } else {
                                // Example: interval 16, last 1000, frame 1050 gives elapsed 50,
                                // passed 3, new reference 1048, keeping the 2 ms remainder toward
                                // the next step; with elapsed below the interval no step is taken.
                                int passed = (int) (elapsed / frameInterval);
                                markdownShadowNode.LJJLIIJ = lastStepTime + (passed * frameInterval);
                                newSteps = passed;
                            }
                        }
                        if (mode == 2) {
                            // Mode 2 advances LJJJIL capped at LJJJI and derives LJJIJIL from it
                            // through LJJIIZI; reaching the cap clears the reference time.
                            markdownShadowNode.LJJJIL = Math.min(markdownShadowNode.LJJJIL + newSteps, markdownShadowNode.LJJJI);
                            markdownShadowNode.LJJIJIL = markdownShadowNode.LJJIIZI(markdownShadowNode.LJJJIL);
                            if (markdownShadowNode.LJJJIL >= markdownShadowNode.LJJJI) {
                                markdownShadowNode.LJJLIIJ = 0L;
                            }
                        } else {
                            // Other modes advance LJJIJIL directly and clamp it to LJJJ, clearing
                            // the reference time on overshoot.
                            markdownShadowNode.LJJIJIL += newSteps;
                            if (markdownShadowNode.LJJIJIL > markdownShadowNode.LJJJ) {
                                markdownShadowNode.LJJIJIL = markdownShadowNode.LJJJ;
                                markdownShadowNode.LJJLIIJ = 0L;
                            }
                        }
                        steps = newSteps;
                        if (steps > 0) {
                            LynxLog.d("MarkdownShadowNode", StringBuilderUtils.release(StringBuilderUtils.obtain().append("updateAnimationStep: time=").append(frameTime).append(", steps=").append(steps).append(", ").append(markdownShadowNode.LJJIII())));
                        }
                    }
                    // LJJLIL holds the last value sent to updateProgress, so progress is pushed
                    // only when it changed.
                    if (markdownShadowNode.LJJLIL != markdownShadowNode.LJJIJIL) {
                        markdownShadowNode.LJJLIL = markdownShadowNode.LJJIJIL;
                        MarkdownAnimationUtils.updateProgress(markdownShadowNode, markdownShadowNode.LJJIJIL, markdownShadowNode.LJJJ, markdownShadowNode.LJJJJI);
                    }
                    // Completion means LJJIJIL reached LJJJ, or in mode 2 also LJJJIL reached
                    // LJJJI.
                    boolean finished = markdownShadowNode.LJJIJIL >= markdownShadowNode.LJJJ;
                    if (markdownShadowNode.LJJIJIIJIL == 2) {
                        finished = finished || markdownShadowNode.LJJJIL >= markdownShadowNode.LJJJI;
                    }
                    // LJJLIIIJLLLLLLLZ latches completion so the log and the drawEnd event happen
                    // once; drawEnd is sent only when LJJI is true.
                    if (!markdownShadowNode.LJJLIIIJLLLLLLLZ && finished) {
                        if (markdownShadowNode.LJJI) {
                            MarkdownAnimationUtils.sendEvent(markdownShadowNode, "drawEnd");
                        }
                        markdownShadowNode.LJJLIIIJLLLLLLLZ = true;
                        LynxLog.i("MarkdownShadowNode", StringBuilderUtils.release(StringBuilderUtils.obtain().append("onVSync complete: time=").append(frameTime).append(", contentComplete=").append(markdownShadowNode.LJJI)));
                    }
                    // Height work runs when steps advanced, or when LJJIJLIJ is positive and
                    // LJJLJLI.LIZ() returns false.
                    if (steps > 0 || (markdownShadowNode.LJJIJLIJ > 0.0f && !markdownShadowNode.LJJLJLI.LIZ())) {
                        float previousHeight = markdownShadowNode.LJJJJZI;
                        markdownShadowNode.LJJIIJ();
                        markdownShadowNode.LJJIJIIJIL(frameTime, false);
                        // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0; a
                        // changed height calls LJIILLIIL, otherwise an advanced step with a
                        // non-null LJJLIIIJJI posts a view sync to the main thread.
                        if (Float.compare(previousHeight, markdownShadowNode.LJJJJZI) != 0) {
                            LynxLog.d("MarkdownShadowNode", StringBuilderUtils.release(StringBuilderUtils.obtain().append("updateAnimationHeight dirty: previousHeight=").append(previousHeight).append(", newHeight=").append(markdownShadowNode.LJJJJZI)));
                            markdownShadowNode.LJIILLIIL();
                        } else if (steps > 0 && markdownShadowNode.LJJLIIIJJI != null) {
                            LynxLog.d("MarkdownShadowNode", StringBuilderUtils.release(StringBuilderUtils.obtain().append("updateAnimationHeight syncViewStep: step=").append(markdownShadowNode.LJJIJIL)));
                            MainThreadPoster4.post(new TargetTaskRunnable(markdownShadowNode, 220));
                        }
                    }
                }
                TraceLogger.end("MarkdownShadowNode@bccc.onVSync$1L");
                return;
            default:
                // Unknown task types do nothing.
                return;
        }
    }
}
