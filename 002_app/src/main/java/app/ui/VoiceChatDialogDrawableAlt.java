/*
 * Snapshot built only from the alternate style builder, adding nothing to its base.
 */
package app.ui;

/** VoiceChat 对话框构造器 (备选) */
public final class VoiceChatDialogDrawableAlt extends VoiceChatDialogBuilderBase {
    public VoiceChatDialogDrawableAlt(VoiceChatDialogStyleAlt builder) {
        super(builder);
    }
}
