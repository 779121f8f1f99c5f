/*
 * Snapshot built only from the default style builder, adding nothing to its base.
 */
package app.ui;

/** VoiceChat 对话框构造器 (标准) */
public final class VoiceChatDialogDrawableSmall extends VoiceChatDialogBuilderBase {
    public VoiceChatDialogDrawableSmall(VoiceChatDialogStyleDefault builder) {
        super(builder);
    }
}
