/*
 * Launch task with the same boot-finish, non-serial, always-triggered settings as the plugin
 * download task, but its run body is empty, so scheduling it performs no work.
 */
package com.ss.android.ugc.aweme.im.aab.plugin.api;

import app.ui.LaunchTask;
import app.ui.TaskDefaults;
import app.ui.TaskType2;
import common.TriggerType;

import android.content.Context;

import java.util.List;

public final class IIMAabPluginService$getDownloadTask$1 implements LaunchTask {
    @Override
    public final TaskType2 type() {
        return TaskType2.BOOT_FINISH;
    }

    /**
     * Empty on purpose: the task only holds scheduling settings.
     */
    @Override
    public final void run(Context context) {
    }

    @Override
    public final String key() {
        return "IIMAabPluginService$getDownloadTask$1";
    }

    @Override
    public final TriggerType triggerType() {
        return TaskDefaults.triggerTypeOf(this);
    }

    @Override
    public final boolean meetTrigger() {
        return true;
    }

    @Override
    public final List finalizedBy() {
        return null;
    }

    @Override
    public final boolean serialExecute() {
        return false;
    }

    @Override
    public final int targetProcess() {
        // The process is taken from the shared defaults rather than fixed here.
        return TaskDefaults.defaultProcess();
    }
}
