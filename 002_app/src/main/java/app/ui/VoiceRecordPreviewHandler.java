/*
 * Input-box entry of type VOICE_PREVIEW that releases the view model's waveform cache when the box
 * is left.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox.BulletinVoiceRecordAssem;

public final class VoiceRecordPreviewHandler implements InputBoxItem {
    public final BulletinVoiceRecordAssem assem;
    public final InputBoxType type = InputBoxType.VOICE_PREVIEW;

    public VoiceRecordPreviewHandler(BulletinVoiceRecordAssem bulletinVoiceRecordAssem) {
        this.assem = bulletinVoiceRecordAssem;
    }

    @Override
    public final InputBoxType getType() {
        return this.type;
    }

    @Override
    public final void onLeave() {
        // Runs on every leave whatever the recording state, unlike the VOICE_RECORD entry, which
        // checks for RECORDING.
        this.assem.getViewModel().waveformCache.release();
    }
}
