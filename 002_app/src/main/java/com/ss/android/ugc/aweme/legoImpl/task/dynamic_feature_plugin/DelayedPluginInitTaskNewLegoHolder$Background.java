/*
 * Adapts the shared DelayedPluginInitTask held in PluginInitHolder to the LaunchTask interface,
 * under its own key. run and type forward to that task; trigger, process, ordering and follow-up
 * hooks return fixed defaults. The task is captured once in the constructor, so
 * PluginInitHolder.delayedPluginInitTask must already be set when this holder is built, or run and
 * type will fail on null.
 */
package com.ss.android.ugc.aweme.legoImpl.task.dynamic_feature_plugin;

import app.ui.BackgroundTaskAnnotation;
import app.ui.LaunchTask;
import app.ui.PluginInitHolder;
import app.ui.TaskDefaults;
import app.ui.TaskType2;
import app.ui.TriggerType;

import android.content.Context;

import java.util.List;

@BackgroundTaskAnnotation
public final class DelayedPluginInitTaskNewLegoHolder$Background implements LaunchTask {
    public final DelayedPluginInitTask task;

    @Override
    public final int targetProcess() {
        return TaskDefaults.defaultTargetProcess();
    }

    @Override
    public final void run(Context context) {
        this.task.run(context);
    }

    @Override
    public final TaskType2 type() {
        return this.task.type();
    }

    @Override
    public final boolean meetTrigger() {
        return true;
    }

    @Override
    public final String key() {
        return "DelayedPluginInitTaskNewLegoHolder$Background";
    }

    @Override
    public final List finalizedBy() {
        return null;
    }

    @Override
    public final TriggerType triggerType() {
        return TaskDefaults.defaultTriggerType(this);
    }

    @Override
    public final boolean serialExecute() {
        return false;
    }

    /**
     * The static field is read here and not on each call, so later reassigning it does not change
     * what this instance runs.
     */
    public DelayedPluginInitTaskNewLegoHolder$Background() {
        this.task = PluginInitHolder.delayedPluginInitTask;
    }
}
