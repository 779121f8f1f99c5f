/*
 * Submits a task built from the push settings to TaskExecutor4 inside a trace section. Throwables
 * that ExceptionFilter judges ignorable are dropped, and others leave run.
 */
package app.ui;

import Y.ARunnableS135S0100000_39_I1;

import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings;

/**
 * Runnable wrapper that hands a push-settings task to the executor.
 */
public final class PushSettingRunnable implements Runnable {
    public final PushSettings settings;

    public PushSettingRunnable(PushSettings settings) {
        this.settings = settings;
    }

    @Override
    public final void run() {
        TraceSection.begin("UserSettingRequest$Companion@aae0.setPushSetting$1");
        try {
            // The settings object is passed along as the same reference, together with the
            // constant 59.
            TaskExecutor4.execute(new ARunnableS135S0100000_39_I1(settings, 59));
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) throw e;
        }
        TraceSection.end("UserSettingRequest$Companion@aae0.setPushSetting$1");
    }
}
