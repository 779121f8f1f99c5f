/*
 * Dialog builder settings whose constructor presets the style resource; title, action and
 * cancelable keep their defaults.
 */
package app.ui;

import online.lihon.tiktok.R;

/** 对话框样式构建器 */
public final class DialogStyleBuilder extends DialogBuilderFields<DialogStyleBuilder> {
    public DialogStyleBuilder() {
        this.style = R.style.a2t;
    }
}
