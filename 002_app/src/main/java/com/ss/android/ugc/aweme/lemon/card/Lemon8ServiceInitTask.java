/*
 * Launch task that initializes the Lemon8 service after boot, but only when ServiceGate reports it
 * enabled. The other overrides are fixed scheduling answers for the launch framework: boot-finish
 * type, target process 1, priority 2, level 1, CPU thread type, not serial, always meets its
 * trigger and has no follow-up tasks, with the trigger type taken from TaskDefaults.
 */
package com.ss.android.ugc.aweme.lemon.card;

import helpers.BootTask;
import helpers.CpuThreadType;
import app.ui.LaunchTask;
import helpers.ServiceGate;
import helpers.ServiceInitializer;
import app.ui.TaskDefaults;
import app.ui.TaskType2;
import helpers.TriggerType;

import android.content.Context;

import java.util.List;

public final class Lemon8ServiceInitTask implements LaunchTask, BootTask {
    @Override
    public void run(Context context) {
        // With the gate off the task returns without initializing anything.
        if (ServiceGate.isEnabled()) {
            ServiceInitializer.init();
        }
    }

    @Override
    public int targetProcess() {
        return 1;
    }

    @Override
    public TaskType2 type() {
        return TaskType2.BOOT_FINISH;
    }

    @Override
    public boolean meetTrigger() {
        return true;
    }

    @Override
    public List<String> finalizedBy() {
        return null;
    }

    @Override
    public String key() {
        return "Lemon8ServiceInitTask";
    }

    @Override
    public int priority() {
        return 2;
    }

    @Override
    public boolean serialExecute() {
        return false;
    }

    @Override
    public CpuThreadType threadType() {
        return CpuThreadType.CPU;
    }

    @Override
    public int level() {
        return 1;
    }

    @Override
    public TriggerType triggerType() {
        // Uses the shared default rather than choosing a trigger type here.
        return TaskDefaults.triggerType(this);
    }
}
