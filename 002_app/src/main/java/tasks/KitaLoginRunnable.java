/*
 * Bundles three separate jobs behind one Runnable type, picked by the taskIndex given at
 * construction: starting the Kita engine and its monitor, post-login warm-up, and clearing the
 * pending background-audio items. Each job is static, ignores its runnable argument and wraps its
 * work in a named TraceLogger section. Only the Kita start path passes throwables through
 * ExceptionFilter.
 */
package tasks;

import common.AfterLoginSwitches;
import app.ui.AppHolder;
import common.BgAudioState;
import common.ExceptionFilter;
import common.KitaEngine;
import common.KitaMonitor;
import common.LogConfig;
import common.LogFlags;
import common.LoginWarmupTasks;
import app.ui.RuntimeConfigHolder;
import common.TraceLogger;
import common.ViewUtils;

import com.bytedance.common.jato.gfx.DoFrameController;

public class KitaLoginRunnable implements Runnable {
    public final int taskIndex;

    public KitaLoginRunnable(int taskIndex) {
        this.taskIndex = taskIndex;
    }

    public static final void runAfterLogIn(KitaLoginRunnable runnable) {
        TraceLogger.beginSection("LoginUtils@3018.afterLogIn$1L$1L");
        // The log warm-up switch takes precedence: when both switches are on, only this branch
        // runs and the frame warm-up is skipped.
        if (AfterLoginSwitches.isLogWarmupEnabled()) {
            if (LogFlags.flushEnabled) {
                // The flush is scheduled only when flushEnabled is set, but the upload is
                // scheduled whenever this branch runs; both use a 5000 ms delay.
                LogConfig.scheduleFlush(5000L);
            }
            LogConfig.scheduleUpload(5000L, true);
        } else if (AfterLoginSwitches.isFrameWarmupEnabled()) {
            // Low-end devices wait 6000 ms instead of 3000 ms, and frameMode is set to 3 at once,
            // before the delayed task is posted.
            long jitDelay = RuntimeConfigHolder.INSTANCE.isLowEndDevice() ? 6000L : 3000L;
            DoFrameController.frameMode = 3;
            ViewUtils.postDelayed(jitDelay, AppHolder.getHandler(), LoginWarmupTasks.frameWarmupTask);
        }
        TraceLogger.endSection("LoginUtils@3018.afterLogIn$1L$1L");
    }

    public static final void runExitBgAudio(KitaLoginRunnable runnable) {
        TraceLogger.beginSection("BgAudioPlayManager@673c.doInnerExitBgAudioPlay$1L");
        BgAudioState.INSTANCE.pendingItems.clear();
        TraceLogger.endSection("BgAudioPlayManager@673c.doInnerExitBgAudioPlay$1L");
    }

    public static final void runKitaEnable(KitaLoginRunnable runnable) {
        TraceLogger.beginSection("Kita@213f.enable$1");
        try {
            // The engine is started before the monitor, so if the engine throws, the monitor is
            // not started.
            KitaEngine.start();
            KitaMonitor.start();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("Kita@213f.enable$1");
    }

    @Override
    public final void run() {
        switch (taskIndex) {
            case 0: {
                runKitaEnable(this);
                break;
            }
            case 1: {
                runAfterLogIn(this);
                break;
            }
            case 2: {
                runExitBgAudio(this);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public String toString() {
        return taskIndex + "_" + super.toString();
    }
}
