/*
 * Decides whether an edit model carries recorded audio. It returns false if the entrance check
 * fails. Advanced entrances return true early when advanced-edit audio is present or voice volume
 * is positive. Every other case falls back to the record and audio-source checks.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class RecordAudioCheck {

    public static final RecordAudioCheck INSTANCE = new RecordAudioCheck();

    public static final boolean hasRecordAudio(VideoPublishEditModel editModel) {
        // 1. 基本入口检查
        if (!EditEntranceHelper.isEntranceAllowed(editModel)) {
            return false;
        }

        // 2. 高级入口检查
        if (EditEntranceHelper.isAdvancedEntrance(editModel)) {
            // 3. 高级编辑草稿需要额外检查
            if (editModel.getEditorProModel().isAdvancedEditDraft()) {
                // 4. 检查高级编辑中是否有音频
                if (editModel.getEditorProModel().getHasAudioInAdvanceEdit()) {
                    // A draft without advanced-edit audio is not rejected here; like a non-draft
                    // with zero voice volume, it reaches the final check.
                    return true;
                }
            } else {
                // 5. 检查音量
                if (editModel.getVoiceVolume() > 0.0f) {
                    return true;
                }
            }
        }

        // 6. 检查录制或音频源
        return editModel.hasRecord() || EditModelChecker.hasAudioSource(editModel, null);
    }
}
