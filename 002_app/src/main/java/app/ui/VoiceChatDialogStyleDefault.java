/*
 * Icon-capable builder settings whose constructor presets the default style resource.
 */
package app.ui;

import online.lihon.tiktok.R;

/** VoiceChat 对话框样式构建器 (标准) */
public final class VoiceChatDialogStyleDefault extends DialogBuilderWithIcon<VoiceChatDialogStyleDefault> {
    public VoiceChatDialogStyleDefault() {
        this.style = R.style.a2u;
    }
}
