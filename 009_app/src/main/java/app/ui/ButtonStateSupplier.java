/*
 * Collects eleven fields of the record button assem's button state into one list, in a fixed
 * order: recording, paused, progress, duration, enabled, visible, permission, countdown, mode,
 * locked and hint.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.record.impl.record.quicklivereact.IMQuickLiveRecordButtonAssem;

import kotlin.jvm.functions.Function0;

public final class ButtonStateSupplier implements Function0 {
    public final IMQuickLiveRecordButtonAssem assem;

    public ButtonStateSupplier(IMQuickLiveRecordButtonAssem iMQuickLiveRecordButtonAssem) {
        this.assem = iMQuickLiveRecordButtonAssem;
    }

    @Override
    public final Object invoke() {
        IMQuickLiveRecordButtonAssem iMQuickLiveRecordButtonAssem = this.assem;
        DelegatedProperty<Object>[] properties = IMQuickLiveRecordButtonAssem.delegatedProperties;
        // Each entry comes from its own getButtonState call. The list positions follow the
        // argument order, so reordering the arguments changes which index holds which field.
        return CollectionHelper.listOfEleven(iMQuickLiveRecordButtonAssem.getButtonState().isRecording, iMQuickLiveRecordButtonAssem.getButtonState().isPaused, iMQuickLiveRecordButtonAssem.getButtonState().progress, iMQuickLiveRecordButtonAssem.getButtonState().duration, iMQuickLiveRecordButtonAssem.getButtonState().isEnabled, iMQuickLiveRecordButtonAssem.getButtonState().isVisible, iMQuickLiveRecordButtonAssem.getButtonState().hasPermission, iMQuickLiveRecordButtonAssem.getButtonState().countdown, iMQuickLiveRecordButtonAssem.getButtonState().mode, iMQuickLiveRecordButtonAssem.getButtonState().isLocked, iMQuickLiveRecordButtonAssem.getButtonState().showHint);
    }
}
