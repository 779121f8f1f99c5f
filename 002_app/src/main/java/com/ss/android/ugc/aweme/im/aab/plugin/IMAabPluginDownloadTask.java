/*
 * Launch task that starts the plugin download once boot has finished, but only when
 * PluginStateChecker reports the plugin is not yet ready.
 */
package com.ss.android.ugc.aweme.im.aab.plugin;

import app.ui.LaunchTask;
import app.ui.TaskDefaults;
import app.ui.TaskType2;
import common.TriggerType;
import app.ui.PluginDownloader;
import app.ui.PluginStateChecker;

import android.content.Context;

import java.util.List;

public final class IMAabPluginDownloadTask implements LaunchTask {
    @Override
    public final TaskType2 type() {
        return TaskType2.BOOT_FINISH;
    }

    @Override
    public final void run(Context context) {
        // Skips the download when the plugin is already ready, so running the task again does
        // nothing.
        if (!PluginStateChecker.isReady()) {
            PluginDownloader.INSTANCE.getClass();
            PluginDownloader.startDownload();
        }
    }

    @Override
    public final String key() {
        return "IMAabPluginDownloadTask";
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
        // Fixed process value 1, unlike the sibling task, which asks
        // TaskDefaults.defaultProcess().
        return 1;
    }
}
