/*
 * Icon-capable builder settings whose constructor presets the alternate style resource.
 */
package app.ui;

import online.lihon.tiktok.R;

/** VoiceChat 对话框样式构建器 (备选) */
public final class VoiceChatDialogStyleAlt extends DialogBuilderWithIcon<VoiceChatDialogStyleAlt> {
    public VoiceChatDialogStyleAlt() {
        this.style = R.style.a2v;
    }
}
