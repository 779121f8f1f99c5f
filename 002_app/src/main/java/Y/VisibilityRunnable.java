/*
 * Applies the enabled state of one debug-settings cell on a MinisDebugSettingFragment, with
 * caseIndex choosing among six cells. Each job reads one ConstraintLayout row field and one
 * AccessoryHolder field from the fragment. It then shows or hides the row according to visible and
 * sets the holder's SwitchAccessory toggle from enabled. The domain-check case passes the negated
 * flag, and the other five pass it unchanged. Each job runs inside a named trace, and throwables
 * that ExceptionFilter.isIgnorable accepts are swallowed.
 */
package Y;

import X.AccessoryHolder;
import X.ExceptionFilter;
import X.SwitchAccessory;
import X.TraceLog;
import X.ViewUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.aweme.minis.debug.ui.MinisDebugSettingFragment;

public class VisibilityRunnable implements Runnable {
    // Selects which body run() executes.
    public final int caseIndex;
    /**
     * visible chooses 0 or 8 as the row's setVisibility argument; enabled drives the switch
     * toggle.
     */
    public boolean visible;
    public boolean enabled;
    /**
     * Typed Object although the constructor only accepts a MinisDebugSettingFragment; each job
     * casts it back before reading its fields.
     */
    public Object fragment;

    public VisibilityRunnable(MinisDebugSettingFragment fragment, boolean visible, boolean enabled, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
        this.visible = visible;
        this.enabled = enabled;
    }

