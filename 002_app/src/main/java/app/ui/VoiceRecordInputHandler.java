/*
 * Input-box entry of type VOICE_RECORD that pauses an ongoing recording with PauseReason.LEAVE
 * when the box is left.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox.BulletinVoiceRecordAssem;

public final class VoiceRecordInputHandler implements InputBoxItem {
    public final BulletinVoiceRecordAssem assem;
    public final InputBoxType type = InputBoxType.VOICE_RECORD;

    public VoiceRecordInputHandler(BulletinVoiceRecordAssem bulletinVoiceRecordAssem) {
        this.assem = bulletinVoiceRecordAssem;
    }

    @Override
    public final InputBoxType getType() {
        return this.type;
    }

    @Override
    public final void onLeave() {
        // Only RECORDING needs pausing; every other state is left as it is.
        if (this.assem.getViewModel().recordStateReadOnly.getValue() == RecordState.RECORDING) {
            this.assem.getViewModel().pauseRecording(PauseReason.LEAVE);
        }
    }
}
