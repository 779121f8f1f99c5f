/*
 * Runs a one-off profile write at launch, through ProfileWriter.write with the context, a shared
 * background executor and a new ProfileInstallerCallback. The write happens only when the enabled
 * setting is on and TimeUtils2.getElapsedMillis reports at most 2000 ms for the context. The
 * scheduler's task type is read from ProfileInstallerConfig.taskType each time type() is called.
 * The other hooks return fixed defaults.
 */
package com.ss.android.ugc.aweme.legoimpl.service;

import app.ui.BackgroundExecutor;
import app.ui.LaunchTask;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.TaskDefaults;
import app.ui.TaskType2;
import app.ui.TriggerType;
import app.ui.TimeUtils2;
import app.ui.ProfileWriter;
import app.ui.ProfileInstallerCallback;
import app.ui.ProfileInstallerConfig;

import android.content.Context;

import java.util.List;

public final class ProfileInstallerTask implements LaunchTask {

    @Override
    public final String key() {
        return "ProfileInstallerTask";
    }

    @Override
    public final List finalizedBy() {
        return null;
    }

    @Override
    public final int targetProcess() {
        return TaskDefaults.defaultTargetProcess();
    }

    @Override
    public final TriggerType triggerType() {
        return TaskDefaults.defaultTriggerType(this);
    }

    @Override
    public final boolean meetTrigger() {
        return true;
    }

    @Override
    public final boolean serialExecute() {
        return false;
    }

    @Override
    public final TaskType2 type() {
        // The setting is cast through Number on every call, so it must hold a numeric value. A
        // value of 1 selects IDLE, and any other value, 2 and 0 included, selects BACKGROUND.
        int i = ((Number) ProfileInstallerConfig.taskType.getValue()).intValue();
        if (i != 1) {
            if (i != 2) {
                return TaskType2.BACKGROUND;
            }
            return TaskType2.BACKGROUND;
        }
        return TaskType2.IDLE;
    }

    @Override
    public final void run(Context context) {
        Object obj = context;
        // Both gates must pass. For example, a reported 2000 still writes, while 2001 skips the
        // whole block.
        if ((Boolean) ProfileInstallerConfig.enabled.getValue() && TimeUtils2.getElapsedMillis(context) <= 2000L) {
            // Anything thrown by the write is caught here and wrapped in a ResultFailure, so run
            // itself does not throw it.
            try {
                if (context != null) {
                    ProfileWriter.write(context, BackgroundExecutor.getExecutor(), new ProfileInstallerCallback());
                } else {
                    obj = null;
                }
                Result2.constructor_impl(obj);
            } catch (Throwable th) {
                obj = new ResultFailure(th);
                Result2.constructor_impl(obj);
            }
            Result2.exceptionOrNull_impl(obj);
        }
    }
}
