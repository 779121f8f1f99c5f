/*
 * A boot-finished task whose run method does nothing. Its work is in triggerStatusRequest, which
 * starts a campus sheet status fetch once per process when a feature gate is on and an experiment
 * value is nonzero.
 */
package com.ss.android.ugc.profile.business.ur.school.educationsheet;

import app.ui.CampusSheetConfigHolder;
import app.ui.CampusSheetStatusJob;
import app.ui.CoroutineLauncher;
import app.ui.CpuThreadType;
import app.ui.ExperimentHolder;
import app.ui.FeatureGate;
import app.ui.LegoTask;
import app.ui.ServiceLocator3;
import app.ui.StatusRequestTrigger;
import app.ui.TaskType;
import app.ui.TriggerType;
import app.ui.TriggerTypes;

import android.content.Context;

import java.util.List;

public final class CampusEducationSheetStatusRequestLegoTask implements LegoTask, StatusRequestTrigger {
    @Override
    public List finalizedBy() {
        return null;
    }

    @Override
    public int priority() {
        return 2;
    }

    @Override
    public CpuThreadType threadType() {
        return CpuThreadType.CPU;
    }

    @Override
    public TriggerType triggerType() {
        return TriggerTypes.defaultTriggerType(this);
    }

    @Override
    public void triggerStatusRequest(Context context, boolean trigger) {
        // Both conditions are checked before the one-time flag, so a call made while disabled
        // leaves the flag unset and a later enabled call can still request.
        if (!FeatureGate.isEnabled() || ((Number) ExperimentHolder.lazySetting.getValue()).intValue() == 0) {
            return;
        }
        // The status is requested only once
        if (!CampusSheetConfigHolder.requested.getAndSet(true)) {
            // The locator is initialized before its instance is read, and the status listener is
            // attached before the job is launched.
            ServiceLocator3.init();
            ServiceLocator3.instance.addListener(CampusSheetConfigHolder.statusListener);
            CoroutineLauncher.launch(CampusSheetConfigHolder.scope, null, null, new CampusSheetStatusJob(null), 3);
        }
    }

    @Override
    public final String key() {
        return "CampusEducationSheetStatusRequestLegoTask";
    }

    @Override
    public int level() {
        return 1;
    }

    @Override
    public void run(Context context) {
    }

    @Override
    public TaskType type() {
        return TaskType.BOOT_FINISH;
    }

    @Override
    public int targetProcess() {
        return 1;
    }

    @Override
    public boolean meetTrigger() {
        return true;
    }
}
