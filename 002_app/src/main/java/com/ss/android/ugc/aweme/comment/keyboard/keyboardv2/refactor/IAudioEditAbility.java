/*
 * Declares three no-argument audio recording callbacks: start, cancel and finish.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor;

import app.ui.AssemAbility;

public interface IAudioEditAbility extends AssemAbility {
    void onAudioRecordStart();

    void onAudioRecordCancel();

    void onAudioRecordFinish();
}
