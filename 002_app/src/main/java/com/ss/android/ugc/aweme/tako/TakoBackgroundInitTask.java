/*
 * A launch task of IO thread type for target process 1, run non-serially with priority 2 and a
 * trigger check that always passes. level() and type() both read ProcessStateHelper.getState(), so
 * the task's level and boot-finish type shift together with process state. run() does nothing
 * unless SettingsService.settings reports enabled; otherwise it hands a new TakoInitAction to
 * _03XA.LIZLLL.
 */
package com.ss.android.ugc.aweme.tako;

import X._03Sq;
import X._03Vl;
import X._03XA;

import android.content.Context;
import android.os.SystemClock;

import java.util.List;

import app.ui.BootFinishType;
import app.ui.CpuThreadType;
import app.ui.LaunchTask;
import app.ui.ProcessStateHelper;
import app.ui.SettingsService;
import app.ui.TakoInitAction;
import app.ui.TaskConfig;
import app.ui.TriggerType;
import app.ui.TriggerTypeUtils;

public final class TakoBackgroundInitTask implements LaunchTask, TaskConfig {
    @Override
    public final int level() {
        boolean isColdLaunch;
        // States 3 and 4 give level 1 and every other state gives 0; for example state 2 leaves
        // isColdLaunch true and returns 0.
        if (ProcessStateHelper.getState() == 3 || ProcessStateHelper.getState() == 4) {
            isColdLaunch = false;
        } else {
            isColdLaunch = true;
        }
        return isColdLaunch ? 0 : 1;
    }

    @Override
    public final CpuThreadType threadType() {
        return CpuThreadType.IO;
    }

    @Override
    public final List finalizedBy() {
        return null;
    }

    @Override
    public final int priority() {
        return 2;
    }

    @Override
    public final BootFinishType type() {
        // States 1 and 3 finish at IDLE and any other at APP_BACKGROUND; with level() this means
        // state 3 is level 1 and IDLE, while state 4 is level 1 and APP_BACKGROUND.
        if (ProcessStateHelper.getState() == 1 || ProcessStateHelper.getState() == 3) {
            return BootFinishType.IDLE;
        }
        return BootFinishType.APP_BACKGROUND;
    }

    @Override
    public final TriggerType triggerType() {
        return TriggerTypeUtils.resolve(this);
    }

    @Override
    public final boolean serialExecute() {
        return false;
    }

    @Override
    public final int targetProcess() {
        return 1;
    }

    @Override
    public final boolean meetTrigger() {
        return true;
    }

    @Override
    public final void run(Context context) {
        // The settings check comes first so that a disabled feature schedules no init action.
        if (!SettingsService.settings.isEnabled()) {
            return;
        }
        SystemClock.elapsedRealtime();
        _03XA.LIZLLL(_03Vl.LIZ(_03Sq.LIZJ), null, null, new TakoInitAction(null), 3);
    }

    @Override
    public final String key() {
        return "TakoBackgroundInitTask";
    }
}