    /**
     * Case 0 uses row editStickerScene and toggle holder editExitApi. A null row skips only the
     * visibility change, and the toggle step still runs.
     */
    public static final void runDevInfoToggle(VisibilityRunnable task) {
        TraceLog.beginTrace("MinisDebugSettingFragment@caa7.updateDevInfoDebugCellEnableState$1");
        try {
            MinisDebugSettingFragment fragment = (MinisDebugSettingFragment) task.fragment;
            ConstraintLayout row = fragment.editStickerScene;
            if (row != null) {
                ViewUtils.setVisibility(task.visible ? 0 : 8, row);
            }
            // A throwable from the cast or from setToggleEnabled goes through the same
            // ExceptionFilter check as the visibility step.
            AccessoryHolder holder = fragment.editExitApi;
            ((SwitchAccessory)(holder != null ? holder.getAccessory() : null)).setToggleEnabled(task.enabled);
        }
        catch (Throwable e) {
            // A rethrown throwable skips endTrace, so the trace is closed only on success or when
            // the throwable is ignorable.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLog.endTrace("MinisDebugSettingFragment@caa7.updateDevInfoDebugCellEnableState$1");
    }

    /**
     * Case 1 uses row changeAvatarApi and toggle holder domainCheckMockToggle. Its toggle receives
     * !enabled, so a task built with enabled true disables the switch and one built with false
     * enables it.
     */
    public static final void runDomainCheckToggle(VisibilityRunnable task) {
        TraceLog.beginTrace("MinisDebugSettingFragment@caa7.updateDomainCheckMockCellEnableState$1");
        try {
            MinisDebugSettingFragment fragment = (MinisDebugSettingFragment) task.fragment;
            ConstraintLayout row = fragment.changeAvatarApi;
            if (row != null) {
                ViewUtils.setVisibility(task.visible ? 0 : 8, row);
            }
            AccessoryHolder holder = fragment.domainCheckMockToggle;
            ((SwitchAccessory)(holder != null ? holder.getAccessory() : null)).setToggleEnabled(!task.enabled);
        }
        catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLog.endTrace("MinisDebugSettingFragment@caa7.updateDomainCheckMockCellEnableState$1");
    }

    /**
     * Case 2 uses row apiComponent and toggle holder iaaMockToggle, and passes enabled through
     * unchanged.
     */
    public static final void runIaaToggle(VisibilityRunnable task) {
        TraceLog.beginTrace("MinisDebugSettingFragment@caa7.updateIaaMockCellEnableState$1");
        try {
            MinisDebugSettingFragment fragment = (MinisDebugSettingFragment) task.fragment;
            ConstraintLayout row = fragment.apiComponent;
            if (row != null) {
                ViewUtils.setVisibility(task.visible ? 0 : 8, row);
            }
            AccessoryHolder holder = fragment.iaaMockToggle;
            ((SwitchAccessory)(holder != null ? holder.getAccessory() : null)).setToggleEnabled(task.enabled);
        }
        catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLog.endTrace("MinisDebugSettingFragment@caa7.updateIaaMockCellEnableState$1");
    }

    /**
     * Case 3 uses row buildFlag and toggle holder iapMockToggle, with enabled passed unchanged.
     */
    public static final void runIapToggle(VisibilityRunnable task) {
        TraceLog.beginTrace("MinisDebugSettingFragment@caa7.updateIapMockCellEnableState$1");
        try {
            MinisDebugSettingFragment fragment = (MinisDebugSettingFragment) task.fragment;
            ConstraintLayout row = fragment.buildFlag;
            if (row != null) {
                ViewUtils.setVisibility(task.visible ? 0 : 8, row);
            }
            AccessoryHolder holder = fragment.iapMockToggle;
            ((SwitchAccessory)(holder != null ? holder.getAccessory() : null)).setToggleEnabled(task.enabled);
        }
        catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLog.endTrace("MinisDebugSettingFragment@caa7.updateIapMockCellEnableState$1");
    }

    /**
     * Case 4 uses row creationVmLazy and toggle holder editPreviewApi, with enabled passed
     * unchanged.
     */
    public static final void runSubscriptionToggle(VisibilityRunnable task) {
        TraceLog.beginTrace("MinisDebugSettingFragment@caa7.updateSubscriptionMockCellEnableState$1");
        try {
            MinisDebugSettingFragment fragment = (MinisDebugSettingFragment) task.fragment;
            ConstraintLayout row = fragment.creationVmLazy;
            if (row != null) {
                ViewUtils.setVisibility(task.visible ? 0 : 8, row);
            }
            AccessoryHolder holder = fragment.editPreviewApi;
            ((SwitchAccessory)(holder != null ? holder.getAccessory() : null)).setToggleEnabled(task.enabled);
        }
        catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLog.endTrace("MinisDebugSettingFragment@caa7.updateSubscriptionMockCellEnableState$1");
    }

    /**
     * Case 5 uses row debugMatcherView and toggle holder aiLivePhotoApi, with enabled passed
     * unchanged.
     */
    public static final void runVconsoleToggle(VisibilityRunnable task) {
        TraceLog.beginTrace("MinisDebugSettingFragment@caa7.updateVconsoleDebugCellEnableState$1");
        try {
            MinisDebugSettingFragment fragment = (MinisDebugSettingFragment) task.fragment;
            ConstraintLayout row = fragment.debugMatcherView;
            if (row != null) {
                ViewUtils.setVisibility(task.visible ? 0 : 8, row);
            }
            AccessoryHolder holder = fragment.aiLivePhotoApi;
            ((SwitchAccessory)(holder != null ? holder.getAccessory() : null)).setToggleEnabled(task.enabled);
        }
        catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLog.endTrace("MinisDebugSettingFragment@caa7.updateVconsoleDebugCellEnableState$1");
    }

    @Override
    public final void run() {
        // caseIndex values outside 0 to 5 leave the fragment untouched.
        switch (caseIndex) {
            case 0:
                runDevInfoToggle(this);
                break;
            case 1:
                runDomainCheckToggle(this);
                break;
            case 2:
                runIaaToggle(this);
                break;
            case 3:
                runIapToggle(this);
                break;
            case 4:
                runSubscriptionToggle(this);
                break;
            case 5:
                runVconsoleToggle(this);
                break;
            default:
                break;
        }
    }

    @Override
    public String toString() {
        // A case 1 task prints "1_" followed by Object's default string.
        return caseIndex + "_" + super.toString();
    }
}
