/*
 * Wraps three named switches in getters. Each getter asks BooleanBranchers whether its key is
 * enabled, so callers check a flag by method instead of by key string.
 */
package app.ui;

/**
 * 集中维护与 Photo Assistant 功能开关相关的短方法。
 */
public final class AssistantFeatureFlags {
    public static final boolean isAsrEnabled() {
        return BooleanBranchers.isEnabled("tt_photo_text_ai_assistant_supprot_asr_enable");
    }

    public static final boolean isQuestionFinishedEarlyUnlock() {
        return BooleanBranchers.isEnabled("tt_photo_text_ai_assistant_question_finished_early_unlock");
    }

    public static final boolean isRecordAudioFirst() {
        return BooleanBranchers.isEnabled("tt_photo_text_ai_assistant_record_audio_first");
    }
}
